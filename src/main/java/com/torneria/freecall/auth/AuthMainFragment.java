/*
 * Offers three sign-in paths (Google, Facebook and visitor) and hands each result to
 * AuthFragmentViewModel. The lifecycle sets things up in order: onCreateView inflates the layout,
 * onViewCreated finds the buttons, and onActivityCreated creates the view model, registers the
 * Facebook callback and wires the clicks. Google and Facebook both return through
 * onActivityResult, which routes by request code. The view model's loading state drives a single
 * loading dialog.
 */
package com.torneria.freecall.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.auth.google.GoogleSignInHelper;
import com.torneria.freecall.auth.viewmodel.AuthFragmentViewModel;
import com.torneria.freecall.base.base.BaseFragment;
import com.torneria.freecall.common.report.biz.AuthReportUtils;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.torneria.freecall.common.ui.widget.LoadingDialogFragment;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class AuthMainFragment extends BaseFragment {

    private View mFacebookLogin;
    private View mGoogleLogin;
    private View mVisitorLogin;
    /**
     * Set on Facebook success; while it holds an unexpired token, further Facebook taps return
     * without starting a login.
     */
    private AccessToken accessToken;

    private CallbackManager mCallbackManager;
    /**
     * Permissions passed to LoginManager; filled in the Facebook click handler.
     */
    private List<String> mFacebookPermissions = new ArrayList<>();

    private View mRootView;
    private LoadingDialogFragment mLoadingDialogFragment;

    private AuthFragmentViewModel mAuthFragmentViewModel;

    /**
     * Unwraps the Google task and passes the account's ID token, not an account id, to
     * signInWithGoogle. A user cancel ends silently; any other ApiException is reported with its
     * status code and a generic toast is shown.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            final GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            final String accountId = account.getIdToken();
            // Creates the view model if it does not exist yet. initViewModel needs the view
            // lifecycle owner, so it is guarded; if it fails, the sign-in is dropped rather than
            // crashing.
            if (mAuthFragmentViewModel == null) {
                try {
                    initViewModel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (mAuthFragmentViewModel != null) {
                mAuthFragmentViewModel.signInWithGoogle(accountId);
            }
        } catch (ApiException e) {
            if (e.getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                return;
            }
            // getString and the report need an attached fragment; the guard keeps a late result
            // from throwing once the fragment has detached.
            try {
                AuthReportUtils.reportActionResult("google", e.getStatusCode(), getContext());
                ToastHelper.showShortToast(getContext(), Boolean.FALSE,
                        getString(R.string.unknown_error));
            } catch (Throwable throwable) {

            }
        }
    }

    /**
     * Requires initView to have set the buttons, and the visitor handler needs
     * mAuthFragmentViewModel to already exist.
     */
    private void initEvent() {
        mGoogleLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is expected back in onActivityResult, which matches it against
                // GoogleSignInHelper.REQUEST_CODE_GOOGLE_SIGN_IN.
                GoogleSignInHelper.startSignIn(AuthMainFragment.this);
            }
        });
        mFacebookLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFacebookPermissions.add("public_profile");
                if (null != accessToken && !accessToken.isExpired()) {
                    return;
                }
                AuthReportUtils.reportAction("facebook", getContext());
                // The login result arrives through onActivityResult, and mCallbackManager then
                // dispatches it to the callback registered in initFacebook.
                LoginManager.getInstance().logInWithReadPermissions(AuthMainFragment.this, mFacebookPermissions);
            }
        });
        mVisitorLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAuthFragmentViewModel.visitorSignIn(getContext());
            }
        });
    }

    /**
     * Registers on the shared LoginManager. On success it keeps the token and sends its string to
     * the view model, so mAuthFragmentViewModel must already exist. A cancel does nothing. An
     * error is reported and shown in a toast with its text.
     */
    private void initFacebook() {
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                accessToken = loginResult.getAccessToken();
                mAuthFragmentViewModel.signInWithFacebook(accessToken.getToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                AuthReportUtils.reportActionError("facebook", error.toString(), getContext());
                ToastHelper.showShortToast(getContext(), Boolean.FALSE,
                        "error" + error.toString());
            }
        });
    }

    private void initView() {
        mGoogleLogin = mRootView.findViewById(R.id.google_login);
        mFacebookLogin = mRootView.findViewById(R.id.facebook_login);
        mVisitorLogin = mRootView.findViewById(R.id.visitor_login);
    }

    private void initViewModel() {
        mAuthFragmentViewModel = ViewModelProviders.of(this).get(AuthFragmentViewModel.class);
        // The observer is bound to the fragment's view lifecycle. Any open dialog is dismissed
        // before a new one is shown, so at most one loading dialog exists. A null or false value
        // leaves none open.
        mAuthFragmentViewModel.getLoadingStateLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (mLoadingDialogFragment != null) {
                    mLoadingDialogFragment.dismiss();
                    mLoadingDialogFragment = null;
                }
                if (loading != null && loading) {
                    mLoadingDialogFragment = LoadingDialogFragment.showLoading(getActivity());
                }
            }
        });
    }

    /**
     * The view model is created first because the Facebook callback and the visitor click both
     * call into it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewModel();
        initFacebook();
        initEvent();
    }

    /**
     * The Google request code goes to handleSignInResult, and every other code goes to the
     * Facebook callback manager. If initFacebook has not run yet, that manager is created here so
     * it is never null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GoogleSignInHelper.REQUEST_CODE_GOOGLE_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        } else {
            if (mCallbackManager == null) {
                mCallbackManager = CallbackManager.Factory.create();
            }
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the view to the container
        // itself.
        mRootView = inflater.inflate(R.layout.fragment_limited_auth_main, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs before onActivityCreated, so the buttons are found before initEvent
        // sets their listeners.
        initView();
    }
}
