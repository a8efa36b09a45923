/*
 * Runs a call-confirmation dialog. It shows the callee's number, region and contact name, checks
 * the number, then fetches callee info to fill in rate, remaining duration, local date and time,
 * area, avatar and nickname, and enables or disables the confirm button. Control goes initialize,
 * then setUpListeners, then the number check in phoneNumberCallback, then loadCallee, then
 * calleeInfoCallback. That callback waits for a SIP registration result of 1 before pushing the
 * info into calleeLiveData, whose observer binds the views. Picking a new region rewrites the
 * callee's phone number and runs the same chain again. The callee object is shared and changed in
 * place: its info and its region and country codes are set here.
 */
package com.torneria.freecall.call.confirm;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.torneria.freecall.R;
import com.bribeza.base.base.BaseActivity;
import com.torneria.freecall.call.widget.CallConfirmRegionView;
import com.torneria.freecall.common.call.Callee;
import com.torneria.freecall.common.call.CalleeInfo;
import com.torneria.freecall.common.regionpicker.RegionPickDialog;
import com.torneria.freecall.core.utils.SipRegistrar;
import com.torneria.freecall.core.utils.test.SipServerTester;
import com.torneria.freecall.call.CallHelper;
import com.torneria.freecall.call.NibMinderDecoration.CallKeyPairs;
import com.torneria.freecall.call.vm.DialPadManager;
import com.torneria.freecall.country.Country;
import com.torneria.freecall.NibMinderDecoration.AvatarLoader;
import com.torneria.freecall.NibMinderDecoration.CallTimeFormatter;
import com.torneria.freecall.NibMinderDecoration.CalleeRateHelper;
import com.torneria.freecall.home.HomeNavigator;
import com.torneria.freecall.secondnumber.bean.OwnNumberBean;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.suke.widget.SwitchButton;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskConstants;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.bribeza.base.app.BaseApplication;

import java.util.Calendar;
import java.util.List;

/**
 * Serves as the region picker's callback and as the click listener for every clickable view.
 * initialize must run before any of these, because every view field stays null until bindViews.
 */
public class CallConfirmPresenter implements RegionPickDialog.SlabInsertsYesterday, View.OnClickListener {
    private ProgressWheel loadingWheel;
    private LinearLayout loadSuccessLayout;
    private LinearLayout errorLayout;
    private RelativeLayout confirmLayout;
    private CallConfirmRegionView regionView;
    private ImageView cancelImage;
    private ImageView editPhoneImage;
    private TextView phoneNumberText;
    private ImageView contactImage;
    private TextView nicknameText;
    private TextView timeText;
    private TextView dateText;
    private TextView addressText;
    private TextView rateText;
    private TextView durationText;
    private TextView durationUnitText;
    /**
     * The duration text's original colors, captured in bindViews so updateRateHint can restore
     * them after tinting the text red for low credit.
     */
    private ColorStateList durationTextColors;
    private ColorStateList durationUnitTextColors;
    private View creditInsufficientView;
    private ConstraintLayout promptLayout;
    private DialogFragment dialogFragment;
    private Context appContext;
    private Callee callee;
    private RegionPickDialog regionPickDialog;
    private View rootView;
    private SwitchButton hdLineSwitch;
    private TextView hdLineDescription;
    /**
     * Reassigned on every loadCallee. calleeInfoCallback reads this field when it runs, so it
     * attaches its SIP source to whichever instance the field holds at that moment.
     */
    private MediatorLiveData<CalleeInfo> calleeLiveData = new MediatorLiveData<>();
    /**
     * Becomes true once the contact's own name is shown. After that, placeholders and the fetched
     * nickname never overwrite it. It starts as false so unboxing it never sees null.
     */
    private Boolean nicknameBound = false;

    public CallConfirmPresenter(DialogFragment dialogFragment, Callee callee, View view) {
        this.dialogFragment = dialogFragment;
        // getContext() is dereferenced directly, so the fragment must already have a context when
        // this presenter is built.
        this.appContext = dialogFragment.getContext().getApplicationContext();

        this.callee = callee;
        this.rootView = view;
    }

    /**
     * Puts the views back into their loading state, requests callee info for the current number,
     * and installs a fresh observer that binds the result. It runs after each successful number
     * check, so it can run many times.
     */
    private void loadCallee() {
        beginLoading();
        showPlaceholders();
        CalleeRateHelper.fetchCalleeInfo(
                appContext,
                callee.contact.phoneNumber,
                calleeInfoCallback
        );

        // Dropping the old instance's observers before making a new one keeps repeated loads, such
        // as after a region change, from stacking observers. The new observer is tied to the
        // fragment's lifecycle.
        calleeLiveData.removeObservers(dialogFragment);
        calleeLiveData = new MediatorLiveData<>();
        calleeLiveData.observe(dialogFragment, new Observer<CalleeInfo>() {
            @Override
            public void onChanged(CalleeInfo calleeInfo) {
                // Runs before the null checks, so any emission enables confirm. updateRateHint
                // below may disable it again when the remaining value is under 1.
                showLoadedState();
                if (null == callee) return;
                if (null == calleeInfo) return;

                // Keeps the info on the callee so the HD line switch can rebind the rate and hint
                // later without another fetch.
                callee.info = calleeInfo;
                bindRate(calleeInfo);
                updateRateHint(calleeInfo);
                String address = calleeInfo.getArea();
                if (address != null && !address.isEmpty()) {
                    addressText.setText(address);
                }

                bindDateTime(calleeInfo);
                String contact = calleeInfo.getAvatarUrl();
                if (!TextUtils.isEmpty(contact) && null != appContext) {
                    AvatarLoader.loadAvatar(
                            appContext, contact,
                            callee.contact.phoneNumber.getNationalNumber(),
                            contactImage, true);
                }

                bindCalleeNickname(calleeInfo);
            }
        });
    }

    /**
     * Shows the national number, without the country code, and turns on scrolling. Any missing
     * link from callee to phone number leaves the text untouched.
     */
    private void bindPhoneNumber() {
        if (callee == null) return;
        if (callee.contact == null) return;
        if (callee.contact.phoneNumber == null) return;
        String phoneNumber = String.valueOf(callee.contact.phoneNumber.getNationalNumber());
        if (!TextUtils.isEmpty(phoneNumber)) {
            phoneNumberText.setText(phoneNumber);
            enableMarquee();
        }
    }

    /**
     * Builds a calendar in the callee's timezone and shows its month, day, weekday and clock time.
     * An empty timezone leaves the dashes from showPlaceholders.
     */
    private void bindDateTime(CalleeInfo callee) {
        String exposureDate = callee.getTimezone();
        if (!TextUtils.isEmpty(exposureDate)) {
            Calendar calendar = com.torneria.freecall.common.util.TimeUtils.calendarForTimeZone(exposureDate);
            dateText.setText(CallTimeFormatter.formatMonthDayWeekday(calendar));
            timeText.setText(CallTimeFormatter.formatClockTime(calendar));
        }
    }

    /**
     * Shows the local contact name when there is one and marks it bound. This gives it priority
     * over the server nickname.
     */
    private void bindContactName() {
        if (callee == null) return;
        if (callee.contact == null) return;
        if (callee.contact.name == null) return;

        String name = callee.contact.name;
        if (!TextUtils.isEmpty(name)) {
            nicknameText.setText(name);
            nicknameBound = true;
        }
    }

    /**
     * Puts the dialog into loading with confirm disabled, wires the click targets, shows what is
     * known locally, then starts the number check. That check's callback drives everything after.
     */
    private void setUpListeners() {
        showLoading();
        disableConfirm();
        cancelImage.setOnClickListener(this);
        confirmLayout.setOnClickListener(this);
        promptLayout.setOnClickListener(this);
        editPhoneImage.setOnClickListener(this);
        bindPhoneNumber();
        regionView.setRegion(callee.contact.phoneNumber);
        regionView.setOnClickListener(this);
        bindContactName();

        com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.ChewaSymbolsDependency(callee.contact.phoneNumber,
                phoneNumberCallback);

        // The HD line choice is kept in storage under this key and defaults to off. It is read
        // once here to set the switch and the description color.
        boolean isHdLineChecked = StorageFacade.getBoolean(
                "sp_key_call_key_for_hd_line_switch",
                false);
        updateHdLineColor(isHdLineChecked);

        hdLineSwitch.setChecked(isHdLineChecked);
        hdLineSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Ignores toggles once the fragment is detached or has no activity, so nothing is
                // stored or rebound for a dismissed dialog.
                if (dialogFragment.getActivity() != null && dialogFragment.isAdded()) {
                    StorageFacade.put(
                            "sp_key_call_key_for_hd_line_switch",
                            isChecked);
                    // info is set only after callee info has loaded. Before that,
                    // toggling only stores the preference.
                    if (callee.info != null) {
                        bindRate(callee.info);
                        updateRateHint(callee.info);
                    }
                    if (!com.torneria.freecall.common.auth.CommonAuthManager.LeaveVariantResolving().ParFieldsExpression()) {
                        updateHdLineColor(isChecked);
                    }
                }
            }
        });
    }

    /**
     * Result of the number check. Failure shows the error layout and placeholders and leaves
     * confirm disabled. Success hides the error with INVISIBLE, so its space is kept, and starts
     * the callee lookup.
     */
    private com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<TaskConstants> phoneNumberCallback =
            new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<TaskConstants>() {
                @Override
                public void onTask(Task<TaskConstants> task) {
                    if (!task.isSuccessful()) {
                        errorLayout.setVisibility(View.VISIBLE);
                        showPlaceholders();
                        hideLoadingAndDisable();
                    } else {
                        errorLayout.setVisibility(View.INVISIBLE);
                        // A successful number check starts the callee lookup, which replaces the
                        // observer on calleeLiveData on every call, including each
                        // revalidation after a region change.
                        loadCallee();
                        // Runs after loadCallee. It leaves confirm clickable with the enabled
                        // background but no listener, so taps do nothing until enableConfirm puts
                        // this presenter back as the listener.
                        resetConfirmButton();
                    }
                }
            };

    /**
     * Clears the listener while keeping the enabled look. This differs from enableConfirm, which
     * also attaches the listener.
     */
    private void resetConfirmButton() {
        confirmLayout.setOnClickListener(null);
        confirmLayout.setClickable(true);
        confirmLayout.setBackgroundResource(R.drawable.button_promo_code);
    }

    private void bindViews(View view) {
        cancelImage = view.findViewById(R.id.cancel_call_confirm_imageView);
        contactImage = view.findViewById(R.id.contact_call_confirm_imageView);
        phoneNumberText = view.findViewById(R.id.phone_number_call_confirm_textView);
        nicknameText = view.findViewById(R.id.nickname_call_confirm_textView);
        confirmLayout = view.findViewById(R.id.confirm_call_confirm_relativeLayout);
        regionView = view.findViewById(R.id.call_confirm_region_view);
        dateText = view.findViewById(R.id.date_call_confirm_textView);
        timeText = view.findViewById(R.id.time_call_confirm_textView);
        addressText = view.findViewById(R.id.address_call_confirm_textView);
        rateText = view.findViewById(R.id.rate_call_confirm_textView);
        durationText = view.findViewById(R.id.duration_call_confirm_textView);
        durationUnitText = view.findViewById(R.id.tv_duration_unit);
        // Read right after lookup, before anything changes the colors, so they hold the layout's
        // defaults.
        durationTextColors = durationText.getTextColors();
        durationUnitTextColors = durationUnitText.getTextColors();
        loadingWheel = view.findViewById(R.id.loading_call_confirm_progressWheel);
        loadSuccessLayout = view.findViewById(R.id.load_success_call_confirm_linearLayout);
        errorLayout = view.findViewById(R.id.error_call_confirm_linearLayout);
        editPhoneImage = view.findViewById(R.id.edit_phone_call_confirm_imageView);
        creditInsufficientView = view.findViewById(R.id.call_confirm_credit_insufficient_view);
        promptLayout = view.findViewById(R.id.prompt_call_confirm_linearLayout);
        hdLineSwitch = view.findViewById(R.id.hd_line_switch);
        hdLineDescription = view.findViewById(R.id.hd_line_switch_description);
    }

    /**
     * Used on every failure path: it stops the wheel and shows the content area, but confirm stays
     * grey and unclickable.
     */
    private void hideLoadingAndDisable() {
        hideLoading();
        disableConfirm();
    }

    /**
     * The only place other than setUpListeners that attaches this presenter as the confirm
     * listener. Without it, taps are dropped after resetConfirmButton.
     */
    private void enableConfirm() {
        confirmLayout.setClickable(true);
        confirmLayout.setOnClickListener(this);
        confirmLayout.setBackgroundResource(R.drawable.button_promo_code);
    }

    /**
     * Tints the description in the primary color when HD line is on and in the light text color
     * when it is off.
     */
    private void updateHdLineColor(boolean isChecked) {
        if (isChecked) {
            hdLineDescription.setTextColor(appContext.getResources().getColor(R.color.colorPrimary));
        } else {
            hdLineDescription.setTextColor(
                    appContext.getResources().getColor(R.color.torneria_message_light_text_color));
        }
    }

    /**
     * Content becomes visible as the wheel is removed with GONE, so the two never show together.
     */
    private void hideLoading() {
        loadingWheel.stopSpinning();
        loadingWheel.setVisibility(View.GONE);
        loadSuccessLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Fills every info field with dashes and a default avatar built from the national number, so
     * stale values from an earlier lookup don't linger. It returns early, changing nothing, if the
     * phone number is missing.
     */
    private void showPlaceholders() {
        if (callee == null) return;
        if (callee.contact == null) return;
        if (callee.contact.phoneNumber == null) return;
        long phoneNumber = callee.contact.phoneNumber.getNationalNumber();
        if (null != appContext)
            AvatarLoader.loadDefaultAvatar(appContext, phoneNumber, contactImage,
                    true);

        timeText.setText("-----");
        dateText.setText("--/-- --");
        addressText.setText("------");
        rateText.setText("---");
        durationText.setText("---");
        // Keeps a bound contact name in place of the dash placeholder.
        if (!nicknameBound) nicknameText.setText("------");
    }

    /**
     * Shows the remaining-duration text and reacts to the number in the pair's first value. Below
     * 3, the credit prompt appears with an animation. Below 1, confirm is disabled. At 1 or 2,
     * confirm stays enabled and the text turns red: for example, first = 2 gives "< 3". At 3 or
     * more, the prompt is hidden and the original colors come back.
     */
    private void updateRateHint(CalleeInfo calleeInfo) {
        Pair<Long, String> callTime = CallKeyPairs.buildKeyPairSecond(calleeInfo);
        // A null pair leaves the duration, prompt and confirm state exactly as they were.
        if (null == callTime) return;
        if (!TextUtils.isEmpty(callTime.second)) {
            durationText.setText(callTime.second);
        }
        if (callTime.first < 3) {
            promptLayout.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(dialogFragment.getActivity(),
                    R.anim.scale_center_in);
            creditInsufficientView.startAnimation(animation);
            if (callTime.first < 1) {
                disableConfirm();
            } else {
                enableConfirm();
                // Overrides the text set just above with an upper bound. For example, first = 1
                // shows "< 2".
                durationText.setText("< " + (callTime.first + 1));
                durationText.setTextColor(appContext.getResources().getColor(R.color.color_F63737));
                durationUnitText.setTextColor(appContext.getResources().getColor(R.color.color_F63737));
            }
        } else {
            // Stops any running prompt animation before hiding it, so a later value of 3 or more
            // leaves nothing animating.
            creditInsufficientView.clearAnimation();
            promptLayout.setVisibility(View.GONE);
            enableConfirm();
            durationText.setTextColor(durationTextColors);
            durationUnitText.setTextColor(durationUnitTextColors);
        }
    }

    /**
     * Unlike beginLoading, this leaves the confirm button's clickability alone. setUpListeners
     * pairs it with disableConfirm.
     */
    private void showLoading() {
        loadingWheel.setVisibility(View.VISIBLE);
        loadSuccessLayout.setVisibility(View.GONE);
        loadingWheel.spin();
    }

    /**
     * Only blocks clicks and greys the background. The listener stays attached, so a later
     * setClickable(true) alone makes the button live again.
     */
    private void disableConfirm() {
        confirmLayout.setClickable(false);
        confirmLayout.setBackgroundResource(R.drawable.rl_gray);
    }


    /**
     * Shows the rate text from the helper's first pair. A null pair or empty text keeps the
     * current value.
     */
    private void bindRate(CalleeInfo calleeInfo) {
        Pair<Long, String> callTime = CallKeyPairs.buildKeyPairFirst(calleeInfo);
        if (null == callTime) return;
        if (!TextUtils.isEmpty(callTime.second))
            rateText.setText(callTime.second);
    }

    private void showLoadedState() {
        hideLoading();
        enableConfirm();
    }

    /**
     * A marquee only scrolls on a single-line view that is selected and focusable. A repeat limit
     * of -1 makes it scroll forever.
     */
    private void enableMarquee() {
        phoneNumberText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        phoneNumberText.setMarqueeRepeatLimit(-1);
        phoneNumberText.setSingleLine(true);
        phoneNumberText.setSelected(true);
        phoneNumberText.setFocusable(true);
        phoneNumberText.setFocusableInTouchMode(true);
    }

    /**
     * Also makes confirm unclickable, but keeps its current background.
     */
    private void beginLoading() {
        loadingWheel.setVisibility(View.VISIBLE);
        loadSuccessLayout.setVisibility(View.GONE);
        confirmLayout.setClickable(false);
        loadingWheel.spin();
    }

    /**
     * Runs only when no contact name was bound. An empty nickname hides the view with INVISIBLE,
     * which keeps its space in the layout.
     */
    private void bindCalleeNickname(CalleeInfo calleInfo) {
        if (nicknameBound) return;
        String nickname = calleInfo.getNickname();
        if (!TextUtils.isEmpty(nickname)) {
            nicknameText.setText(nickname);
            nicknameText.setVisibility(View.VISIBLE);
        } else {
            nicknameText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Entry point. It must be called once after construction, and views must be bound before
     * listeners, since setUpListeners uses every view field.
     */
    public void initialize() {
        bindViews(rootView);
        setUpListeners();
    }

    /**
     * Result of the callee info fetch. On success, it picks a SIP server from the info and waits
     * for the SIP registration state before publishing the info.
     */
    private com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<CalleeInfo> calleeInfoCallback = new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<CalleeInfo>() {
        @Override
        public void onTask(final Task<CalleeInfo> destGatherRecovery) {
            // Drops the result when the dialog or its activity is gone, so no view is touched
            // after the screen closes.
            if (null == dialogFragment || null == dialogFragment.getActivity() || dialogFragment.getActivity().isFinishing()) {
                return;
            }
            if (null == destGatherRecovery || !destGatherRecovery.isSuccessful()) {
                hideLoadingAndDisable();
                if (null == destGatherRecovery || null == appContext || null == dialogFragment || null == dialogFragment.getActivity() || !dialogFragment.isAdded())
                    return;
                // Code 3 shows the error layout. Codes 23 and 27 each show their own long toast.
                // Any other code only leaves loading hidden and confirm disabled.
                switch (destGatherRecovery.getErrorCode()) {
                    case 3:
                        errorLayout.setVisibility(View.VISIBLE);
                        return;
                    case 23:
                        com.torneria.freecall.common.ui.widget.ToastHelper.showLongToast(BaseApplication.Companion.KiloTaggingCoalescing(), false, R.string.dialog_call_confirm_error_23);
                        return;
                    case 27:
                        com.torneria.freecall.common.ui.widget.ToastHelper.showLongToast(BaseApplication.Companion.KiloTaggingCoalescing(), false, R.string.dialog_call_confirm_error_27);
                        return;
                }
            } else {
                final CalleeInfo info = destGatherRecovery.getResult();
                // Server selection starts before waiting on registration, so the registration
                // result reflects the chosen server.
                SipServerTester.selectOptimalServer(info.getSipServers(), info.isUseTls());
                // MediatorLiveData throws if the same source is added again with a different
                // observer. Removing it first lets a repeat success register afresh.
                calleeLiveData.removeSource(SipRegistrar.registrationResult);
                calleeLiveData.addSource(SipRegistrar.registrationResult, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer sipNetworkState) {
                        // 1: SIP reachable, 3: SIP error
                        if (sipNetworkState == 1) {
                            // The info reaches the view observer only when registration reports 1.
                            // A 3 shows a toast, and any other value is ignored.
                            calleeLiveData.setValue(info);
                        } else if (sipNetworkState == 3) {
                            com.torneria.freecall.common.ui.widget.ToastHelper.showLongToast(
                                    BaseApplication.Companion.KiloTaggingCoalescing(),
                                    false, R.string.dialog_call_confirm_error_sip_error);
                        }
                    }
                });
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_confirm_region_view:
                // Opens the picker on the number's current region. The choice comes back through
                // onRegionClick, which keeps this reference so it can dismiss the picker.
                regionPickDialog = RegionPickDialog.showDialog(
                        callee.contact.phoneNumber.getRegionCode(),
                        dialogFragment.getActivity(), CallConfirmPresenter.this);
                break;
            case R.id.cancel_call_confirm_imageView:
                dialogFragment.dismissAllowingStateLoss();
                break;
            case R.id.confirm_call_confirm_relativeLayout:
                // Requires a logged-in user. If no own numbers are stored, the call is validated
                // and started directly. Otherwise the view flipper moves on to its next view.
                com.torneria.freecall.auth.LoginChecker.checkLogin(dialogFragment.getContext(),
                        new com.torneria.freecall.auth.LoginChecker.LoginCallback() {
                            @Override
                            public void onLoggedIn() {
                                com.torneria.freecall.secondnumber.bean.OwnNumbersResponse ownNumbers = com.torneria.freecall.secondnumber.SecondNumberUtils.loadOwnNumbersResponse();
                                List<OwnNumberBean> list;
                                if (ownNumbers == null || (list = ownNumbers.ownNumbers) == null || list.size() <= 0) {
                                    CallHelper.validateAndCall(
                                            (BaseActivity) dialogFragment.getActivity(),
                                            callee,
                                            new CallHelper.CallStartListener() {
                                                @Override
                                                public void onCallStart() {
                                                    // The call-start callback can arrive after the
                                                    // dialog is gone, so dismissal is guarded and any
                                                    // error from it is only printed.
                                                    try {
                                                        if (dialogFragment != null && dialogFragment.isAdded()) {
                                                            dialogFragment.dismissAllowingStateLoss();
                                                        }
                                                    } catch (Throwable e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                    );
                                } else {
                                    ViewFlipper viewFlipper = rootView.findViewById(R.id.view_flipper);
                                    CallConfirmViewUtils.flipToNext(viewFlipper);
                                }
                            }
                        });
                break;
            case R.id.edit_phone_call_confirm_imageView:
                try {
                    // Closes the dialog, returns to the call home screen, shows the dial pad, and
                    // passes it the region and the number as currently displayed, so the user can
                    // edit them.
                    dialogFragment.dismiss();
                    // hand the current region and number back for editing
                    HomeNavigator.launchCallHome(view.getContext());
                    DialPadManager.getInstance().notifyVisibilityChanged(true);
                    DialPadManager.getInstance().notifyNumberChanged(
                            new Pair<>(regionView.getRegion(),
                                    phoneNumberText.getText().toString()));
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                break;
            case R.id.prompt_call_confirm_linearLayout:
                // Opens the credit dialog and closes this one. With no break, control falls into
                // default, which only breaks.
                com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.EulerProductPredicates(dialogFragment.getActivity());
                dialogFragment.dismiss();
            default:
                break;
        }
    }

    /**
     * A null region keeps the current number and shows a toast. Otherwise the choice is persisted,
     * and the callee's region and calling codes are overwritten in place. The number check then
     * runs again, which through phoneNumberCallback reloads the callee info.
     */
    @Override
    public void onRegionClick(Country region) {
        if (null != regionPickDialog) regionPickDialog.dismiss();
        if (null == region) {
            com.torneria.freecall.common.ui.widget.ToastHelper.showLongToast(appContext, false, appContext.getResources().getString(R.string.dialog_call_confirm_region));
            return;
        }

        StorageFacade.put("sp_key_call_user_select_region_code", region.getCode());
        regionView.setRegion(region);

        callee.contact.phoneNumber.setRegionCode(region.getCode());
        callee.contact.phoneNumber.setCountryCode(region.getCallingCode());

        com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.ChewaSymbolsDependency(callee.contact.phoneNumber,
                phoneNumberCallback);
    }
}
