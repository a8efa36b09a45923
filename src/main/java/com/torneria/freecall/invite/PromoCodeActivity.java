/*
 * Shows the user's own code for copying and lets them enter another user's promo code to claim an
 * invite reward. onCreate finds the views, sets the listeners, registers observers on the profile
 * and invite view models, and loads the user's code and any stored install invite code. Only then
 * does it observe rewardLiveData. applyPromoCode sends a code through one of two calls. Results
 * arrive on the primary or secondary events LiveData, whose observers either show error toasts or
 * push the credit into rewardLiveData. rewardLiveData's observer then shows the credit dialog.
 */
package com.torneria.freecall.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;
import com.torneria.freecall.base.AnonWeeklyNeighbour.WindowUiUtils;
import com.torneria.freecall.common.auth.AuthManager;
import com.bribeza.base.auth.bean.User;
import com.torneria.freecall.common.auth.profile.ProfileViewModel;
import com.torneria.freecall.common.ui.ToolbarCommonActivity;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.torneria.freecall.common.invite.response.InviteConfig;
import com.torneria.freecall.common.invite.response.InviteCredit;
import com.torneria.freecall.invite.repository.InviteRepository;
import com.torneria.freecall.invite.viewmodel.InviteInfoViewModel;
import com.torneria.freecall.NibMinderDecoration.ThrottleChecks;

import java.util.Date;

public class PromoCodeActivity extends ToolbarCommonActivity implements View.OnClickListener {

    /**
     * True only when the current user's profile has a bound phone. It is set by the user observer
     * and checked first in applyPromoCode.
     */
    private boolean isEligible;

    private TextView myCodeView;

    private EditText promoCodeInput;

    private InputMethodManager inputMethodManager;

    /**
     * The last trimmed code entered for applying. The fallback error toasts quote it.
     */
    private String promoCode;

    // Limit the change of promo code.
    private Long lastApplyTime = null;

    /**
     * The user's own code, set from the profile in initData and refreshed by the user observer.
     * applyPromoCode refuses it as a promo code.
     */
    private String userNickname;

    private TextView promptView;

    /**
     * The invite code stored at install, read once in initData. It is an empty string when there
     * is none.
     */
    private String savedInviteCode;

    /**
     * Collects successful results from both event streams so a single observer shows the dialog.
     * postValue lets either stream deliver from any thread.
     */
    private MutableLiveData<InviteCredit> rewardLiveData = new MutableLiveData<>();

    private void observeViewModels() {
        ProfileViewModel userViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        userViewModel.getCurrentUser().observe(this, new Observer<User>() {
            @Override
            public void onChanged(User user) {
                if (null == user) {
                    isEligible = false;
                    return;
                }
                // A user without a bound phone stays ineligible, so applying a code shows the bind
                // prompt instead of sending anything.
                isEligible = user.getUserProfile().isPhoneBound();

                userNickname = user.getUserProfile().getCode();
                myCodeView.setText(userNickname);
            }
        });

        InviteInfoViewModel inviteInfoViewModel = ViewModelProviders.of(this).get(InviteInfoViewModel.class);
        inviteInfoViewModel.getInviteConfigLiveData().observe(this, new Observer<InviteConfig>() {
            @Override
            public void onChanged(InviteConfig inviteConfig) {
                if (null != inviteConfig) {
                    promptView.setText(Html.fromHtml(getResources().getString(R.string.activity_invite_friends_prompt,
                            com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.PickSpecialBaselines(inviteConfig.getInviteDefaultCredit()))));
                }
            }
        });

        inviteInfoViewModel.getPrimaryEventsLiveData().observe(this, new Observer<Task<InviteCredit>>() {
            @Override
            public void onChanged(Task<InviteCredit> response) {
                int code = response.getErrorCode();
                if (code == 0) {
                    // On success the install reward is marked finished before the result is
                    // forwarded.
                    com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put("sp_key_invite_install_reward_invited_finish", true);
                    rewardLiveData.postValue(response.getResult());
                    return;
                }

                // Codes 31 and 32 only show a toast. Codes 33 and 35 also set the finish flag and
                // share one message. Any other code shows a message that quotes promoCode.
                switch (code) {
                    case 31:
                        ToastHelper.showShortToast(getApplicationContext(), false,
                                getString(R.string.activity_promo_code_error_31));
                        break;
                    case 32:
                        ToastHelper.showShortToast(getApplicationContext(), false,
                                getString(R.string.activity_promo_code_error_32));
                        break;
                    case 33:
                        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put("sp_key_invite_install_reward_invited_finish", true);
                        ToastHelper.showShortToast(getApplicationContext(), false,
                                getString(R.string.activity_promo_code_error_33));
                        break;
                    case 35:
                        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put("sp_key_invite_install_reward_invited_finish", true);
                        ToastHelper.showShortToast(getApplicationContext(), false,
                                getString(R.string.activity_promo_code_error_33));
                        break;
                    default:
                        ToastHelper.showShortToast(getApplicationContext(), false,
                                getString(R.string.activity_promo_code_now_available, promoCode));
                        break;
                }
            }
        });

        inviteInfoViewModel.getSecondaryEventsLiveData().observe(this, new Observer<Task<InviteCredit>>() {
            @Override
            public void onChanged(Task<InviteCredit> inviteV2InfoResponseApiResponse) {
                // This stream checks isSuccessful rather than error code 0 and never sets the
                // finish flag. Its toasts match the primary stream's toasts.
                if (inviteV2InfoResponseApiResponse.isSuccessful()) {
                    rewardLiveData.postValue(inviteV2InfoResponseApiResponse.getResult());
                } else {
                    switch (inviteV2InfoResponseApiResponse.getErrorCode()) {
                        case 31:
                            ToastHelper.showShortToast(getApplicationContext(), false,
                                    getString(R.string.activity_promo_code_error_31));
                            break;
                        case 32:
                            ToastHelper.showShortToast(getApplicationContext(), false,
                                    getString(R.string.activity_promo_code_error_32));
                            break;
                        case 33:
                            ToastHelper.showShortToast(getApplicationContext(), false,
                                    getString(R.string.activity_promo_code_error_33));
                            break;
                        case 35:
                            ToastHelper.showShortToast(getApplicationContext(), false,
                                    getString(R.string.activity_promo_code_error_33));
                            break;
                        default:
                            ToastHelper.showShortToast(getApplicationContext(), false,
                                    getString(R.string.activity_promo_code_now_available, promoCode));
                            break;
                    }
                }
            }
        });

    }

    private void hideKeyboard() {
        // Dropping focusability keeps the field from taking focus again until showKeyboard
        // restores it.
        promoCodeInput.setFocusable(false);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(promoCodeInput.getWindowToken(), 0);
        }
    }

    private void showKeyboard() {
        promoCodeInput.setFocusable(true);
        promoCodeInput.setFocusableInTouchMode(true);
        promoCodeInput.requestFocus();
        promoCodeInput.findFocus();
        inputMethodManager.showSoftInput(promoCodeInput, 2);
    }

    /**
     * The checks run in order: eligibility, cooldown since lastApplyTime, non-empty input, and
     * then which code was entered. Each failed check shows a toast and stops.
     */
    private void applyPromoCode() {
        if (!isEligible) {
            ToastHelper.showShortToast(getApplicationContext(), false,
                    getResources().getString(R.string.activity_promo_code_bind_prompt));
            return;
        }

        // lastApplyTime stays null until the first send through EchoServiceAuthorities, and it is
        // passed to ThrottleChecks.isCooldownElapsed as is.
        if (!ThrottleChecks.isCooldownElapsed(lastApplyTime)) {
            ToastHelper.showShortToast(getApplicationContext(), false,
                    getString(R.string.activity_promo_code_prompt_time));
            return;
        }
        // Stored in the field so that later error toasts can quote the exact code that was sent.
        promoCode = promoCodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(promoCode)) {
            ToastHelper.showShortToast(getApplicationContext(), false,
                    getString(R.string.activity_promo_code_enter_null));
            return;
        }

        // The stored install code takes its own path. Once the reward is finished it is refused
        // with the error 33 message. Otherwise it is claimed through LeaveVariantResolving without
        // stamping the cooldown.
        if (ThrottleChecks.isSameCode(promoCode, savedInviteCode)) {
            if (InviteHelper.isInviteRewardFinished()) {
                ToastHelper.showShortToast(getApplicationContext(), false,
                        getString(R.string.activity_promo_code_error_33));
            } else {
                com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().LeaveVariantResolving(getApplicationContext(), promoCode);
            }
        } else if (ThrottleChecks.isSameCode(promoCode, userNickname)) {
            ToastHelper.showShortToast(getApplicationContext(), false,
                    getString(R.string.activity_promo_code_error_32));
        } else {
            com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation().EchoServiceAuthorities(getApplicationContext(), promoCode);
            // Only this branch stamps the time, so the cooldown applies only to codes sent through
            // EchoServiceAuthorities.
            lastApplyTime = new Date().getTime();
            hideKeyboard();
        }
    }

    private void setupListeners() {
        inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The field starts empty, and initData may then prefill it with the stored install code.
        promoCodeInput.setText("");
        promoCodeInput.setOnClickListener(this);
        findViewById(R.id.invite_promo_code_relativeLayout).setOnClickListener(this);
        findViewById(R.id.apply_promo_relativeLayout).setOnClickListener(this);
        findViewById(R.id.copy_promo_code_relativeLayout).setOnClickListener(this);
    }

    /**
     * A null result shows nothing. Otherwise the points go into CreditDialogConfig both as an int
     * cast and in formatted form, with a success message quoting the count. For example, 300
     * points puts "300" into the message.
     */
    private void observeApplyResult() {
        this.rewardLiveData.observe(this, new Observer<InviteCredit>() {
            @Override
            public void onChanged(InviteCredit inviteV2Response) {
                if (null != inviteV2Response) {
                    long pointNum = inviteV2Response.getInviteCredit();

                    com.torneria.freecall.common.SizeSwahiliIncorrect.CreditDialogConfig alertDialogBuilder = new com.torneria.freecall.common.SizeSwahiliIncorrect.CreditDialogConfig()
                            .ThenCiphersStretching((int) pointNum)
                            .SugarLevelsAggregate(com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.PickSpecialBaselines(pointNum))
                            .ThemeGatewayGaussian(getResources().getString(R.string.activity_promo_code_apply_successful,
                                    String.valueOf(pointNum)));
                    com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.LinesNotifyPerformed(PromoCodeActivity.this, alertDialogBuilder,
                            100L);
                }
            }
        });
    }

    public static void open(@NonNull Context context) {
        Intent intent = new Intent(context, PromoCodeActivity.class);
        ActivityLauncher.IoEnabledExposures(context, intent);
    }

    private void initData() {
        InviteRepository.getInstance().refreshInviteConfig(getApplicationContext());

        userNickname = AuthManager.getInstance().getProfile().getCode();
        myCodeView.setText(userNickname);

        savedInviteCode = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getString("sp_key_invite_install_by_invite_code", "");
        // The stored code prefills the input only while the install reward is unfinished. After
        // that the user sees an empty field.
        if (!TextUtils.isEmpty(savedInviteCode) && !InviteHelper.isInviteRewardFinished()) {
            promoCodeInput.setText(savedInviteCode);
        }
    }

    private void initView() {
        WindowUiUtils.setLightStatusBar(getWindow(), true);
        WindowUiUtils.setLightNavigationBar(getWindow(), true);
        myCodeView = findViewById(R.id.code_promo_code_textView);
        promoCodeInput = findViewById(R.id.enter_promo_code_editText);
        promptView = findViewById(R.id.tv_invite_info);
    }

    @Override
    public void onClick(View view) {
        // One listener serves the input field and three layouts. The copy case copies whatever
        // myCodeView shows at that moment.
        switch (view.getId()) {
            case R.id.enter_promo_code_editText:
                showKeyboard();
                break;
            case R.id.invite_promo_code_relativeLayout:
                InviteHelper.openInvite(this, "promo_code");
                break;
            case R.id.apply_promo_relativeLayout:
                applyPromoCode();
                break;
            case R.id.copy_promo_code_relativeLayout:
                ClipboardHelper service = new ClipboardHelper(getApplicationContext());
                service.copyToClipboard(myCodeView.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_code);
        initView();
        setupListeners();
        observeViewModels();
        initData();
        // rewardLiveData is observed last. Because it is LiveData, a value posted before this
        // point is still delivered when the observer registers.
        observeApplyResult();
        setToolbarTitle(getResources().getString(R.string.activity_promo_code_title));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume drops focus from the input, so it regains focus only through the tap that
        // calls showKeyboard.
        if (null != promoCodeInput) {
            promoCodeInput.setFocusable(false);
            promoCodeInput.clearFocus();
        }
    }
}
