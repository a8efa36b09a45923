/*
 * Drives one mail page picked from the shared activity view model's current page (sign in, reset,
 * bind or register) by mapping taps to AccountViewModel calls and mapping that view model's
 * LiveData back onto views. Lifecycle order matters: onCreateView inflates rootView, onViewCreated
 * finds the views and creates the Facebook callback manager, and onActivityCreated reads the page,
 * wires observers and only then attaches listeners. Every input error is published as an integer
 * status code on registerViewModel, and observeRegisterState alone turns that code into hint
 * visibility, so click handlers and the text watcher never touch hints directly. Google and
 * Facebook results come back through onActivityResult.
 */
package com.torneria.freecall.auth.mail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.common.report.biz.AuthReportUtils;
import com.torneria.freecall.auth.InputValidator;
import com.torneria.freecall.auth.account.AccountViewModel;
import com.torneria.freecall.auth.account.AuthSharedViewModel;
import com.torneria.freecall.auth.google.GoogleSignInHelper;
import com.torneria.freecall.base.base.BaseFragment;
import com.torneria.freecall.common.ui.widget.LoadingDialogFragment;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * The mail pages of AuthMailActivity, the page its AuthSharedViewModel holds: 1 sign in with mail and
 * password (leads to 2 and 3), 2 sign up with an emailed verification code, 3 reset the password with
 * one, 4 bind a mail to the signed-in account (result back to the caller). Google and Facebook
 * shortcuts on the first three. All error hints are driven by the status code held in registerViewModel.
 */
public class RegisterMailFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Created in onViewCreated, given to the Facebook LoginManager in registerFacebookCallback,
     * and fed activity results by onActivityResult; null before onViewCreated, which the null
     * check there allows for.
     */
    private CallbackManager callbackManager;
    /**
     * Set only by a successful Facebook login; loginWithFacebook uses it to skip a new login while
     * it is still unexpired.
     */
    private AccessToken accessToken;
    /**
     * Read permissions passed to the Facebook login; filled on each Facebook tap, not in the
     * constructor.
     */
    private List<String> permissions;
    /**
     * Scoped to this fragment, so its status code, countdown, loading and password-visibility
     * LiveData belong to this page alone.
     */
    private AccountViewModel registerViewModel;
    private AuthSharedViewModel sharedViewModel;
    private TextView registerInButton;
    private TextView finishButton;
    private EditText mailAccountInput;
    private EditText passwordInput;
    private EditText smsCodeInput;
    private View rootView;
    private TextView sendSmsCodeButton;
    private TextView mailAccountErrorHint;
    private TextView passwordErrorHint;
    private TextView smsCodeErrorHint;
    private ImageView hidePasswordButton;
    private ImageView showPasswordButton;
    private View mailLoginView;
    private View googleLoginButton;
    private View facebookLoginButton;
    private View backButton;
    /**
     * The currently shown loading dialog, or null; the loading observer dismisses it before
     * showing another, so at most one is held.
     */
    private LoadingDialogFragment loadingDialog = null;
    /**
     * Page index copied once from the shared view model in initViewModel; it decides visible
     * views, button texts, the request made on submit and what back does.
     */
    private int page;
    /**
     * True from a bind submit until the next time loading reports not-loading, which is when the
     * observer decides whether to close the activity.
     */
    private boolean bindSent;

    public RegisterMailFragment() {
        super();
        permissions = new ArrayList<>();
    }

    private void startGoogleSignIn() {
        GoogleSignInHelper.startSignIn(this);
    }

    /**
     * Turns the Google sign-in task into an id token for registerViewModel.loginWithGoogle;
     * getResult throws ApiException when sign-in failed.
     */
    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String idToken = account.getIdToken();
            registerViewModel.loginWithGoogle(idToken);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            String detailInfo = "signInResult:failed code=" + e.getStatusCode() + completedTask.getException().toString();
            // Status 12501 ends silently; any other failure code is reported under "google" and
            // shown as an unknown-error toast.
            if (e.getStatusCode() != 12501) {
                // 用户非手动取消导致的google调起失败，需要打点记录
                AuthReportUtils.reportActionResult("google", e.getStatusCode(), getContext());
                ToastHelper.showShortToast(getContext(), Boolean.FALSE, R.string.unknown_error);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by all three inputs: any edit resets the status code to 0, which makes
     * observeRegisterState hide every error hint as soon as the user types.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            registerViewModel.setStatusCode(0);
        }
    };

    /**
     * The countdown value drives the send-code button: for example 30 shows "30" plus the seconds
     * suffix on a disabled background and ignores taps, and 0 restores the send-again text and
     * makes it tappable again.
     */
    private void observeSmsCountdown() {
        registerViewModel.getCountdown().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer time) {
                if(0 == time) {
                    sendSmsCodeButton.setText(getString(R.string.fragment_auth_send_again));
                    sendSmsCodeButton.setClickable(true);
                    sendSmsCodeButton.setBackground(getResources().getDrawable(R.drawable.radius_gradient_button));
                } else {
                    sendSmsCodeButton.setText(time + getString(R.string.timer_second));
                    sendSmsCodeButton.setClickable(false);
                    sendSmsCodeButton.setBackground(getResources().getDrawable(R.drawable.btn_disable_bg));
                }
            }
        });
    }

    /**
     * Single place mapping status codes to hints: 0 and unknown codes hide all three; each error
     * code shows one hint with its message and hides the others.
     */
    private void observeRegisterState() {
        registerViewModel.getStatusCode().observe(
            this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer statusCode) {
                    switch (statusCode) {
                        case 0: {
                            mailAccountErrorHint.setVisibility(View.GONE);
                            passwordErrorHint.setVisibility(View.GONE);
                            smsCodeErrorHint.setVisibility(View.GONE);
                            break;
                        }
                        case 1001: {
                            mailAccountErrorHint.setVisibility(View.VISIBLE);
                            passwordErrorHint.setVisibility(View.GONE);
                            smsCodeErrorHint.setVisibility(View.GONE);
                            mailAccountErrorHint.setText(getString(R.string.auth_error_mail_empty));
                            break;
                        }
                        case 1002: {
                            passwordErrorHint.setVisibility(View.VISIBLE);
                            mailAccountErrorHint.setVisibility(View.GONE);
                            smsCodeErrorHint.setVisibility(View.GONE);
                            passwordErrorHint.setText(getString(R.string.auth_error_password_empty));
                            break;
                        }
                        case 1003: {
                            smsCodeErrorHint.setVisibility(View.VISIBLE);
                            mailAccountErrorHint.setVisibility(View.GONE);
                            passwordErrorHint.setVisibility(View.GONE);
                            smsCodeErrorHint.setText(R.string.auth_error_sms_code_empty);
                            break;
                        }
                        // Codes 1005, 23 and 24 set only the mail and password hints, so the code
                        // hint keeps whatever visibility it already had.
                        case 1005: {
                            passwordErrorHint.setVisibility(View.VISIBLE);
                            mailAccountErrorHint.setVisibility(View.GONE);
                            passwordErrorHint.setText(getString(R.string.fragment_auth_error_text_password));
                            break;
                        }
                        case 7: {
                            mailAccountErrorHint.setVisibility(View.VISIBLE);
                            passwordErrorHint.setVisibility(View.GONE);
                            smsCodeErrorHint.setVisibility(View.GONE);
                            mailAccountErrorHint.setText(getString(R.string.auth_error_user_already_exist));
                            break;
                        }
                        // Code 8 clears the hints and starts the view model's timer, whose ticks
                        // reach the send-code button through observeSmsCountdown.
                        case 8: {
                            mailAccountErrorHint.setVisibility(View.GONE);
                            passwordErrorHint.setVisibility(View.GONE);
                            smsCodeErrorHint.setVisibility(View.GONE);
                            registerViewModel.startTimer();
                            break;
                        }
                        case 21: {
                            passwordErrorHint.setVisibility(View.VISIBLE);
                            mailAccountErrorHint.setVisibility(View.GONE);
                            smsCodeErrorHint.setVisibility(View.GONE);
                            passwordErrorHint.setText(getString(R.string.auth_error_password_error));
                            break;
                        }
                        case 22: {
                            smsCodeErrorHint.setVisibility(View.VISIBLE);
                            mailAccountErrorHint.setVisibility(View.GONE);
                            passwordErrorHint.setVisibility(View.GONE);
                            smsCodeErrorHint.setText(getString(R.string.auth_error_sms_code_error));
                            break;
                        }
                        case 23: {
                            mailAccountErrorHint.setVisibility(View.VISIBLE);
                            passwordErrorHint.setVisibility(View.GONE);
                            mailAccountErrorHint.setText(getString(R.string.auth_error_mail_not_supported));
                            break;
                        }
                        case 24: {
                            mailAccountErrorHint.setVisibility(View.VISIBLE);
                            passwordErrorHint.setVisibility(View.GONE);
                            mailAccountErrorHint.setText(getString(R.string.auth_error_security_check_failure));
                            break;
                        }
                        case 26: {
                            smsCodeErrorHint.setVisibility(View.VISIBLE);
                            mailAccountErrorHint.setVisibility(View.GONE);
                            passwordErrorHint.setVisibility(View.GONE);
                            smsCodeErrorHint.setText(getString(R.string.auth_error_sms_code_expired));
                            break;
                        }
                        case 27: {
                            mailAccountErrorHint.setVisibility(View.VISIBLE);
                            passwordErrorHint.setVisibility(View.GONE);
                            smsCodeErrorHint.setVisibility(View.GONE);
                            mailAccountErrorHint.setText(getString(R.string.auth_error_mail_text_error));
                            break;
                        }
                        case 29: {
                            mailAccountErrorHint.setVisibility(View.VISIBLE);
                            passwordErrorHint.setVisibility(View.GONE);
                            smsCodeErrorHint.setVisibility(View.GONE);
                            mailAccountErrorHint.setText(getString(R.string.auth_error_user_already_exist));
                            break;
                        }
                        // 101 and 102 are the in-flight codes set by onClick before a request;
                        // they fall through to default and clear the hints like any unknown code.
                        case 101:
                        case 102:
                        default: {
                            mailAccountErrorHint.setVisibility(View.GONE);
                            passwordErrorHint.setVisibility(View.GONE);
                            smsCodeErrorHint.setVisibility(View.GONE);
                            break;
                        }
                    }
                }
            }
        );
    }

    /**
     * Must run after onViewCreated has created callbackManager, since the callback is registered
     * against it and only receives results that onActivityResult forwards.
     */
    private void registerFacebookCallback() {
        LoginManager.getInstance().registerCallback(callbackManager,
            new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // Kept so a later Facebook tap can skip logging in again while this token has
                    // not expired.
                    accessToken = loginResult.getAccessToken();
                    // 调用registerViewModel的loginWithFacebook方法，触发FacebookAuth登录注册
                    registerViewModel.loginWithFacebook(accessToken.getToken());
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(FacebookException exception) {
                    AuthReportUtils.reportActionError("facebook", exception.toString(), getContext());
                    ToastHelper.showShortToast(getContext(), Boolean.FALSE, "error" + exception.toString());
                }
            }
        );
    }

    /**
     * Setting the flag to false before observing makes the password start masked with only the
     * show icon visible; the icons' taps flip the flag, and the observer swaps icons and
     * transformation method.
     */
    private void observePasswordVisibility() {
        registerViewModel.setPendingFlag(Boolean.FALSE);
        registerViewModel.getPendingFlag().observe(this,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isClick) {
                        if(isClick) {
                            hidePasswordButton.setVisibility(View.VISIBLE);
                            showPasswordButton.setVisibility(View.GONE);
                            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        } else {
                            showPasswordButton.setVisibility(View.VISIBLE);
                            hidePasswordButton.setVisibility(View.GONE);
                            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                    }
                }
        );
    }

    /**
     * Requests a code mailed to the address through signInWithPassword, with a type of "reset",
     * "bind" or "register" picked by onClick from the page.
     */
    private void sendSmsCode(String mailAccount, String type) {
        registerViewModel.signInWithPassword(mailAccount, type);
    }

    /**
     * Used for the register page only; an empty password toasts and sends nothing, otherwise the
     * mail, password and code go to the view model.
     */
    private void registerWithMail(String mail, String password, String signcode) {
        if (TextUtils.isEmpty(password)) {
            ToastHelper.showShortToast(getContext(), Boolean.FALSE, R.string.auth_error_password_empty);
            return;
        }
        registerViewModel.registerWithMail(mail, password, signcode);
    }

    /**
     * Called last in onActivityCreated, after initViewModel has built registerViewModel, because
     * the text watcher and click handlers call into it.
     */
    private void initEvent() {
        mailAccountInput.addTextChangedListener(textWatcher);
        passwordInput.addTextChangedListener(textWatcher);
        smsCodeInput.addTextChangedListener(textWatcher);
        registerInButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        sendSmsCodeButton.setOnClickListener(this);
        showPasswordButton.setOnClickListener(this);
        hidePasswordButton.setOnClickListener(this);
        facebookLoginButton.setOnClickListener(this);
        googleLoginButton.setOnClickListener(this);
        rootView.findViewById(R.id.mail_to_register).setOnClickListener(this);
        rootView.findViewById(R.id.mail_to_reset).setOnClickListener(this);
    }

    /**
     * Needs rootView from onCreateView; every view field used elsewhere is assigned here, so it
     * must run before initViewModel and initEvent.
     */
    private void initView() {
        registerInButton = (TextView) rootView.findViewById(R.id.register_in);
        finishButton = (TextView) rootView.findViewById(R.id.finish);
        mailAccountInput = (EditText)rootView.findViewById(R.id.mail_account);
        passwordInput = (EditText)rootView.findViewById(R.id.password);
        smsCodeInput = (EditText)rootView.findViewById(R.id.sms_code);
        sendSmsCodeButton = (TextView) rootView.findViewById(R.id.send_sms_code);
        mailAccountErrorHint = (TextView) rootView.findViewById(R.id.mail_account_error_hint);
        passwordErrorHint = (TextView) rootView.findViewById(R.id.password_error_hint);
        smsCodeErrorHint = (TextView) rootView.findViewById(R.id.sms_code_error_hint);
        showPasswordButton = (ImageView)rootView.findViewById(R.id.show_password);
        hidePasswordButton = (ImageView)rootView.findViewById(R.id.hide_password);
        googleLoginButton = rootView.findViewById(R.id.google_login);
        facebookLoginButton = rootView.findViewById(R.id.facebook_login);
        mailLoginView = rootView.findViewById(R.id.mail_login);
        backButton = rootView.findViewById(R.id.img_back);
        // The mail_login container starts hidden on every page and nothing in this class shows it
        // again.
        mailLoginView.setVisibility(View.GONE);
    }

    /**
     * The shared view model comes from the activity so pages can switch each other;
     * registerViewModel comes from this fragment and starts at status 0 so no hint shows on entry.
     */
    private void initViewModel() {
        sharedViewModel = ViewModelProviders.of(getActivity()).get(AuthSharedViewModel.class);
        registerViewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
        registerViewModel.setStatusCode(0);
        Integer current = sharedViewModel.getCurrentFragmentLiveData().getValue();
        // With no current page set, the fragment behaves as the register page.
        page = current == null ? AuthSharedViewModel.INDEX_REGISTER : current;
        // Sign in needs no code, so the code input and send button hide and the links to register
        // and reset appear instead.
        if (page == AuthSharedViewModel.INDEX_SIGN_IN) {
            smsCodeInput.setVisibility(View.GONE);
            sendSmsCodeButton.setVisibility(View.GONE);
            rootView.findViewById(R.id.mail_to_register).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.mail_to_reset).setVisibility(View.VISIBLE);
        }
        if (page == AuthSharedViewModel.INDEX_BIND) {
            googleLoginButton.setVisibility(View.GONE);
            facebookLoginButton.setVisibility(View.GONE);
        }
        // Submit text by page: sign in, reset and bind each get their own string, anything else
        // gets the register text.
        registerInButton.setText(page == AuthSharedViewModel.INDEX_SIGN_IN ? R.string.auth_phone_sign_in
                : page == AuthSharedViewModel.INDEX_RESET ? R.string.auth_phone_reset
                : page == AuthSharedViewModel.INDEX_BIND ? R.string.auth_mail_bind : R.string.register_in);
        // On sign in and bind the finish button reads as close, matching onClick, where those
        // pages finish the activity; other pages label it as going to sign in.
        finishButton.setText(page == AuthSharedViewModel.INDEX_SIGN_IN || page == AuthSharedViewModel.INDEX_BIND ? R.string.tv_close : R.string.auth_mail_to_sign_in);
        registerViewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // Any old dialog is dismissed first, so a true value never stacks dialogs and a
                // false or null value simply removes the current one.
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                if (null != loading && loading) {
                    loadingDialog = LoadingDialogFragment.showLoading(RegisterMailFragment.this.getActivity());
                } else if (bindSent) {
                    // A bound mail closes the page with its result; a refusal keeps it with its hint.
                    bindSent = false;
                    // Success is read as the status code being exactly 0 when loading ends; any
                    // other value, including null, leaves the activity open.
                    if (Integer.valueOf(0).equals(registerViewModel.getStatusCode().getValue())) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }
            }
        });

    }

    /**
     * An unexpired held token returns early with no new login; otherwise the tap is reported and
     * the Facebook login starts with this fragment as host.
     */
    private void loginWithFacebook() {
        permissions.add("public_profile");

        if (accessToken != null && !accessToken.isExpired()) {
            return;
        }
        AuthReportUtils.reportAction("facebook", getContext());
        LoginManager.getInstance().logInWithReadPermissions(this, permissions);
    }

    /**
     * By this point onViewCreated has found the views and created callbackManager, which
     * initViewModel and registerFacebookCallback depend on.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewModel();
        observeSmsCountdown();
        observeRegisterState();
        observePasswordVisibility();
        registerFacebookCallback();
        initEvent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Google request code gets its result here; every other request code goes to the
        // Facebook callback manager, which calls the callback registered in
        // registerFacebookCallback.
        if (requestCode == GoogleSignInHelper.REQUEST_CODE_GOOGLE_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);
        } else if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Dispatches every tap wired in initEvent; errors are never shown here directly but set as a
     * status code for observeRegisterState to render.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Checks run in a fixed order and stop at the first failure: empty mail 1001, empty
            // password 1002, empty code 1003, bad password 1005, bad mail 27; for example a valid
            // mail with a blank password gives 1002 without checking the code, and each failure is
            // reported under "mail_sign_up" whatever the page.
            case R.id.register_in: {
                // log sign up with mail event
                AuthReportUtils.reportAction("mail_sign_up", view.getContext());
                // Input validate
                if (TextUtils.isEmpty(mailAccountInput.getText().toString().trim())) {
                    // log sign up with mail error
                    AuthReportUtils.reportActionResult("mail_sign_up", 1001, view.getContext());
                    registerViewModel.setStatusCode(1001);
                    return;
                }
                if (TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
                    // log sign up with mail error
                    AuthReportUtils.reportActionResult("mail_sign_up", 1002, view.getContext());
                    registerViewModel.setStatusCode(1002);
                    return;
                }
                // The code is required on every page except sign in, where its input is hidden.
                if (page != AuthSharedViewModel.INDEX_SIGN_IN && TextUtils.isEmpty(smsCodeInput.getText().toString().trim())) {
                    // log sign up with mail error
                    AuthReportUtils.reportActionResult("mail_sign_up", 1003, view.getContext());
                    registerViewModel.setStatusCode(1003);
                    return;
                }
                if (!InputValidator.isValidPassword(passwordInput.getText().toString().trim())) {
                    // log sign up with mail error
                    AuthReportUtils.reportActionResult("mail_sign_up", 1005, view.getContext());
                    registerViewModel.setStatusCode(1005);
                    return;
                }
                if (!InputValidator.isValidEmail(mailAccountInput.getText().toString().trim())) {
                    // log sign up with mail error
                    AuthReportUtils.reportActionResult("mail_sign_up", 27, view.getContext());
                    registerViewModel.setStatusCode(27);
                    return;
                }

                // Marks the request as in flight, which clears all hints; mail and password are
                // trimmed, while the code is passed as typed.
                registerViewModel.setStatusCode(101);
                String mail = mailAccountInput.getText().toString().trim();
                String password = passwordInput.getText().toString().trim();
                if (page == AuthSharedViewModel.INDEX_SIGN_IN) {
                    registerViewModel.loginWithMail(mail, password);
                } else if (page == AuthSharedViewModel.INDEX_RESET) {
                    registerViewModel.resetPasswordWithMail(mail, password, smsCodeInput.getText().toString());
                } else if (page == AuthSharedViewModel.INDEX_BIND) {
                    // Set before the call so the loading observer knows the next not-loading value
                    // ends a bind attempt.
                    bindSent = true;
                    registerViewModel.bindMail(view.getContext(), mail, password, smsCodeInput.getText().toString());
                } else {
                    registerWithMail(mail, password, smsCodeInput.getText().toString());
                }
                break;
            }
            // Only shown on the sign-in page; switching the shared page lets the activity show
            // another page, while this fragment's own page value stays as read in initViewModel.
            case R.id.mail_to_register:
            case R.id.mail_to_reset: {
                sharedViewModel.setCurrentPage(view.getId() == R.id.mail_to_register
                        ? AuthSharedViewModel.INDEX_REGISTER : AuthSharedViewModel.INDEX_RESET);
                break;
            }
            // Back and finish share one path: sign in and bind close the activity, otherwise a
            // back stack entry is popped if there is one, and only with an empty stack is the
            // shared page set to 1.
            case R.id.finish:
            case R.id.img_back: {
                // The sign-in and bind pages close the screen.
                if (page == AuthSharedViewModel.INDEX_SIGN_IN || page == AuthSharedViewModel.INDEX_BIND) {
                    getActivity().finish();
                    return;
                }
                if (null != getFragmentManager() && getFragmentManager().getBackStackEntryCount() > 0) {
                    getFragmentManager().popBackStack();
                    return;
                }
                sharedViewModel.setCurrentPage(1);
                break;
            }
            // Sending a code needs only a non-empty, valid mail; on success the status becomes
            // 102, and the request type follows the page, so both register and sign-in pages send
            // "register".
            case R.id.send_sms_code: {
                // Input validate
                if (TextUtils.isEmpty(mailAccountInput.getText().toString().trim())) {
                    registerViewModel.setStatusCode(1001);
                    return;
                }
                if (!InputValidator.isValidEmail(mailAccountInput.getText().toString().trim())) {
                    registerViewModel.setStatusCode(27);
                    return;
                }
                registerViewModel.setStatusCode(102);
                // 发送验证码到用户邮箱
                sendSmsCode(mailAccountInput.getText().toString().trim(), page == AuthSharedViewModel.INDEX_RESET ? "reset"
                        : page == AuthSharedViewModel.INDEX_BIND ? "bind" : "register");
                break;
            }
            // The flag change is rendered by observePasswordVisibility; moving the cursor to the
            // end afterwards keeps it at the end of the text.
            case R.id.show_password: {
                registerViewModel.setPendingFlag(Boolean.TRUE);
                // 将光标移动到尾部
                passwordInput.setSelection(passwordInput.getText().length());
                break;
            }
            case R.id.hide_password: {
                registerViewModel.setPendingFlag(Boolean.FALSE);
                // 将光标移动到尾部
                passwordInput.setSelection(passwordInput.getText().length());
                break;
            }
            case R.id.facebook_login: {
                loginWithFacebook();
                break;
            }
            case R.id.google_login: {
                startGoogleSignIn();
                break;
            }
        }
    }

    /**
     * Inflates without attaching, since the fragment system adds the returned view to parent;
     * rootView is kept for all later view lookups.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_auth_mail_register, parent, false);
        return rootView;
    }

    /**
     * initView needs rootView from onCreateView, and the callback manager must exist before
     * onActivityCreated registers the Facebook callback.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        callbackManager = CallbackManager.Factory.create();
    }
}
