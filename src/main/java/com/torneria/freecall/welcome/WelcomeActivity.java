/*
 * Shows three swipeable intro pages with a row of indicator dots and offers Google, Facebook,
 * visitor, phone and mail sign-in. onCreate fills the title and content arrays, binds the views,
 * observes AccountViewModel's loading state, builds one WelcomeFragment plus one dot per page,
 * wires the buttons and the Facebook callback, then attaches the pager. That order matters because
 * each later step uses views, arrays or dots made by an earlier one. Google and Facebook results
 * come back through onActivityResult and are passed to the view model. Only the Google and
 * Facebook buttons require the agreement checkbox.
 */
package com.torneria.freecall.welcome;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.torneria.freecall.R;
import com.torneria.freecall.common.report.biz.WelcomeReport;
import com.torneria.freecall.common.report.biz.AuthReportUtils;
import com.torneria.freecall.auth.account.AccountViewModel;
import com.torneria.freecall.auth.google.AuthNavigator;
import com.torneria.freecall.auth.google.GoogleSignInHelper;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;
import com.torneria.freecall.base.AnonWeeklyNeighbour.WindowUiUtils;
import com.torneria.freecall.common.ui.CommonActivity;
import com.torneria.freecall.common.ui.widget.LoadingDialogFragment;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.torneria.freecall.home.HomeActivity;
import com.torneria.freecall.supplement.AboutActivity;
import com.blankj.utilcode.util.SizeUtils;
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

public class WelcomeActivity extends CommonActivity implements ViewPager.OnPageChangeListener {

    private ViewPager          viewPager;
    private LinearLayout       indicatorLayout;
    private TextView           hintView;
    private TextView           agreementView;
    private CheckBox           agreeCheckBox;
    private View               googleLoginView;
    private View               facebookLoginView;
    private View               mailLoginView;
    private TextView           visitorLoginView;
    private TextView           phoneLoginView;

    private AccountViewModel   loginViewModel;
    private LoadingDialogFragment loadingDialog;

    private CallbackManager    facebookCallbackManager;
    private AccessToken        facebookAccessToken;
    /**
     * Passed to LoginManager on each Facebook click, after "public_profile" is appended to it.
     */
    private List<String>       facebookPermissions = new ArrayList<>();

    private String[]           titleArray;
    private String[]           contentArray;
    private List<Fragment>     pageFragments = new ArrayList<>();
    /**
     * Set by onPageSelected and cleared at the next idle scroll state, so the pager is re-pinned
     * to currentPage once per selection.
     */
    private boolean            scrollPending = false;
    /**
     * currentPage is the selected page index, 0 to 2; lastPage is the dot that is currently
     * enabled, so onPageSelected knows which dot to switch off.
     */
    private int                currentPage = 0;
    private int                lastPage = 0;

    /**
     * Read by SplashActivity with a default of true; this activity writes false in onCreate.
     */
    public static final String IS_FIRST_BOOT_KEY = "sp_key_common_is_first_boot";

    @Override
    protected void onSignIn() {
        Intent intent = new Intent(WelcomeActivity.this, HomeActivity.class);
        // Action code 1003 goes in key_extra_action, the same extra SplashActivity fills with 3000
        // for dialing.
        intent.putExtra("key_extra_action", 1003);
        ActivityLauncher.ChewaSymbolsDependency(WelcomeActivity.this, intent);
        finish();
    }

    @Override
    protected void onSignOut() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        WindowUiUtils.setLightStatusBar(getWindow(), true);

        titleArray = new String[]{getResources().getString(R.string.welcome_fragment_title_1),
                                  getResources().getString(R.string.welcome_fragment_title_2),
                                  getResources().getString(R.string.welcome_fragment_title_3)};
        contentArray = new String[]{getResources().getString(R.string.welcome_fragment_content_1),
                                  getResources().getString(R.string.welcome_fragment_content_2),
                                  getResources().getString(R.string.welcome_fragment_content_3)};

        // initView must precede createPageFragments, which adds dots to indicatorLayout, and both
        // arrays must already hold three entries because the fragments index them 0 to 2.
        initView();
        observeLoginState();
        createPageFragments();
        setupClickListeners();
        // A Facebook setup failure is only logged; onActivityResult creates a callback manager if
        // none was made, so the rest of the screen still opens.
        try {
            initFacebookLogin();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        setupViewPager();

        // Enables the first dot to match page 0, since lastPage starts at 0; this needs the dots
        // created by createPageFragments.
        indicatorLayout.getChildAt(0).setEnabled(true);

        // 标示激活关闭
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(IS_FIRST_BOOT_KEY, false);

        WelcomeReport.reportWelcomeShown(this.getApplicationContext());
    }



    /**
     * Creates the view model scoped to this activity and shows a LoadingDialogFragment while its
     * loading value is true. Each change first dismisses any dialog shown here, so at most one is
     * open, and a false or null value just hides it.
     */
    private void observeLoginState() {
        loginViewModel = ViewModelProviders.of(this).get(AccountViewModel.class);
        loginViewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                if (loading != null && loading) {
                    loadingDialog = LoadingDialogFragment.showLoading(WelcomeActivity.this);
                }
            }
        });
    }


    /**
     * An offscreen limit of 3 with three pages keeps every page attached while another is shown.
     */
    private void setupViewPager() {
        final WelcomePagerAdapter adapter = new WelcomePagerAdapter(getSupportFragmentManager(), pageFragments);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(0, false);
    }

    private void initView(){
        agreeCheckBox = (CheckBox) findViewById(R.id.agree);
        agreementView = (TextView) findViewById(R.id.agreement);
        hintView = (TextView) findViewById(R.id.hint);
        viewPager = (ViewPager) findViewById(R.id.main_viewpager);
        indicatorLayout = (LinearLayout) findViewById(R.id.viewpager_indicator);
        agreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutActivity.start(WelcomeActivity.this);
            }
        });

        googleLoginView = findViewById(R.id.google_login);
        facebookLoginView = findViewById(R.id.facebook_login);
        mailLoginView = findViewById(R.id.mail_login);
        visitorLoginView = (TextView) findViewById(R.id.visitor_login);
        phoneLoginView = (TextView) findViewById(R.id.phone_login);
        // Underlines the phone login text by setting the paint flags directly; setFlags replaces
        // all existing paint flags, which is why anti-aliasing is switched back on right after.
        TextPaint paint = phoneLoginView.getPaint();
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        paint.setAntiAlias(true);
    }

    /**
     * Unwraps the Google result and sends its ID token to the view model. If the view model is
     * null it is created again through observeLoginState. A failed API call is reported and
     * toasted unless it carries the cancellation code.
     */
    private void handleGoogleSignInTask(Task<GoogleSignInAccount> task) {
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            String idToken = account.getIdToken();
            if (loginViewModel == null) {
                try {
                    observeLoginState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (loginViewModel != null) {
                loginViewModel.loginWithGoogle(idToken);
            }
        } catch (ApiException e) {
            if (e.getStatusCode() == 12501) {
                // Sign-in cancelled by the user: nothing to report
            } else {
                try {
                    WelcomeReport.reportGoogleSignInError(getApplicationContext(), String.valueOf(e.getStatusCode()));
                    AuthReportUtils.reportActionResult("google", e.getStatusCode(), getApplicationContext());
                    ToastHelper.showShortToast(getApplicationContext(), false, getString(R.string.unknown_error));
                } catch (Throwable ignored) {
                }
            }
        }
    }

    private void setupClickListeners() {
        // Google and Facebook proceed only when the agreement box is checked; otherwise the hint
        // is shown and nothing else happens. Each button reports which intro page was visible, as
        // 1 to 3.
        googleLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agreeCheckBox.isChecked()) {
                    WelcomeReport.reportWelcomeImage(getApplicationContext(), currentPage + 1);
                    WelcomeReport.reportGoogleSignIn(getApplicationContext());
                    GoogleSignInHelper.startSignIn(WelcomeActivity.this);
                } else {
                    hintView.setVisibility(View.VISIBLE);
                }
            }
        });
        facebookLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!agreeCheckBox.isChecked()) {
                    hintView.setVisibility(View.VISIBLE);
                    return;
                }
                facebookPermissions.add("public_profile");
                // A login starts only when there is no token yet or it has expired; with a
                // still-valid token from an earlier login in this activity the click does nothing
                // further.
                if (facebookAccessToken == null || facebookAccessToken.isExpired()) {
                    WelcomeReport.reportFacebookSignIn(getApplicationContext());
                    WelcomeReport.reportWelcomeImage(getApplicationContext(), currentPage + 1);
                    AuthReportUtils.reportAction("facebook", getApplicationContext());
                    LoginManager.getInstance().logInWithReadPermissions(WelcomeActivity.this, facebookPermissions);
                }
            }
        });
        visitorLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WelcomeReport.reportVisitorSignIn(getApplicationContext());
                WelcomeReport.reportWelcomeImage(getApplicationContext(), currentPage + 1);
                AuthReportUtils.reportAction("visitor", getApplicationContext());
                // Relies on observeLoginState having run in onCreate; loginViewModel is not
                // checked for null here.
                loginViewModel.loginAsVisitorAndSave(getApplicationContext());
            }
        });
        phoneLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WelcomeReport.reportWelcomeImage(getApplicationContext(), currentPage + 1);
                WelcomeReport.reportPhoneClick(getApplicationContext());
                // Phone and mail open their own auth screens with arguments 1 and 2, using the
                // application context; this activity is not finished.
                AuthNavigator.openAuthFragment(getApplicationContext(), 1);
            }
        });
        mailLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WelcomeReport.reportWelcomeImage(getApplicationContext(), currentPage + 1);
                WelcomeReport.reportMailClick(getApplicationContext());
                AuthNavigator.openMailAuthFragment(getApplicationContext(), 2);
            }
        });
    }

    /**
     * Registers the Facebook result handler; results reach it only when onActivityResult forwards
     * them to facebookCallbackManager. On success the token is kept in facebookAccessToken, which
     * the Facebook button checks before starting another login.
     */
    private void initFacebookLogin() {
        facebookCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                WelcomeReport.reportFacebookSignInDone(getApplicationContext());
                facebookAccessToken = loginResult.getAccessToken();
                loginViewModel.loginWithFacebook(facebookAccessToken.getToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                WelcomeReport.reportFacebookSignInError(getApplicationContext(), error.toString());
                AuthReportUtils.reportActionError("facebook", error.toString(), getApplicationContext());
                ToastHelper.showShortToast(getApplicationContext(), false, "error" + error.toString());
            }
        });
    }

    /**
     * Builds one WelcomeFragment and one indicator dot per page, index 0 to 2. The bundle keys
     * title_1, title_2 and position are the ones WelcomeFragment reads. Dots start disabled; the
     * enabled state marks the current page.
     */
    private void createPageFragments(){
        for(int i = 0; i < 3; i++){
            WelcomeFragment fragment = new WelcomeFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title_1", titleArray[i]);
            bundle.putString("title_2", contentArray[i]);
            bundle.putInt("position", i);
            fragment.setArguments(bundle);
            pageFragments.add(fragment);
            View view = new View(this);
            view.setBackgroundResource(R.drawable.bg_indicator);
            view.setEnabled(false);
            // Each dot is 8.5 dp square.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(8.5F), SizeUtils.dp2px(8.5F));
            // 除开第一个点，其余间距左移18dp
            if (i != 0) {
                // 18dp
                params.leftMargin = SizeUtils.dp2px(18);
                // Android 4.2+
                if (Build.VERSION.SDK_INT >= 17) {
                    // 更新起始边距
                    params.setMarginStart(SizeUtils.dp2px(18));
                }
            }
            indicatorLayout.addView(view, params);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is ViewPager.SCROLL_STATE_IDLE; only the first idle after each selection does
        // this.
        if (state == 0 && scrollPending) {
            scrollPending = false;
            //立刻将当前位置设定为当前选中位置
            viewPager.setCurrentItem(currentPage, false);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Example: swiping from page 0 to 1 disables dot 0, enables dot 1 and leaves lastPage at
        // 1.
        scrollPending = true;
        currentPage = position;
        //把上个点设定为未选中状态
        indicatorLayout.getChildAt(lastPage).setEnabled(false);
        //把当前点设定为选中状态
        indicatorLayout.getChildAt(currentPage).setEnabled(true);
        lastPage = currentPage;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Google request code is handled here directly; every other result goes to the
        // Facebook callback manager, which is created on the spot if initFacebookLogin failed
        // earlier.
        if (requestCode == GoogleSignInHelper.REQUEST_CODE_GOOGLE_SIGN_IN) {
            WelcomeReport.reportGoogleSignInDone(getApplicationContext());
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInTask(task);
        } else {
            if (facebookCallbackManager == null) {
                facebookCallbackManager = CallbackManager.Factory.create();
            }
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public class WelcomePagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();
        /**
         * Copies the given list into its own, so later changes to pageFragments do not change the
         * pages served.
         */
        public WelcomePagerAdapter(FragmentManager manager, List<Fragment> fragments){
            super(manager);
            this.fragments.clear();
            this.fragments.addAll(fragments);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Cancels the pager's horizontal slide for any page within one width of centre and fades its
     * welcome_fragment view instead; pages at or beyond ±1 are left as they are.
     */
    public class ParallaxPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(@NonNull View page, float position) {
            int pageWidth = page.getWidth();

            View backgroundView = page.findViewById(R.id.welcome_fragment);

            // Example: position 0.25 on a 1080-pixel page gives translationX -270 and alpha 0.75;
            // position -0.25 gives +270 and also alpha 0.75.
            if (0 <= position && position < 1) {
                page.setTranslationX(-position * pageWidth);
            }
            if (-1 < position && position < 0) {
                page.setTranslationX(-position * pageWidth);
            }

            if (position <= -1 || position >= 1) {
                // This page is off-screen.
            } else if (position == 0) {
                // This page is centered on screen.
            } else {
                // This page is moved out of the center of the screen.
                float absolutePos = Math.abs(position);
                if (backgroundView != null) {
                    backgroundView.setAlpha(1 - absolutePos);
                }
            }
        }
    }

}
