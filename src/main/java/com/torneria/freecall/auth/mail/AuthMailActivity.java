package com.torneria.freecall.auth.mail;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.auth.account.AuthSharedViewModel;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;
import com.torneria.freecall.common.ui.CommonActivity;
import com.torneria.freecall.databinding.ActivityLimitedAuthBinding;
import com.torneria.freecall.home.HomeActivity;

/**
 * The mail sign-in screen (AuthNavigator.openMailAuth / openMailAuthFragment): shows the page the
 * int extra "fragment" names (RegisterMailFragment's pages, 2 register by default) and follows the page the
 * fragments set in AuthSharedViewModel. Once a user is signed in it opens Home and closes, unless
 * it was opened for a result.
 */
public class AuthMailActivity extends CommonActivity {

    private ActivityLimitedAuthBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLimitedAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AuthSharedViewModel sharedViewModel = ViewModelProviders.of(this).get(AuthSharedViewModel.class);
        sharedViewModel.getCurrentFragmentLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer page) {
                showPage(page == null ? 2 : page);
            }
        });
        if (savedInstanceState == null) {
            sharedViewModel.setCurrentPage(getIntent().getIntExtra("fragment", 2));
        }
    }

    /**
     * Every mail page (1 sign-in, 2 register, 3 reset, 4 bind) is RegisterMailFragment, which runs
     * the flow of the page the shared model holds.
     */
    private void showPage(int page) {
        if (getSupportFragmentManager().findFragmentByTag("auth_mail_page_" + page) != null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(binding.limitedAuthFragmentContainer.getId(), new RegisterMailFragment(), "auth_mail_page_" + page)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onSignIn() {
        // Opened for a result (binding a mail to the signed-in account), its page closes it.
        if (getCallingActivity() != null) {
            return;
        }
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("key_extra_action", 1003);
        ActivityLauncher.ChewaSymbolsDependency(this, intent);
        finish();
    }
}
