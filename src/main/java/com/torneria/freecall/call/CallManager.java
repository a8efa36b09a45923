/*
 * Static helpers that carry a callee from a contact pick, a stored contact or a direct request
 * through checks to a confirm dialog or the calling screen, plus pjsua2 call setup, hang-up and
 * in-call audio toggles. The entry points differ in the checks they run: startCallChecked and
 * dialWithPhoneNumberCheck test registration and then self-dialing,
 * dialCalleeSkipRegistrationCheck tests only self-dialing, and the contact-pick handlers go
 * straight to the dialog. dialWithPhoneNumberCheck also sends the number to PhoneNumberHelper, and
 * CallStartCallback then gets RECORD_AUDIO before startCallingActivity runs. makeCall dials on the
 * account held by CallStateUtils, adding custom SIP headers. The Callee moves between screens
 * under EXTRA_CALLEE.
 */
package com.torneria.freecall.call;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.q;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.common.util.concurrent.FutureCallback;

import com.torneria.freecall.R;
import com.torneria.freecall.api.response.ActionResponse;
import com.torneria.freecall.api.response.ApiResponse;
import com.torneria.freecall.api.response.ResultCallback;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.base.BaseActivity;
import com.bribeza.base.permission.PermissionUtils;
import com.bribeza.base.permission.PermissionVM;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ThenCiphersStretching;
import com.torneria.freecall.base.AnonWeeklyNeighbour.Logger;
import com.bribeza.base.util.InterTimersBleeding;
import com.torneria.freecall.base.widget.BaseDialogFragment;
import com.torneria.freecall.call.confirm.CallConfirmDialogFragment;
import com.torneria.freecall.call.picker.ContactPicker;
import com.torneria.freecall.call.result.CallResultActivity;
import com.torneria.freecall.common.ad.helper.AdCallHelper;
import com.torneria.freecall.common.ad.helper.AdNativeHelper;
import com.torneria.freecall.common.auth.AuthManager;
import com.torneria.freecall.common.auth.model.AuthUser;
import com.torneria.freecall.common.call.Callee;
import com.torneria.freecall.common.contact.ContactData;
import com.torneria.freecall.common.db.entity.ContactEntity;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.torneria.freecall.core.utils.AppState;
import com.torneria.freecall.core.utils.CallParams;
import com.torneria.freecall.core.utils.CallSession;
import com.torneria.freecall.core.utils.CallStateUtils;
import com.torneria.freecall.core.utils.SipAccount;
import com.torneria.freecall.core.utils.ping.PingUtils;

import java.util.concurrent.Callable;

import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.CallSetting;
import org.pjsip.pjsua2.SipHeader;
import org.pjsip.pjsua2.SipHeaderVector;

public class CallManager {
    /**
     * Request codes 1 to 4 are distinct so each result can be told apart; REQUEST_RECORD_AUDIO is
     * the one passed with the microphone permission request in CallStartCallback.
     */
    public static final int REQUEST_RECORD_AUDIO = 0x01;

    public static final int REQUEST_CODE_CONTACT = 0x02;

    public static final int REQUEST_CODE_OTHER_THREE = 0x03;

    public static final int REQUEST_CODE_OTHER_FOUR = 0x04;

    private static final String CALL_CONFIRM_DIALOG_TAG = "call_confirm_dialog_show_tag";

    /**
     * EXTRA_CALLEE serves both as the Intent extra for the calling and result screens and as the
     * confirm dialog's argument key.
     */
    public static final String EXTRA_CALLEE = "extra_name_for_callee";
    public static final String EXTRA_CALLING_INFO = "extra_name_for_calling_info";
    public static final String EXTRA_CALLING_REMAIN_CREDIT = "extra_name_for_calling_remain_credit";
    /**
     * @return The current account is registered
     */
    public static boolean isAccountRegistered(FragmentActivity activity) {
        // When not registered, registration is started with the current SIP config but false is
        // returned at once, so the caller reports failure even if that registration later
        // succeeds; a later attempt can then pass.
        if (AppState.registered) return true;
        CallStateUtils.getInstance().register(AuthManager.getInstance().getSipConfig(), false);
        return false;
    }

    public static boolean isCallingSelf(FragmentActivity activity, Callee callee) {
        // With no signed-in user there is nothing to compare against, so dialing is allowed.
        AuthUser authUser = AuthManager.getInstance().getCurrentUser();
        if (authUser == null) return false;
        // The callee's full number and the user's number are compared as plain strings, so both
        // must use the same format to match.
        if (callee.contact.phoneNumber.getFullNumber().equals(authUser.getPhoneNumber())){
            return true;
        }
        return false;
    }

    /**
     * Hang up all calls
     */
    public static void hangUpAllCalls() {
        SipAccount sipAccount = CallStateUtils.getInstance().account;
        if (sipAccount == null) return;
        SparseArray<CallSession> calls = sipAccount.getCalls();
        if (calls == null) return;
        // Each session in the account's call map is hung up on its own; an exception from one is
        // logged and the loop goes on with the rest.
        for (int i = 0; i < calls.size(); ++i) {
            try {
                CallSession call = calls.valueAt(i);
                if (call != null) {
                    call.hangUp();
                }
            } catch (Exception e) {
                System.out.print(e);
                Logger.PickSpecialBaselines(TAG, "Error while hanging up all call", e);
            }
        }
    }

    /**
     * Hang up the specified call
     */
    public static void hangUpCall(CallSession call) {
        // A null session is ignored, and hang-up exceptions are logged rather than thrown.
        if (call == null) return;
        try {
            call.hangUp();
        } catch (Exception e) {
            System.out.print(e);
            Logger.PickSpecialBaselines(TAG, "Error while hanging up specified call", e);
        }
    }

    /**
     * Make a call based on your callee
     *
     * @param callee Information requiring dialing
     */
    @Nullable
    public static void makeCall(final Callee callee, FutureCallback callback) {
        // Without an account or a callee nothing is started and the callback is never passed on.
        if (CallStateUtils.getInstance().account == null) return;
        if (callee == null) return;
        // Call setup is wrapped in a Callable and passed, with the callback, to
        // ThenCiphersStretching.IoEnabledExposures().KiloTaggingCoalescing; the Callable returns
        // the dialed session, or null when dialing throws.
        ThenCiphersStretching.IoEnabledExposures().KiloTaggingCoalescing(new Callable<CallSession>() {
            @Override
            public CallSession call() {
                long startTime = System.currentTimeMillis();
                CallSession call = CallStateUtils.getInstance().account.createCall();
                // Destination parameters come from the callee's number and from whether its call
                // mode is free.
                CallParams callParams = CallStateUtils.getInstance().account.createCallParams(callee.contact.phoneNumber, callee.callMode.isFreeCall());
                CallOpParam prm = new CallOpParam(true);
                // Only one audio stream is requested for the call.
                CallSetting csetting = new CallSetting();
                csetting.setAudioCount(1);
                prm.setOpt(csetting);
                SipHeaderVector list = new SipHeaderVector();

                // Append header
                SipHeader h = new SipHeader();
                h.setHName("Yhq");
                // Yhq carries a stored preference flag, read with a default of false and sent as
                // "1" or "0".
                h.setHValue(com.bribeza.base.ChewaSymbolsDependency.StorageFacade.PickSpecialBaselines("sp_key_call_key_for_hd_line_switch", false) ? "1" : "0");
                list.add(h);

                SipHeader h2 = new SipHeader();
                h2.setHName("Yenable_keepalive");
                h2.setHValue("1");
                list.add(h2);

                SipHeader h3 = new SipHeader();
                h3.setHName("Ydisp_caller_num");
                // A null or empty display number is still sent, as an empty header value, rather
                // than left out.
                h3.setHValue(TextUtils.isEmpty(callee.displayCallerNumber) ? "" : callee.displayCallerNumber);
                list.add(h3);

                SipHeader h4 = new SipHeader();
                h4.setHName("Yuse_vpn");
                h4.setHValue(InterTimersBleeding.DestGatherRecovery() ? "1" : "0");
                list.add(h4);

                SipHeader h5 = new SipHeader();
                h5.setHName("Ynetwork_type");
                h5.setHValue(String.valueOf(InterTimersBleeding.IoEnabledExposures(BaseApplication.getContext())));
                list.add(h5);

                SipHeader h6 = new SipHeader();
                h6.setHName("Ysip_ping");
                // The ping delay to the SIP server host is fetched before dialing and sent as
                // text.
                h6.setHValue(String.valueOf(PingUtils.getPingDelay(AppState.getSipServerHost())));
                list.add(h6);

                SipHeader h7 = new SipHeader();
                h7.setHName("Yapp_id");
                h7.setHValue("com.torneria.freecall");
                list.add(h7);

                SipHeader h8 = new SipHeader();
                h8.setHName("Yapp_version_code");
                h8.setHValue(String.valueOf(10539));
                list.add(h8);

                // A call token goes out only for modes that are not free; free calls send no
                // Ycall_token header.
                if (!callee.callMode.isFreeCall()) {
                    SipHeader h9 = new SipHeader();
                    h9.setHName("Ycall_token");
                    h9.setHValue(callee.callMode.getCallToken());
                    list.add(h9);
                }

                // Headers are set on the transmit options, so they go with the outgoing request
                // made below.
                prm.getTxOption().setHeaders(list);
                try {
                    // The current thread is registered through CallStateUtils before the pjsua2
                    // makeCall.
                    CallStateUtils.registerThread();
                    call.makeCall(callParams.destination.getUri(), prm);
                    Logger.SizeSwahiliIncorrect(TAG, "make call object consume time =" + (System.currentTimeMillis() - startTime));
                    return call;
                } catch (Throwable t) {
                    // On any failure the call object is deleted and null is returned in place of a
                    // session.
                    call.delete();
                    System.out.print(t);
                }
                return null;
            }
        }, callback);
    }

    public static void showCallConfirmDialog(FragmentActivity activity, Callee callee) {
        if (activity == null) return;
        if (callee == null) return;
        q ft = activity.getSupportFragmentManager().j();
        // A fragment already shown under the confirm tag is dismissed before the new dialog is
        // shown under the same tag.
        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag(CALL_CONFIRM_DIALOG_TAG);
        if (prev != null) {
            BaseDialogFragment dialogFragment = (BaseDialogFragment) prev;
            dialogFragment.dismiss();
            ft.B(prev);
        }
        ft.o(null);
        Bundle args = new Bundle();
        // The callee goes to the dialog as a Parcelable argument.
        args.putParcelable(EXTRA_CALLEE, callee);
        CallConfirmDialogFragment callConfirmDialogFragment = new CallConfirmDialogFragment();
        callConfirmDialogFragment.setArguments(args);
        callConfirmDialogFragment.show(activity.getSupportFragmentManager(), CALL_CONFIRM_DIALOG_TAG);
    }

    public static void startCallResultActivity(Context context, Callee callee, CallingInfo callingInfo) {
        // All three inputs are required; any null returns without launching.
        if (context == null) return;
        if (callee == null) return;
        if (callingInfo == null) return;
        Intent intent = new Intent(context, CallResultActivity.class);
        // setFlags replaces any other flags; with CLEAR_TOP, a result screen already in the task
        // is reused and the screens above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_CALLEE, callee);
        intent.putExtra(EXTRA_CALLING_INFO, callingInfo);
        ActivityLauncher.IoEnabledExposures(context, intent);
    }

    static void startCallingActivity(Activity activity, Callee callee, OnCallStartedListener listener) {
        if (activity == null) return;
        if (callee == null) return;
        Intent intent = new Intent(activity, CallingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_CALLEE, callee);
        ActivityLauncher.ChewaSymbolsDependency(activity, intent);
        // The listener is told right after the launch request, not once the screen appears.
        if (listener != null) {
            listener.onCallStarted();
        }
        // A call ad and a native ad are loaded on each call start, after the launch.
        AdCallHelper.loadAd(activity);
        AdNativeHelper.preloadNativeAd(activity);
    }

    public static void toggleMicrophone(Context context, View view) {
        try {
            final AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Both unmuting and muting set MODE_IN_COMMUNICATION. The button icon
            // shows the new state.
            if (audioManager.isMicrophoneMute()) {
                audioManager.setMicrophoneMute(false);
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                view.setBackgroundResource(R.mipmap.ic_mute);
            } else {
                audioManager.setMicrophoneMute(true);
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                view.setBackgroundResource(R.mipmap.ic_mute_selected);
            }
        } catch (Throwable t) {
            // Errors are only printed, so the background may not match a toggle that failed
            // partway.
            t.printStackTrace();
        }

    }

    public static void toggleSpeaker(Context context, View view) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Unlike the microphone toggle, this leaves the audio mode as it is and does not catch
        // errors.
        if (audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(false);
            view.setBackgroundResource(R.mipmap.ic_speaker);
        } else {
            audioManager.setSpeakerphoneOn(true);
            view.setBackgroundResource(R.mipmap.ic_speaker_selected);
        }
    }

    public static void onContactPickResult(final FragmentActivity activity, int resultCode, Intent data) {
        // A picked contact becomes a Callee with only its contact set and goes straight to the
        // confirm dialog, with no registration or self-dial check.
        ContactPicker.handlePickResult(activity, resultCode, data, new ContactPicker.ContactPickCallback() {
            @Override
            public void onContactPicked(@NonNull ContactData contactData) {
                if (contactData == null) return;
                Callee callee = new Callee();
                callee.contact = contactData;
                showCallConfirmDialog(activity, callee);
            }
        });
    }

    public static void onContactPickResultFallback(final FragmentActivity activity, int resultCode, Intent data) {
        // Handles the pick result the same way as onContactPickResult.
        ContactPicker.handlePickResult(activity, resultCode, data, new ContactPicker.ContactPickCallback() {
            @Override
            public void onContactPicked(@NonNull ContactData contactData) {
                if (contactData == null) return;
                Callee callee = new Callee();
                callee.contact = contactData;
                showCallConfirmDialog(activity, callee);
            }
        });
    }

    public static void startCallChecked(FragmentActivity activity, Callee callee) {
        if (activity == null) return;
        if (callee == null) return;
        // Registration is checked before self-dialing; either failure shows a short toast and
        // stops.
        if (!isAccountRegistered(activity)) {
            ToastHelper.showShortToast(BaseApplication.getContext(), Boolean.FALSE, R.string.activity_call_account_not_register);
            return;
        }
        if (isCallingSelf(activity, callee)) {
            ToastHelper.showShortToast(BaseApplication.getContext(), Boolean.FALSE, R.string.activity_call_can_not_dial_own_number);
            return;
        }
        showCallConfirmDialog(activity, callee);
    }

    public static void startCallFromContact(FragmentActivity activity, ContactEntity contactEntity) {
        if (activity == null) return;
        if (contactEntity == null) return;
        if (contactEntity.contact == null) return;
        Callee callee = new Callee();
        // Only name, number and label are copied into a new ContactData; the Callee's other fields
        // keep their defaults.
        callee.contact = new ContactData(contactEntity.contact.name, contactEntity.contact.getNumber(), contactEntity.contact.getLabel());
        startCallChecked(activity, callee);
    }

    public static void dialCalleeSkipRegistrationCheck(FragmentActivity activity, Callee callee) {
        if (activity == null) return;
        if (callee == null) return;
        // Registration is not checked here; only self-dialing is refused before the dialog.
        if (isCallingSelf(activity, callee)) {
            ToastHelper.showShortToast(BaseApplication.getContext(), Boolean.FALSE, R.string.activity_call_can_not_dial_own_number);
            return;
        }
        showCallConfirmDialog(activity, callee);
    }

    public static void dialWithPhoneNumberCheck(BaseActivity activity, Callee callee, OnCallStartedListener listener) {
        // A missing account returns silently, before the registration check that would show a
        // toast.
        if (CallStateUtils.getInstance().account == null) return;
        if (activity == null) return;
        if (callee == null) return;
        if (!isAccountRegistered(activity)) {
            ToastHelper.showShortToast(BaseApplication.getContext(), Boolean.FALSE, R.string.activity_call_account_not_register);
            return;
        }
        if (isCallingSelf(activity, callee)) {
            ToastHelper.showShortToast(BaseApplication.getContext(), Boolean.FALSE, R.string.activity_call_can_not_dial_own_number);
            return;
        }
        // The number goes to PhoneNumberHelper; its response reaches CallStartCallback, which
        // checks audio permission and opens the calling screen.
        com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.ChewaSymbolsDependency(callee.contact.phoneNumber, new CallStartCallback(activity, callee, listener));
    }

    public interface OnCallStartedListener {
        void onCallStarted();
    }

    /**
     * Resumes dialing after the number check: a failed response shows an invalid-number toast, and
     * a success starts the call at once if RECORD_AUDIO is granted, or after the permission result
     * if not.
     */
    static final class CallStartCallback implements ResultCallback<ActionResponse> {
        /**
         * Static so only the latest callback's observer stays registered: each new request first
         * removes the previous one from the current activity's PermissionVM, so an older callee is
         * not dialed.
         */
        private static PermissionResultObserver pendingObserver;

        final BaseActivity activity;
        final Callee callee;
        final OnCallStartedListener listener;

        CallStartCallback(BaseActivity activity, Callee callee, OnCallStartedListener listener) {
            this.activity = activity;
            this.callee = callee;
            this.listener = listener;
        }

        @Override
        public void onResult(@NonNull ApiResponse<ActionResponse> response) {
            if (!response.isSuccess()) {
                ToastHelper.showShortToast(activity, Boolean.FALSE, R.string.activity_call_invalid_phone_number);
                return;
            }
            if (PermissionUtils.hasPermissions(activity, "android.permission.RECORD_AUDIO")) {
                startCallingActivity(activity, callee, listener);
            } else {
                PermissionUtils.requestPermissions(
                        activity,
                        activity.getString(R.string.activity_call_rationale_record_audio),
                        REQUEST_RECORD_AUDIO,
                        "android.permission.RECORD_AUDIO"
                );
                // The result is awaited through the activity-scoped PermissionVM, observed with
                // the activity as lifecycle owner.
                PermissionVM permissionVM = ViewModelProviders.of(activity).get(PermissionVM.class);
                if (pendingObserver != null) {
                    permissionVM.getPermissionRequestCodeLiveData().removeObserver(pendingObserver);
                }
                pendingObserver = new PermissionResultObserver(this);
                permissionVM.getPermissionRequestCodeLiveData().observe(activity, pendingObserver);
            }
        }

        static class PermissionResultObserver implements Observer<Integer> {
            final CallStartCallback outer;

            PermissionResultObserver(CallStartCallback outer) {
                this.outer = outer;
            }

            @Override
            public void onChanged(@Nullable Integer integer) {
                // The call starts only when the posted value is 1; any other value is ignored.
                if (integer == 1) {
                    startCallingActivity(outer.activity, outer.callee, outer.listener);
                }
            }
        }
    }

    /**
     * TAG holds the simple name of CallStateUtils, so log lines from here carry that name.
     */
    public static final String TAG = CallStateUtils.class.getSimpleName();
}
