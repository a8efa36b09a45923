package com.torneria.freecall.auth;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.auth.account.AuthSharedViewModel;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;
import com.torneria.freecall.common.ui.CommonActivity;
import com.torneria.freecall.databinding.ActivityAuthBinding;
import com.torneria.freecall.home.HomeActivity;

/**
 * The sign-in screen (AuthNavigator.openAuth / openAuthFragment): shows the page the int extra
 * "fragment" names (0 main: Google, Facebook and visitor sign-in) and follows the page the
 * fragments set in AuthSharedViewModel. Once a user is signed in it opens Home and closes.
 */
public class AuthActivity extends CommonActivity {

    private ActivityAuthBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AuthSharedViewModel sharedViewModel = ViewModelProviders.of(this).get(AuthSharedViewModel.class);
        sharedViewModel.getCurrentFragmentLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer page) {
                showPage(page == null ? 0 : page);
            }
        });
        if (savedInstanceState == null) {
            sharedViewModel.setCurrentPage(getIntent().getIntExtra("fragment", 0));
        }
    }

    /**
     * The phone pages (1 sign-in, 2 register, 3 reset) are PhoneAuthFragment; the main page and
     * 4 (bind: choose an account to bind) are AuthMainFragment.
     */
    private void showPage(int page) {
        if (getSupportFragmentManager().findFragmentByTag("auth_page_" + page) != null) {
            return;
        }
        Fragment fragment = page >= PhoneAuthFragment.PAGE_SIGN_IN && page <= PhoneAuthFragment.PAGE_RESET
                ? PhoneAuthFragment.newInstance(page) : new AuthMainFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(binding.authFragmentContainer.getId(), fragment, "auth_page_" + page)
                .commitAllowingStateLoss();
    }

    @Override
    protected void onSignIn() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("key_extra_action", 1003);
        ActivityLauncher.ChewaSymbolsDependency(this, intent);
        finish();
    }
}
