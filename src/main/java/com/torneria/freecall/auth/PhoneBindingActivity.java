/*
 * Lets the user bind a phone number: pick a region, type the number, an optional password and an
 * SMS code, request the code, then bind. The view model holds the shared state as observable
 * values: a status code, the countdown, loading, the password-visibility flag, the chosen country
 * and a success flag. The observers registered in onCreate render that state into the views.
 * onClick checks the input, writes status codes that the error-hint observer turns into messages,
 * and calls the view model. onCreate must look up the views and get the view model before any
 * observer or listener is registered.
 */
package com.torneria.freecall.auth;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.auth.account.AccountViewModel;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.torneria.freecall.base.AnonWeeklyNeighbour.WindowUiUtils;
import com.torneria.freecall.common.auth.AuthManager;
import com.torneria.freecall.common.regionpicker.RegionPickDialog;
import com.torneria.freecall.common.ui.CommonActivity;
import com.torneria.freecall.common.ui.widget.LoadingDialogFragment;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.torneria.freecall.common.auth.FlagLoader;
import com.torneria.freecall.country.Country;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
import com.bribeza.base.AnonWeeklyNeighbour.TaskConstants;
import com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.BindCredit;

public class PhoneBindingActivity extends CommonActivity
        implements RegionPickDialog.SlabInsertsYesterday, View.OnClickListener {
    private EditText passwordInput;  // 密码输入框
    private TextView passwordErrorHint;  // 密码错误提示框
    private TextView sendSmsCodeButton;  // 发送短信验证码按钮
    private TextView bindPhoneButton;  // 绑定号码按钮
    private TextView smsCodeErrorHint;  // 短信验证码框下方错误提示
    private TextView phoneNumberErrorHint;  // 手机号码输入框下方错误提示
    private EditText phoneNumberInput;  // 号码输入框
    private LinearLayout regionNameInfo;  // 设置地区名
    private LinearLayout regionCodeInfo;  // 设置国家编号
    private TextView regionNameText;  // 地区名
    private TextView regionIsdCodeText;  // 国家编号
    private LoadingDialogFragment loadingDialog;  // 显示进度框
    private ImageView showPasswordImage;  // 显示、隐藏密码
    private RegionPickDialog regionPickDialog;  // 国家选择弹窗
    private com.torneria.freecall.common.SizeSwahiliIncorrect.CreditDialogConfig resultDialog;  // 显示业务办理结果
    private ImageView flagImage;  // 国家、地区对应的国旗图片
    private AccountViewModel viewModel;
    private EditText smsCodeInput;
    private ImageView closeBindingImage;
    /**
     * Shared by the password, phone and SMS inputs. Any edit sets the status code to 0, which
     * hides every error hint, so a stale message disappears as soon as the user starts correcting
     * a field.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            viewModel.setStatusCode(0);
        }
    };

    /**
     * 绑定手机号码
     */
    private void bindPhone(PhoneNumber phoneNumber, String password, String smsCode) {
        // The outcome arrives through the callback. On success the dialog is only built here;
        // observeBindSuccess shows it once the flag is set. On failure only a toast is shown and
        // the status code is left as it was, so the inline hints do not change.
        viewModel.bindPhone(getApplicationContext(), phoneNumber, password, smsCode, new TaskCallback<BindCredit>() {
            @Override
            public void onTask(Task<BindCredit> response) {
                // Dismissing the result dialog finishes the activity, so closing it also leaves
                // the binding screen.
                if (response.isSuccessful()) {
                    // 绑定成功，关闭当前认证业务界面
                    resultDialog = new com.torneria.freecall.common.SizeSwahiliIncorrect.CreditDialogConfig()
                            .ThenCiphersStretching((int) response.getResult().getBindCredit())
                            .SugarLevelsAggregate(String.valueOf(response.getResult().getBindCredit()))
                            .ThemeGatewayGaussian(getString(R.string.string_common_success)).ClearColorsDetermine(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            });
                    // Always true here, since this runs only in the success branch. Set after
                    // resultDialog is built, as the observer shows it at once.
                    viewModel.setCodeSent(response.isSuccessful());
                } else {
                    // Error code 7 gets its own "user already exists" message; every other failure
                    // code falls through to the generic network-error toast.
                    if (response.getErrorCode() == 7) {
                        ToastHelper.showShortToast(getApplicationContext(), false, R.string.auth_error_user_already_exist);
                    } else {
                        ToastHelper.showShortToast(getApplicationContext(), false, R.string.fragment_auth_error_network_error_str);
                    }
                }
            }
        });
    }

    /**
     * 监听发送短信控制Timer
     */
    private void observeSendTimer() {
        // The countdown value drives the send button. At 0 the button reads "send again" and is
        // clickable again. At any other value, for example 45, it shows 45 followed by the seconds
        // string and ignores taps, which blocks repeated requests while the timer runs.
        viewModel.getCountdown().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer == 0) {
                    sendSmsCodeButton.setText(getString(R.string.fragment_auth_send_again));
                    sendSmsCodeButton.setClickable(true);
                } else {
                    sendSmsCodeButton.setText(
                            integer + getString(R.string.timer_second));
                    sendSmsCodeButton.setClickable(false);
                }
            }
        });
    }

    /**
     * 构造错误提示界面
     */
    private void observeErrorHints() {
        // Maps each status code to exactly one visible hint, or none. 0 comes from the text
        // watcher and initViewModel. 1001 and 1002 are set by onClick before any request. 101 and
        // 102 are set just before the bind or send request and hide all hints. 27 is set when the
        // validator reports failure.
        this.viewModel.getStatusCode().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                switch (integer) {
                    case 0:
                        // 无输入框出现错误情形
                        phoneNumberErrorHint.setVisibility(View.GONE);
                        passwordErrorHint.setVisibility(View.GONE);
                        smsCodeErrorHint.setVisibility(View.GONE);
                        break;
                    // 一般的错误提示
                    case 1001:
                        // 手机号码为空
                        phoneNumberErrorHint.setVisibility(View.VISIBLE);
                        passwordErrorHint.setVisibility(View.GONE);
                        smsCodeErrorHint.setVisibility(View.GONE);
                        phoneNumberErrorHint.setText(getString(R.string.auth_error_phone_empty));
                        break;
                    case 1002:
                        // 密码为空
                        passwordErrorHint.setVisibility(View.VISIBLE);
                        phoneNumberErrorHint.setVisibility(View.GONE);
                        smsCodeErrorHint.setVisibility(View.GONE);
                        passwordErrorHint.setText(getString(R.string.auth_error_password_empty));
                        break;
                    case 1003:
                        // 短信验证码为空
                        smsCodeErrorHint.setVisibility(View.VISIBLE);
                        phoneNumberErrorHint.setVisibility(View.GONE);
                        passwordErrorHint.setVisibility(View.GONE);
                        smsCodeErrorHint.setText(getString(R.string.auth_error_sms_code_empty));
                        break;
                    // Any code this switch does not list reaches default, which hides all three
                    // hints.
                    case 21:
                        // 密码错误
                        passwordErrorHint.setVisibility(View.VISIBLE);
                        phoneNumberErrorHint.setVisibility(View.GONE);
                        smsCodeErrorHint.setVisibility(View.GONE);
                        passwordErrorHint.setText(getString(R.string.auth_error_password_error));
                        break;
                    case 29:
                    case 7:
                        // 用户已经存在
                        phoneNumberErrorHint.setVisibility(View.VISIBLE);
                        passwordErrorHint.setVisibility(View.GONE);
                        smsCodeErrorHint.setVisibility(View.GONE);
                        phoneNumberErrorHint.setText(getString(R.string.auth_error_user_already_exist));
                        break;
                    // Cases 23 and 24 do not touch smsCodeErrorHint, so an SMS-code hint that is
                    // already showing stays visible next to the phone-number hint.
                    case 23:
                        // 手机号码不受支持
                        phoneNumberErrorHint.setVisibility(View.VISIBLE);
                        passwordErrorHint.setVisibility(View.GONE);
                        phoneNumberErrorHint.setText(getString(R.string.auth_error_phone_number_not_supported));
                        break;
                    case 24:
                        // 安全检测错误验证
                        phoneNumberErrorHint.setVisibility(View.VISIBLE);
                        passwordErrorHint.setVisibility(View.GONE);
                        phoneNumberErrorHint.setText(getString(R.string.auth_error_security_check_failure));
                        break;
                    case 26:
                        // 短信验证码过期
                        smsCodeErrorHint.setVisibility(View.VISIBLE);
                        phoneNumberErrorHint.setVisibility(View.GONE);
                        passwordErrorHint.setVisibility(View.GONE);
                        smsCodeErrorHint.setText(getString(R.string.auth_error_sms_code_expired));
                        break;
                    // Status 8 is the only place here that starts the countdown, so the timer
                    // observed in observeSendTimer only begins ticking after this code is posted.
                    case 8:
                        // 隐藏错误提示并启动Timer
                        phoneNumberErrorHint.setVisibility(View.GONE);
                        passwordErrorHint.setVisibility(View.GONE);
                        smsCodeErrorHint.setVisibility(View.GONE);
                        viewModel.startTimer();
                        break;
                    case 27:
                        // 手机号码格式错误
                        phoneNumberErrorHint.setVisibility(View.VISIBLE);
                        passwordErrorHint.setVisibility(View.GONE);
                        smsCodeErrorHint.setVisibility(View.GONE);
                        phoneNumberErrorHint.setText(getString(R.string.auth_error_phone_text_error));
                        break;
                    case 22:
                        // 短信验证码错误
                        smsCodeErrorHint.setVisibility(View.VISIBLE);
                        phoneNumberErrorHint.setVisibility(View.GONE);
                        passwordErrorHint.setVisibility(View.GONE);
                        smsCodeErrorHint.setText(getString(R.string.auth_error_sms_code_error));
                        break;
                    case 101:
                    case 102:
                        phoneNumberErrorHint.setVisibility(View.GONE);
                        passwordErrorHint.setVisibility(View.GONE);
                        smsCodeErrorHint.setVisibility(View.GONE);
                        break;
                    default:
                        phoneNumberErrorHint.setVisibility(View.GONE);
                        passwordErrorHint.setVisibility(View.GONE);
                        smsCodeErrorHint.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * 监听Loading框
     */
    private void observeLoading() {
        // Only the most recent dialog is kept in loadingDialog. A false or null value dismisses
        // that dialog, if one exists. If the loading state is false before any dialog was ever
        // shown, nothing happens.
        viewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    loadingDialog = LoadingDialogFragment.showLoading(PhoneBindingActivity.this);
                } else if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * 监听密码显示按钮
     */
    private void observePasswordVisibility() {
        // 显示、隐藏密码按钮初始化为隐藏状态
        viewModel.setPendingFlag(false);
        viewModel.getPendingFlag().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean pendingFlag) {
                if (pendingFlag) {
                    // 显示密码
                    showPasswordImage.setImageResource(R.mipmap.ic_visible);
                    // 显示密码
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // 隐藏密码
                    showPasswordImage.setImageResource(R.mipmap.ic_unvisible);
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * 监听国家、地区变化
     */
    private void observeUserInfo() {
        // Runs on every country change, both from onRegionClick and from any value the view model
        // already holds. The calling code gets a "+" prefix, so a calling code of 86 is shown as
        // "+86".
        viewModel.getUserInfo().observe(this, new Observer<Country>() {
            @Override
            public void onChanged(Country country) {
                // 国旗图片
                FlagLoader.loadFlag(getApplicationContext(), country.getCode(), flagImage);
                // 国家名
                regionNameText.setText(country.getName());
                // 手机号码前缀
                String isdCode = "+" + country.getCallingCode();
                regionIsdCodeText.setText(isdCode);
            }
        });
    }

    /**
     * 绑定事件监听回调
     */
    private void setListeners() {
        // All three inputs share one watcher, so editing any of them clears every hint, not only
        // the hint under that field.
        passwordInput.addTextChangedListener(inputWatcher);
        phoneNumberInput.addTextChangedListener(inputWatcher);
        smsCodeInput.addTextChangedListener(inputWatcher);
        // All taps go to this activity's onClick, which branches on the view id. The three region
        // views open the same picker.
        sendSmsCodeButton.setOnClickListener(this);
        regionNameInfo.setOnClickListener(this);
        regionCodeInfo.setOnClickListener(this);
        showPasswordImage.setOnClickListener(this);
        regionIsdCodeText.setOnClickListener(this);
        bindPhoneButton.setOnClickListener(this);
        closeBindingImage.setOnClickListener(this);
    }

    private void sendSmsCode(PhoneNumber phoneNumber, String type) {
        viewModel.signInWithPhoneCode(phoneNumber, type);
    }

    /**
     * The dialog is shown only when the flag is true and resultDialog has already been built by
     * the bindPhone success branch. That is why bindPhone builds the dialog before it sets the
     * flag.
     */
    private void observeBindSuccess() {
        viewModel.getCodeSent().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                if (flag && resultDialog != null) {
                    com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.LinesNotifyPerformed(PhoneBindingActivity.this, resultDialog, 0L);
                }
            }
        });
    }

    private void initViewModel() {
        // The view model is scoped to this activity, so its state survives configuration changes.
        // The status code is reset to 0 so that a code left from an earlier use does not show a
        // hint on entry.
        viewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
        // 重置状态码
        viewModel.setStatusCode(0);
    }

    private void initData() {
        // Hides the password row and its divider when AuthManager reports that no password is
        // needed. onClick follows the same setting: it skips the empty-password check and sends an
        // empty password.
        if (AuthManager.getInstance().isPasswordNotRequired()) {
            findViewById(R.id.ll_bind_phone_pwd).setVisibility(View.GONE);
            findViewById(R.id.divider_bind_phone_pwd).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_bind_phone_pwd).setVisibility(View.VISIBLE);
            findViewById(R.id.divider_bind_phone_pwd).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化成员变量
     */
    private void initView() {
        // Every view field is filled here. The observers and listeners set up later in onCreate
        // assume that these lookups have already happened.
        regionNameInfo = findViewById(R.id.region_name_info);
        regionCodeInfo = findViewById(R.id.region_code_info);
        regionNameText = findViewById(R.id.region_name);
        regionIsdCodeText = findViewById(R.id.region_isd_code);
        phoneNumberInput = findViewById(R.id.phone_number);
        passwordInput = findViewById(R.id.password);
        flagImage = findViewById(R.id.flag);
        closeBindingImage = findViewById(R.id.close_binding);
        showPasswordImage = findViewById(R.id.show_password);
        sendSmsCodeButton = findViewById(R.id.send_sms_code);
        phoneNumberErrorHint = findViewById(R.id.phone_number_error_hint);
        passwordErrorHint = findViewById(R.id.password_error_hint);
        smsCodeErrorHint = findViewById(R.id.sms_code_error_hint);
        smsCodeInput = findViewById(R.id.sms_code);
        bindPhoneButton = findViewById(R.id.bind_phone);
    }

    @Override
    public void onRegionClick(Country country) {
        // Storing the country in the view model triggers observeUserInfo to refresh the flag, name
        // and calling code. The dialog reference is cleared after dismissing it, so a later pick
        // does not dismiss a stale dialog.
        viewModel.setUserInfo(country);
        if (regionPickDialog != null) {
            regionPickDialog.dismiss();
            regionPickDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        // The number is parsed for every click, including close and region taps, using the
        // currently selected country. It stays null when the phone field is empty, and the send
        // and bind branches treat null as status 1001.
        PhoneNumber numberWithCoutry = null;
        InputValidator validator = new InputValidator(viewModel);
        if (!TextUtils.isEmpty(phoneNumberInput.getText().toString())) {
            numberWithCoutry = com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.IoEnabledExposures(viewModel.getUserInfo().getValue(), phoneNumberInput.getText().toString());
        }
        switch (v.getId()) {
            case R.id.close_binding:
                finish();
                break;
            case R.id.send_sms_code:
                if (numberWithCoutry == null) {
                    viewModel.setStatusCode(1001);
                    return;
                }
                // numberWithCoutry is assigned twice, so it is not effectively final and cannot be
                // captured by the anonymous callback. This final copy is what the callback uses.
                PhoneNumber finalNumberWithCoutry = numberWithCoutry;
                // The SMS request is made only if the validator reports success. Status 102 clears
                // the hints first. A failed validation shows the format error, 27, under the phone
                // field.
                validator.validatePhoneAndPassword(numberWithCoutry, passwordInput.getText().toString(), new TaskCallback<TaskConstants>() {
                    @Override
                    public void onTask(@NonNull Task<TaskConstants> response) {
                        if (response.isSuccessful()) {
                            viewModel.setStatusCode(102);
                            sendSmsCode(finalNumberWithCoutry, "bind");
                        } else {
                            viewModel.setStatusCode(27);
                        }
                    }
                });
                break;
            case R.id.bind_phone:
                if (numberWithCoutry == null) {
                    viewModel.setStatusCode(1001);
                    return;
                }
                // 密码为空
                if (!AuthManager.getInstance().isPasswordNotRequired() && TextUtils.isEmpty(passwordInput.getText().toString())) {
                    viewModel.setStatusCode(1002);
                    return;
                }
                PhoneNumber finalNumberWithCoutry1 = numberWithCoutry;
                // The validator checks the number together with the SMS code. On success, status
                // 101 clears the hints and the bind request is sent, with an empty string as the
                // password when none is required.
                validator.validatePhoneAndSmsCode(numberWithCoutry, smsCodeInput.getText().toString(), new TaskCallback<TaskConstants>() {
                    @Override
                    public void onTask(@NonNull Task<TaskConstants> response) {
                        if (response.isSuccessful()) {
                            viewModel.setStatusCode(101);
                            bindPhone(finalNumberWithCoutry1,
                                    AuthManager.getInstance().isPasswordNotRequired() ? "" : passwordInput.getText().toString(),
                                    smsCodeInput.getText().toString());
                        } else {
                            viewModel.setStatusCode(27);
                        }
                    }
                });
                break;
            case R.id.show_password:
                // Toggles the visibility flag, which observePasswordVisibility applies to the
                // field. Changing the transformation method can move the cursor, so the next line
                // puts it back at the end of the text.
                viewModel.setPendingFlag(!viewModel.getPendingFlag().getValue());
                // 设置显示位置在输入密码末端
                passwordInput.setSelection(passwordInput.getText().length());
                break;
            case R.id.region_name_info:
            case R.id.region_isd_code:
            case R.id.region_code_info:
                // The current region code is passed in. The dialog is kept so onRegionClick can
                // dismiss it.
                regionPickDialog = RegionPickDialog.showDialog(viewModel.getUserInfo().getValue().getCode(), PhoneBindingActivity.this, PhoneBindingActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Views come first, then the view model, then the observers that read
        // both. setPendingFlag runs before onClick can toggle it, and initData runs last to show
        // or hide the password row.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_binding);
        WindowUiUtils.setTranslucentStatusBar(getWindow(), true);
        initView();
        initViewModel();
        observeUserInfo();
        observeSendTimer();
        observeErrorHints();
        observePasswordVisibility();
        observeLoading();
        observeBindSuccess();
        setListeners();
        initData();
    }

}
