/*
 * Lets the user edit their nickname and link Google, Facebook and mail sign-ins to the account,
 * with all displayed state coming from a ProfileViewModel observed as LiveData. onCreate builds
 * the views, gets the view model and attaches observers, so later changes to the nickname, the
 * three bind flags and the loading flag redraw the screen; onStart asks the view model to fetch
 * the profile. Tapping an unbound row starts the matching external flow, whose result comes back
 * through onActivityResult or the Facebook callback and ends in a bind request. Pressing back
 * saves the nickname if it changed, and the screen closes either at once or when the loading flag
 * turns false after the save.
 */
package com.torneria.freecall.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.auth.google.AuthNavigator;
import com.torneria.freecall.auth.google.GoogleSignInHelper;
import com.torneria.freecall.base.AnonWeeklyNeighbour.WindowUiUtils;
import com.torneria.freecall.common.auth.CommonAuthManager;
import com.torneria.freecall.common.auth.profile.NicknameResponse;
import com.torneria.freecall.common.auth.profile.ProfileViewModel;
import com.torneria.freecall.common.ui.ToolbarCommonActivity;
import com.torneria.freecall.common.ui.widget.LoadingDialogFragment;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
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

public class ProfileEditActivity extends ToolbarCommonActivity {

    /**
     * Labels showing bound or not bound for each provider; the matching layouts below are the
     * tappable rows that start binding and are hidden once that provider is bound.
     */
    private TextView googleBindState, facebookBindState, mailBindState;
    private LinearLayout googleBindLayout, facebookBindLayout, mailBindLayout;
    private EditText nicknameEdit;

    private LoadingDialogFragment loadingDialog;
    private ProfileViewModel viewModel;
    /**
     * Facebook token from the latest successful login, kept so a later tap can bind again without
     * another login while the token is still valid.
     */
    private AccessToken accessToken;
    /**
     * Collects Facebook login results, but only receives them because onActivityResult forwards
     * request codes it does not handle itself.
     */
    private CallbackManager callbackManager;
    /**
     * Read permissions passed to the Facebook login; loginWithFacebook adds to this list on each
     * tap.
     */
    private List<String> permissionList = new ArrayList<>();
    /**
     * Request code for the mail bind flow, matched in onActivityResult so the profile is fetched
     * again when that flow returns.
     */
    public static final int REQUEST_CODE_BIND_MAIL = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        setToolbarTitle(getString(R.string.activity_edit_profile));
        // Created before the Facebook callback is registered below, since registration needs it.
        callbackManager = CallbackManager.Factory.create();
        // Views and the view model are set up before the observers are attached, because every
        // observer writes into these views and reads viewModel.
        initView();
        initViewModel();
        observeNickname();
        observeGoogleBindState();
        observeLoadingState();
        observeFacebookBindState();
        observeMailBindState();
        // On a successful login the new token is stored and sent to the server through
        // bindFacebook; cancel and error leave the screen unchanged.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                accessToken = loginResult.getAccessToken();
                bindFacebook();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Google result is unpacked from the returned intent; the task holds either the
        // account or the failure that handleGoogleSignInResult turns into an ApiException.
        if (GoogleSignInHelper.REQUEST_CODE_GOOGLE_SIGN_IN == requestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task);
        } else if (requestCode == REQUEST_CODE_BIND_MAIL) {
            // After the mail flow returns, the profile is fetched again so the mail bind state
            // reflects the server (the view model hears of it as a profile change).
            CommonAuthManager.LeaveVariantResolving().LightBetterReferences(getApplicationContext());
        } else {
            // All other codes go to the Facebook SDK, which hands them to the callback registered
            // in onCreate.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the nickname and bind flags are fetched again after returning
        // from any of the sign-in flows as well.
        refreshProfile();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen by itself; saveNickname either
        // finishes directly or starts a save whose loading flag closes the screen when it turns
        // false. "keep" is passed as the old nickname.
        saveNickname("keep", nicknameEdit.getText().toString());
    }

    private void refreshProfile() {
        viewModel.fetchData();
    }

    /**
     * Compares the edited text with the nickname last published by the view model. Example: stored
     * "Ana" and field "Ana" finishes; field "" with nothing stored finishes; field "" with stored
     * "Ana", or field "Bo", sends an update and waits for the loading observer.
     */
    private void saveNickname(String oldNickName, String newNickName) {
        if (TextUtils.isEmpty(newNickName) && TextUtils.isEmpty(viewModel.getNickName().getValue())) {
            finish();
        } else if (TextUtils.equals(newNickName, viewModel.getNickName().getValue())) {
            finish();
        } else {
            viewModel.updateProfileInfo(oldNickName, newNickName);
        }
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
    }

    private void initView() {
        WindowUiUtils.setLightStatusBar(getWindow(), true);
        nicknameEdit = findViewById(R.id.edit_nickname);
        googleBindState = findViewById(R.id.bind_state_google);
        facebookBindState = findViewById(R.id.bind_state_facebook);
        mailBindState = findViewById(R.id.bind_state_mail);
        googleBindLayout = findViewById(R.id.jump_to_bind_google);
        facebookBindLayout = findViewById(R.id.jump_to_bind_facebook);
        mailBindLayout = findViewById(R.id.jump_to_bind_email);

        googleBindLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleSignInHelper.startSignIn(ProfileEditActivity.this);
            }
        });
        facebookBindLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginWithFacebook();
            }
        });
        mailBindLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the mail auth screen for a result under REQUEST_CODE_BIND_MAIL, so its
                // return is routed to the profile refetch in onActivityResult.
                AuthNavigator.openMailAuth(ProfileEditActivity.this, 4, REQUEST_CODE_BIND_MAIL);
            }
        });
    }

    private void observeNickname() {
        viewModel.getNickName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String username) {
                // An empty nickname leaves the text untouched and shows the hint; a real one fills
                // the field and puts the cursor at its end, e.g. "Ana" gives selection 3.
                if (username == null || username.length() == 0) {
                    nicknameEdit.setHint(getString(R.string.profile_hint_nickname));
                } else {
                    nicknameEdit.setText(username);
                    nicknameEdit.setTextColor(getResources().getColor(R.color.torneria_message_text_color));
                    nicknameEdit.setSelection(username.length());
                }
            }
        });
    }

    private void observeLoadingState() {
        viewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean state) {
                // true opens the loading dialog; false dismisses it and closes the screen, so a
                // false is only handled after a true has set loadingDialog on this instance.
                if (state) {
                    loadingDialog = LoadingDialogFragment.showLoading(ProfileEditActivity.this);
                } else {
                    loadingDialog.dismiss();
                    ProfileEditActivity.this.finish();
                }
            }
        });
    }

    private void observeFacebookBindState() {
        viewModel.getFacebookBindState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isBind) {
                // Bound shows the confirmed label and hides the row so it cannot be tapped again;
                // unbound shows the lighter label and the row.
                if (isBind) {
                    facebookBindState.setText(getString(R.string.profile_bind_yes));
                    facebookBindState.setTextColor(getResources().getColor(R.color.torneria_message_text_color));
                    facebookBindLayout.setVisibility(View.GONE);
                } else {
                    facebookBindState.setText(getString(R.string.profile_not_bind));
                    facebookBindState.setTextColor(getResources().getColor(R.color.torneria_message_light_text_color));
                    facebookBindLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void observeGoogleBindState() {
        viewModel.getGoogleBindState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isBind) {
                // Same rule as for Facebook, so GoogleSignInHelper.startSignIn can only be reached
                // while this flag is false.
                if (isBind) {
                    googleBindState.setText(getString(R.string.profile_bind_yes));
                    googleBindState.setTextColor(getResources().getColor(R.color.torneria_message_text_color));
                    googleBindLayout.setVisibility(View.GONE);
                } else {
                    googleBindState.setText(getString(R.string.profile_not_bind));
                    googleBindState.setTextColor(getResources().getColor(R.color.torneria_message_light_text_color));
                    googleBindLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void observeMailBindState() {
        viewModel.getEmailBindState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isBind) {
                // Same rule again, so the mail flow through openMailAuth is only reachable while
                // the mail flag is false.
                if (isBind) {
                    mailBindState.setText(getString(R.string.profile_bind_yes));
                    mailBindState.setTextColor(getResources().getColor(R.color.torneria_message_text_color));
                    mailBindLayout.setVisibility(View.GONE);
                } else {
                    mailBindState.setText(getString(R.string.profile_not_bind));
                    mailBindState.setTextColor(getResources().getColor(R.color.torneria_message_light_text_color));
                    mailBindLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loginWithFacebook() {
        permissionList.add("public_profile");
        // Without a usable token, logging out first clears any earlier Facebook session before the
        // login dialog runs; its result reaches the callback set in onCreate, which then binds. A
        // still-valid token skips straight to binding.
        if (accessToken == null || accessToken.isExpired()) {
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().logInWithReadPermissions(this, permissionList);
        } else {
            bindFacebook();
        }
    }

    private void bindFacebook() {
        // accessToken is non-null here because the login callback sets it and loginWithFacebook
        // only comes here after checking it.
        viewModel.bindFacebook(accessToken.getToken(), new TaskCallback<NicknameResponse>() {
            @Override
            public void onTask(@NonNull com.bribeza.base.AnonWeeklyNeighbour.Task<NicknameResponse> response) {
                if (response.isSuccessful()) {
                    // Setting the flag through the view model triggers the Facebook observer,
                    // which hides the row.
                    viewModel.setFacebookBindState(true);
                    ToastHelper.showShortToast(getApplicationContext(), true, getString(R.string.auth_toast_bind_facebook_success));
                } else {
                    // Any failure ends the SDK's Facebook session before the toast is chosen.
                    LoginManager.getInstance().logOut();
                    // 7: account is already bound
                    if (response.getErrorCode() == 7) {
                        ToastHelper.showShortToast(getApplicationContext(), false, getString(R.string.profile_bind_already));
                    } else {
                        ToastHelper.showShortToast(getApplicationContext(), false, getString(R.string.unknown_error));
                    }
                }
            }
        });
    }

    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in did not complete, sending control to the
            // catch below.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // The ID token, not the account object, is what the server bind call receives.
            String token = account.getIdToken();
            CommonAuthManager.LeaveVariantResolving().bindGoogle(getApplicationContext(), token, new TaskCallback<NicknameResponse>() {
                @Override
                public void onTask(com.bribeza.base.AnonWeeklyNeighbour.Task<NicknameResponse> response) {
                    if (response.isSuccessful()) {
                        // Setting the flag through the view model triggers the Google observer,
                        // which hides the row.
                        viewModel.setGoogleBindState(true);
                        ToastHelper.showShortToast(getApplicationContext(), true, getString(R.string.string_common_success));
                    } else {
                        // Clears the signed-in Google account on failure, so a later tap goes
                        // through sign-in again.
                        GoogleSignInHelper.getSignInClient(ProfileEditActivity.this).signOut();
                        // 7: account is already bound
                        if (response.getErrorCode() == 7) {
                            ToastHelper.showShortToast(getApplicationContext(), false, getString(R.string.profile_bind_already));
                        } else {
                            ToastHelper.showShortToast(getApplicationContext(), false, getString(R.string.unknown_error));
                        }
                    }
                }
            });
        } catch (ApiException e) {
            // A user cancel ends quietly; every other sign-in failure shows the generic error
            // toast.
            if (e.getStatusCode() != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                ToastHelper.showShortToast(getApplicationContext(), false, getString(R.string.unknown_error));
            }
        }
    }
}
