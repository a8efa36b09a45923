/*
 * Static helpers that take a chosen contact to a live SIP call. The UI paths (startCallFlow,
 * callContactEntity, showCallConfirmIfAllowed and the two pick-result handlers) run some checks
 * and then open a single confirm dialog, while validateAndCall runs registration, own-number and
 * asynchronous number checks before PhoneValidationCallback starts the call screen through
 * startCallActivity. makeCallAsync builds the outgoing call and its custom SIP headers inside a
 * Callable that is handed to ThenCiphersStretching along with the caller's FutureCallback. The
 * remaining methods toggle mute and speaker through AudioManager, hang up one or all calls, and
 * open the result screen. Shared call state lives in EulerProductPredicates' single instance and
 * in SipRegistrar.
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
import androidx.fragment.app.FragmentTransaction;

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.Logger;
import com.bribeza.base.util.InterTimersBleeding;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ThenCiphersStretching;
import com.bribeza.base.base.BaseActivity;
import com.torneria.freecall.base.widget.BaseDialogFragment;
import com.torneria.freecall.call.confirm.CallConfirmDialogFragment;
import com.torneria.freecall.call.result.CallResultActivity;
import com.torneria.freecall.common.call.Callee;
import com.torneria.freecall.common.contact.ContactData;
import com.torneria.freecall.core.utils.DestGatherRecovery_2;
import com.torneria.freecall.core.utils.EulerProductPredicates;
import com.torneria.freecall.core.utils.BuddyPresence;
import com.torneria.freecall.core.utils.SipCall;
import com.torneria.freecall.core.utils.SipRegistrar;
import com.torneria.freecall.core.utils.test.SipServerTester;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.UserProfile;

import com.google.common.util.concurrent.FutureCallback;

import java.util.concurrent.Callable;

import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.CallSetting;
import org.pjsip.pjsua2.SipHeader;
import org.pjsip.pjsua2.SipHeaderVector;

public class CallHelper {
    public static final String TAG = EulerProductPredicates.class.getSimpleName();
    public static final String EXTRA_CALLING_INFO = "extra_name_for_calling_info";
    public static final String EXTRA_CALLING_REMAIN_CREDIT = "extra_name_for_calling_remain_credit";
    /**
     * EXTRA_CALLEE carries the Callee to the confirm dialog, the call screen and the result
     * screen.
     */
    public static final String EXTRA_CALLEE = "extra_name_for_callee";
    /**
     * Request code for the RECORD_AUDIO request in PhoneValidationCallback;
     * RecordAudioPermissionObserver starts the call when the permission live data holds this
     * value.
     */
    public static final int PERMISSION_REQUEST_CODE = 1;
    public static final int ACTION_2 = 2;
    public static final int MODE_3 = 3;
    public static final int ACTION_4 = 4;
    /**
     * Tag that lets showCallConfirmDialog find an already shown confirm dialog and replace it.
     */
    private static final String CALL_CONFIRM_DIALOG_TAG = "call_confirm_dialog_show_tag";

    public static void startCallResult(Context context, Callee callee, CallingInfo callingInfo){
        // Any null argument makes this a no-op.
        if (context == null || callee == null || callingInfo == null) {
            return;
        }
        Intent intent = new Intent(context, CallResultActivity.class);
        // With CLEAR_TOP, if the result screen is already in the task, the activities above it are
        // closed instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_CALLEE, callee);
        intent.putExtra(EXTRA_CALLING_INFO, callingInfo);
        com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher.IoEnabledExposures(context, intent);
    }

    public static boolean isRegistered(FragmentActivity activity) {
        // Reads the shared registration flag. When it is false, account setup is started again and
        // false is returned at once without waiting for that setup, so the caller shows its error
        // and the user has to try again.
        boolean registered = SipRegistrar.registered;
        if (!registered) {
            EulerProductPredicates
                .getInstance()
                .configureAccount(
                        BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing(),
                        false);
            return false;
        }
        return true;
    }

    @Nullable
    public static void makeCallAsync(final Callee callee, final FutureCallback<SipCall> callback) {
        // Both early returns are silent: the callback is never handed over, so it is never
        // invoked.
        if (EulerProductPredicates.getInstance().account == null) {
            return;
        }
        if (callee == null) {
            return;
        }

        ThenCiphersStretching.IoEnabledExposures().KiloTaggingCoalescing(
            new Callable<SipCall>() {
                @Override
                public SipCall call() {
                    // The Callable builds the call, a buddy for the callee's number, the call
                    // options and the header list, then dials. The time from here to a successful
                    // makeCall is logged in milliseconds.
                    long start = System.currentTimeMillis();
                    SipCall account = EulerProductPredicates
                            .getInstance()
                            .account
                            .createOutgoingCall();
                    // callee.contact.phoneNumber and callee.info must be non-null here; the
                    // buddy's configured URI is the target dialed below.
                    BuddyPresence proxy = EulerProductPredicates
                            .getInstance()
                            .account.createBuddy(callee.contact.phoneNumber,
                                    callee.info.isUseTls());
                    CallOpParam prm = new CallOpParam(true);
                    CallSetting callSetting = new CallSetting();
                    // Requests one audio stream for the call.
                    callSetting.setAudioCount(1);
                    prm.setOpt(callSetting);
                    SipHeaderVector headers = new SipHeaderVector();
                    SipHeader sipHeader = new SipHeader();
                    sipHeader.setHName("Yhq");
                    // Header value is "1" or "0", from a stored switch that defaults to false.
                    boolean isHdLine = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getBoolean(
                            "sp_key_call_key_for_hd_line_switch", false);
                    sipHeader.setHValue(isHdLine ? "1" : "0");
                    headers.add(sipHeader);
                    SipHeader sipHeader1 = new SipHeader();
                    sipHeader1.setHName("Yenable_keepalive");
                    sipHeader1.setHValue("1");
                    headers.add(sipHeader1);

                    SipHeader sipHeader2 = new SipHeader();
                    sipHeader2.setHName("Ydisp_caller_num");
                    // Falls back to an empty string so the header is always present, even when
                    // callee.number is null or empty.
                    String callerNumber = "";
                    if (!TextUtils.isEmpty(callee.number)) {
                        callerNumber = callee.number;
                    }
                    sipHeader2.setHValue(callerNumber);
                    headers.add(sipHeader2);

                    SipHeader sipHeader3 = new SipHeader();
                    sipHeader3.setHName("Yuse_vpn");
                    // Sent as "1" or "0", in the same way as the stored switch above.
                    boolean isUseVpn = InterTimersBleeding.DestGatherRecovery();
                    sipHeader3.setHValue(isUseVpn ? "1" : "0");
                    headers.add(sipHeader3);

                    SipHeader sipHeader4 = new SipHeader();
                    sipHeader4.setHName("Ynetwork_type");
                    // The network type int is sent as its decimal string.
                    int networkType = InterTimersBleeding.IoEnabledExposures(BaseApplication.Companion.KiloTaggingCoalescing());
                    sipHeader4.setHValue(String.valueOf(networkType));
                    headers.add(sipHeader4);

                    SipHeader sipHeader5 = new SipHeader();
                    sipHeader5.setHName("Ysip_ping");
                    // Latency measured against the registrar's server IP, sent as a decimal
                    // string.
                    long sipPing = SipServerTester.getLatency(SipRegistrar.getServerIp());
                    sipHeader5.setHValue(String.valueOf(sipPing));
                    headers.add(sipHeader5);

                    SipHeader appIdHeader = new SipHeader();
                    appIdHeader.setHName("Yapp_id");
                    // App id and version code are fixed literals, not read from the package at run
                    // time.
                    appIdHeader.setHValue("com.torneria.freecall");
                    headers.add(appIdHeader);

                    SipHeader appVersionHeader = new SipHeader();
                    appVersionHeader.setHName("Yapp_version_code");
                    appVersionHeader.setHValue(String.valueOf(11121));
                    headers.add(appVersionHeader);
                    // The token header is added only when isUseTls() is false. The
                    // same flag is also passed to the proxy lookup above.
                    if (!callee.info.isUseTls()) {
                        SipHeader sipHeader6 = new SipHeader();
                        sipHeader6.setHName("Ycall_token");
                        sipHeader6.setHValue(callee.info.getCallToken());
                        headers.add(sipHeader6);
                    }
                    // Every header must be on the transmit options before makeCall below, because
                    // they go out with the outgoing call request.
                    prm.getTxOption().setHeaders(headers);

                    try {
                        SipCall call = account;
                        // The current thread is registered with pjsua2 before makeCall, since the
                        // library needs this for threads it did not create; getRemoteNumber does
                        // the same before it reads call info.
                        EulerProductPredicates.registerThreadIfNeeded();
                        call.makeCall(proxy.buddyConfig.getUri(), prm);
                        long end = System.currentTimeMillis();
                        Logger.KiloTaggingCoalescing(TAG, "make call object consume time =" + (end - start));
                        return call;
                    } catch (Throwable e) {
                        // On any failure the half-made call object is deleted and the Callable
                        // returns null instead of throwing.
                        account.delete();
                        System.out.print(e);
                        return null;
                    }
                }
            }, callback);
    }

    /**
     * Mute and audio mode change together: both unmuting and muting set
     * MODE_IN_COMMUNICATION. The icon shows the new state. Any failure, including a null argument,
     * is only printed.
     */
    public static void toggleMute(Context context, View eView) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager.isMicrophoneMute()) {
                audioManager.setMicrophoneMute(false);
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                eView.setBackgroundResource(R.mipmap.ic_mute);
            } else {
                audioManager.setMicrophoneMute(true);
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                eView.setBackgroundResource(R.mipmap.ic_mute_selected);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shorter than startCallFlow: it skips the registration check, refuses the user's own number
     * with a toast, and then shows the confirm dialog.
     */
    public static void showCallConfirmIfAllowed(final FragmentActivity activity, final Callee callee){
        if (null == activity || null == callee) {
            return;
        }
        if (isOwnNumber(activity, callee)) {
            com.torneria.freecall.common.ui.widget.ToastHelper.showLongToast(BaseApplication.Companion.KiloTaggingCoalescing(), Boolean.FALSE, R.string.activity_call_can_not_dial_own_number);
            return;
        }
        showCallConfirmDialog(activity, callee);
    }

    /**
     * Only contact is set on the new Callee. Registration and own-number checks run
     * through startCallFlow.
     */
    public static void callContactEntity(final FragmentActivity activity, final com.torneria.freecall.common.db.entity.ContactEntity contactEntity) {
        if (null == activity || contactEntity == null || contactEntity.contactData == null) {
            return;
        }
        Callee callee = new Callee();
        // Copies name, number and call screen id from the entity's data into a new ContactData.
        callee.contact = new ContactData(contactEntity.contactData.name, contactEntity.contactData.getPhoneNumber(), contactEntity.contactData.getCallScreenId());
        startCallFlow(activity, callee);
    }

    /**
     * Returns false when there is no profile. callee.contact and its number must be
     * non-null, because only the profile is null-checked. The comparison is exact string equality,
     * so numbers formatted differently do not match.
     */
    public static boolean isOwnNumber(FragmentActivity activity, Callee callee) {
        UserProfile userProfile = com.torneria.freecall.common.auth.CommonAuthManager.LeaveVariantResolving().MonoDomainPostscript();
        if (userProfile == null) {
            return false;
        }
        if (callee.contact.phoneNumber.getFullNumber().equals(userProfile.getPhone())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The UI's full path: null arguments are ignored, an unregistered account or the user's own
     * number is refused with a toast, and otherwise the confirm dialog opens. isRegistered also
     * restarts account setup when it returns false.
     */
    public static void startCallFlow(final FragmentActivity activity, final Callee callee) {
        if (null == activity || null == callee) {
            return;
        }
        //检查帐号注册
        if (!isRegistered(activity)) {
            com.torneria.freecall.common.ui.widget.ToastHelper.showLongToast(BaseApplication.Companion.KiloTaggingCoalescing(), Boolean.FALSE, R.string.activity_call_account_not_register);
            return;
        }

        //拨打本机号码判断
        if (isOwnNumber(activity, callee)) {
            com.torneria.freecall.common.ui.widget.ToastHelper.showLongToast(BaseApplication.Companion.KiloTaggingCoalescing(), Boolean.FALSE, R.string.activity_call_can_not_dial_own_number);
            return;
        }

        showCallConfirmDialog(activity, callee);
    }

    /**
     * Hands the pick result to ContactLookupHelper. Once the contact loads, a Callee that holds
     * only that contact goes straight to the confirm dialog, with no registration or own-number
     * check.
     */
    public static void handleContactPickResult(final FragmentActivity activity, int requestCode, Intent data){
        com.torneria.freecall.call.NibMinderDecoration.ContactLookupHelper.handlePickResult(activity, requestCode, data,
                new com.torneria.freecall.call.NibMinderDecoration.ContactLookupHelper.ContactCallback() {
                    @Override
                    public void onContactLoaded(@NonNull ContactData contactData) {
                        // The @NonNull annotation is not enforced at run time, so null is still
                        // checked.
                        if (contactData == null) {
                            return;
                        }
                        Callee callee = new Callee();
                        callee.contact = contactData;
                        showCallConfirmDialog(activity, callee);
                    }
                });
    }

    public static void hangUp(SipCall sipCall){
        if (sipCall == null) {
            return;
        }
        try {
            // Failures are printed and logged here and never reach the caller.
            sipCall.hangupCall();
        } catch (Exception e) {
            System.out.print(e);
            Logger.PickSpecialBaselines(TAG, "Error while hanging up specified call", e);
        }
    }

    /**
     * Flips the speakerphone and shows the new state on the view; unlike toggleMute, it leaves the
     * audio mode unchanged.
     */
    public static void toggleSpeaker(Context context, View view){
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(false);
            view.setBackgroundResource(R.mipmap.ic_speaker);
        } else {
            audioManager.setSpeakerphoneOn(true);
            view.setBackgroundResource(R.mipmap.ic_speaker_selected);
        }
    }

    public static void hangUpAll(){
        // Ends every call the shared account holds; a missing account or call list makes this a
        // no-op.
        DestGatherRecovery_2 sipAccount = EulerProductPredicates.getInstance().account;
        if (sipAccount == null) {
            return;
        }
        SparseArray<SipCall> callSpareArray = sipAccount.getCalls();
        if (callSpareArray == null) {
            return;
        }
        // Iterates by position with valueAt because SparseArray keys need not be contiguous. Each
        // hangup has its own try, so one failure does not stop the rest.
        for (int i = 0; i < callSpareArray.size(); i++) {
            try {
                SipCall call = callSpareArray.valueAt(i);
                if (call == null) {
                    continue;
                }
                call.hangupCall();
            } catch (Exception e) {
                System.out.print(e);
                Logger.PickSpecialBaselines(TAG, "Error while hanging up all call", e);
            }
        }
    }

    /**
     * 这里会先检查宿主Activity是否存在，所以使用时不需要检查
     * @param activity 宿主activity
     */
    public static void showCallConfirmDialog(final FragmentActivity activity, final Callee callee) {
        if (null == activity || null == callee) {
            return;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Finds a dialog already shown under the same tag so it can be dismissed before the new
        // one opens; the cast requires that only BaseDialogFragment subclasses use this tag.
        Fragment callConfirmDialog = activity.getSupportFragmentManager().findFragmentByTag(CALL_CONFIRM_DIALOG_TAG);
        if (callConfirmDialog != null) {
            ((BaseDialogFragment) callConfirmDialog).dismiss();
            transaction.remove(callConfirmDialog);
        }
        transaction.addToBackStack(null);
        Bundle bundle = new Bundle();
        // The callee is passed as a Parcelable argument under EXTRA_CALLEE, and fragment arguments
        // survive the fragment being recreated.
        bundle.putParcelable(EXTRA_CALLEE, callee);
        CallConfirmDialogFragment confirmDialogFragment = new CallConfirmDialogFragment();
        confirmDialogFragment.setArguments(bundle);
        // show() commits its own transaction under the tag, which is what the lookup above finds
        // on the next call.
        confirmDialogFragment.show(activity.getSupportFragmentManager(), CALL_CONFIRM_DIALOG_TAG);
    }

    /**
     * Same as handleContactPickResult: the loaded contact goes straight to the confirm dialog.
     */
    public static void handlePhonePickResult(final FragmentActivity activity, int requestCode, Intent data){
        com.torneria.freecall.call.NibMinderDecoration.ContactLookupHelper.handlePickResult(activity, requestCode, data,
                new com.torneria.freecall.call.NibMinderDecoration.ContactLookupHelper.ContactCallback() {
                    @Override
                    public void onContactLoaded(@NonNull ContactData contactData) {
                        if (contactData == null) {
                            return;
                        }
                        Callee callee = new Callee();
                        callee.contact = contactData;
                        showCallConfirmDialog(activity, callee);
                    }
                });
    }

    /**
     * Package-private: reached from PhoneValidationCallback when RECORD_AUDIO is already held, and
     * from RecordAudioPermissionObserver after the permission request.
     */
    static void startCallActivity(Activity activity, Callee callee,CallStartListener timingListener) {
        if (null == activity || null == callee) {
            return;
        }
        Intent intent = new Intent(activity, CallingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_CALLEE, callee);
        com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher.ChewaSymbolsDependency(activity, intent);
        // The listener is called right after the call screen's launch is requested and before the
        // two calls below; a null listener is allowed.
        if (timingListener != null) {
            timingListener.onCallStart();
        }
        com.telsavio.handler.DestGatherRecovery.IoEnabledExposures_2.ThenCiphersStretching(activity, "call_activity");
        com.telsavio.handler.DestGatherRecovery.NativeAdShower.YardsWrittenOverhang(activity);
    }

    /**
     * Checks run in order: account present (silent return), registered, not own number,
     * then asynchronous number validation. The call screen starts only from
     * PhoneValidationCallback.
     */
    public static void validateAndCall(final BaseActivity activity, final Callee callee, final CallStartListener timingListener){
        if( EulerProductPredicates.getInstance().account == null) {
            return;
        }
        if( activity == null || callee == null){
            return;
        }
        if (!isRegistered(activity)) {
            com.torneria.freecall.common.ui.widget.ToastHelper.showLongToast(BaseApplication.Companion.KiloTaggingCoalescing(), Boolean.FALSE, R.string.activity_call_account_not_register);
            return;
        }
        if (isOwnNumber(activity, callee)) {
            com.torneria.freecall.common.ui.widget.ToastHelper.showLongToast(BaseApplication.Companion.KiloTaggingCoalescing(), Boolean.FALSE, R.string.activity_call_can_not_dial_own_number);
            return;
        }
        // Validation is asynchronous. Its result reaches PhoneValidationCallback.onTask, which
        // keeps the activity, callee and listener for the next step.
        com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.ChewaSymbolsDependency(callee.contact.phoneNumber,
                new PhoneValidationCallback(activity, callee, timingListener));
    }

    /**
     * Called by startCallActivity right after it launches the call screen.
     */
    public interface CallStartListener {
        void onCallStart();
    }
}
