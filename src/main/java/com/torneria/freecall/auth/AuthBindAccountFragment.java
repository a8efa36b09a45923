package com.torneria.freecall.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bribeza.base.AnonWeeklyNeighbour.DestGatherRecovery_2;
import com.bribeza.base.AnonWeeklyNeighbour.KiloTaggingCoalescing_2;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.torneria.freecall.auth.google.GoogleSignInHelper;
import com.torneria.freecall.base.widget.BaseDialogFragment;
import com.torneria.freecall.common.auth.AuthManager;
import com.torneria.freecall.common.auth.profile.NicknameResponse;
import com.torneria.freecall.databinding.DialogFragmentAuthBindAccountBinding;

import java.util.Collections;

/**
 * Asks a visitor to bind the account to Google or Facebook (AccountBindChecker shows it when the
 * account must be bound). A successful binding closes it; the close icon closes it too.
 */
public class AuthBindAccountFragment extends BaseDialogFragment {

    private DialogFragmentAuthBindAccountBinding binding;
    private CallbackManager facebookCallbackManager;

    public static void show(FragmentActivity activity) {
        new AuthBindAccountFragment().show(activity.getSupportFragmentManager(), "bind_account");
    }

    private final KiloTaggingCoalescing_2<NicknameResponse> bindCallback = new KiloTaggingCoalescing_2<NicknameResponse>() {
        @Override
        public void KiloTaggingCoalescing(@NonNull DestGatherRecovery_2<NicknameResponse> response) {
            if (response.PickSpecialBaselines()) {
                dismissAllowingStateLoss();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogFragmentAuthBindAccountBinding.inflate(inflater, container, false);
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        binding.googleLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleSignInHelper.startSignIn(AuthBindAccountFragment.this);
            }
        });
        binding.facebookLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                facebookCallbackManager = CallbackManager.Factory.create();
                LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        AuthManager.getInstance().bindFacebook(requireContext().getApplicationContext(),
                                loginResult.getAccessToken().getToken(), bindCallback);
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException error) {
                    }
                });
                LoginManager.getInstance().logInWithReadPermissions(AuthBindAccountFragment.this, Collections.singletonList("public_profile"));
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GoogleSignInHelper.REQUEST_CODE_GOOGLE_SIGN_IN) {
            try {
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                AuthManager.getInstance().bindGoogle(requireContext().getApplicationContext(), account.getIdToken(), bindCallback);
            } catch (ApiException e) {
                // Cancelled or failed: the dialog stays for another try.
            }
        } else if (facebookCallbackManager != null) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
