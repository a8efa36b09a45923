/*
 * Hosts the home screen: a three-tab bottom bar (call, contact, credit) whose fragments are
 * swapped by hiding the current one and adding or showing the target, with currentFragment
 * tracking which one is visible across tab clicks, launch actions and saved state. Launch and new
 * intents carry an int under "key_extra_action" that handleLaunchIntent routes to a tab, a dialog
 * or another screen. onCreate builds the tabs before that routing runs, because the routing looks
 * fragments up by tag and selects tabs on the bar. A badge on the credit tab is shown or hidden
 * from CreditCallbackHub whenever the activity resumes or a CreditStatusViewModel LiveData
 * changes. A ShadowsocksConnection is bound for the activity's lifetime, and ServiceViewModel
 * updates flow into handleServiceState, which keeps the previous state so it can detect a failed
 * connect.
 */
package com.torneria.freecall.home;

import android.app.backup.BackupManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.HomeRefresher;
import com.torneria.freecall.R;
import com.torneria.freecall.auth.google.AuthNavigator;
import com.torneria.freecall.base.base.BaseFragment;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;
import com.torneria.freecall.base.AnonWeeklyNeighbour.Logger;
import com.torneria.freecall.base.AnonWeeklyNeighbour.WindowUiUtils;
import com.torneria.freecall.base.AnonWeeklyNeighbour.LayoutDirectionUtils;
import com.torneria.freecall.base.widget.fragmentBackHandler.BackHandlerHelper;
import com.torneria.freecall.call.CallFragment;
import com.torneria.freecall.call.CallHelper;
import com.torneria.freecall.common.util.StatsUtil;
import com.torneria.freecall.contact.fragment.ContactFragment;
import com.torneria.freecall.core.service.manager.KeepAliveManager;
import com.torneria.freecall.credit.CreditFragment;
import com.torneria.freecall.credit.CreditCallbackHub;
import com.torneria.freecall.credit.mvvm.CreditStatusViewModel;
import com.torneria.freecall.common.report.biz.UacReport;
import com.torneria.freecall.common.report.biz.HomeReport;
import com.torneria.freecall.common.report.biz.RemotePushReport;
import com.torneria.freecall.game.SpinFragment;
import com.torneria.freecall.invite.InstallRewardChecker;
import com.torneria.freecall.message.MessageActivity;
import com.torneria.freecall.purchase.PurchaseHelper;
import com.torneria.freecall.purchase.PurchaseNativeActivity;
import com.torneria.freecall.secondnumber.SecNumFragment;
import com.torneria.freecall.ui.SlideToolbarCommonActivity;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.torneria.freecall.ui.toolbar.ToolbarCreditController;
import com.torneria.freecall.vpn.ServerManager;
import com.torneria.freecall.vpn.VpnManager;
import com.github.shadowsocks.aidl.ShadowsocksConnection;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.viewmodel.ServiceViewModel;
import com.github.shadowsocks.preference.DataStore;

public class HomeActivity extends SlideToolbarCommonActivity {
    private static final String TAG = HomeActivity.class.getSimpleName();

    private static final String STATE_CURRENT_FRAGMENT_TAG = "state_current_fragment_tag";

    private BottomNavigationBar bottomNavigationBar;

    /**
     * The fragment now shown. Every switch hides it first, and its tag is saved in
     * onSaveInstanceState so setupTabs can restore the tab. It is set in setupTabs before any
     * switch can run.
     */
    private volatile Fragment currentFragment;

    private View videoEarnCreditsView;

    /**
     * Created in setupTabs and attached to the credit tab; refreshCreditBadge returns early while
     * it is still null.
     */
    private ShapeBadgeItem creditBadge;

    /**
     * Passed to the connection below; everything posted to it is removed in onDestroy.
     */
    private Handler handler = new Handler();

    /**
     * Bound in onCreate, bound again whenever the service reports it started, and unbound in
     * onDestroy.
     */
    private ShadowsocksConnection shadowsocksConnection = new ShadowsocksConnection(handler , true);

    /** The last service state handled, to tell a failed connect (Connecting, then Stopped). */
    private BaseService.State lastServiceState = BaseService.State.Idle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 进程常驻 service init
       KeepAliveManager.INSTANCE.startKeepAliveService(this);

        // Runs before super.onCreate and before initContent inflates the layout.
        com.bribeza.base.DestGatherRecovery.LanguageManager.applyLayoutDirection(this);
        super.onCreate(savedInstanceState);
        StatsUtil.init();

        // Must come before handleLaunchIntent, because routing selects tabs on bottomNavigationBar
        // and finds fragments by tag, and both are set up here.
        initContent(savedInstanceState);

        handleLaunchIntent();

        HomeNavigator.initAppOnCreate(this);

        initObserver();

        shadowsocksConnection.connect(this, null);

        UacReport.reportActiveHome(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Any ongoing calls are hung up when the home screen is destroyed.
        CallHelper.hangUpAll();

        shadowsocksConnection.disconnect(this);

        // Notifies the Android backup service that app data changed, so a backup pass gets
        // scheduled.
        BackupManager bm = new BackupManager(this);
        bm.dataChanged();
        // A null token removes every pending callback and message on this handler, including any
        // posted through it by the connection.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once the activity is finishing, key events are consumed here and never reach the
        // superclass.
        if (isFinishing()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Fragments get the back press first. If none handles it, the launcher is brought forward
        // with a home intent. super.onBackPressed is never called, so back never finishes this
        // activity.
        boolean handle = BackHandlerHelper.handleBackPress(this);
        if (!handle) {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startMain.addCategory(Intent.CATEGORY_HOME);

            ActivityLauncher.IoEnabledExposures(getApplicationContext(), startMain);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent must replace the stored one first, because handleLaunchIntent reads
        // getIntent(); otherwise the previous action would run again.
        setIntent(intent);
        super.onNewIntent(intent);

        handleLaunchIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume: the badge state, the home report, a server list refresh, and a VPN
        // connect attempt when none is up.
        refreshCreditBadge();
        HomeReport.reportHomeShown(getApplicationContext());

        ServerManager.refreshServers(getApplicationContext(), false, null);

        VpnManager.connectIfNotConnected(getApplicationContext(), getSupportFragmentManager());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {
        // Only the tag is stored; setupTabs uses it to find the restored fragment and to map it to
        // a tab index.
        state.putString(STATE_CURRENT_FRAGMENT_TAG, currentFragment.getTag());
        super.onSaveInstanceState(state);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Set to 1000 while the activity is started and back to 0 in onStop, so the two calls
        // bracket the visible period.
        shadowsocksConnection.setBandwidthTimeout(1000L);
    }

    @Override
    protected void onStop() {
        shadowsocksConnection.setBandwidthTimeout(0L);

        super.onStop();
    }

    /**
     * Dispatches the action passed with the launch intent
     */
    private void handleLaunchIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // A missing extra yields -1, which takes the default branch, the only one that may show
        // startup dialogs. Codes 1004 and 2008 do nothing, so they skip those dialogs as well.
        final int extraAction = intent.getIntExtra("key_extra_action", -1);

        switch (extraAction) {
            case 1001:
                openCreditFragment();
                break;

            case 1999:
                // Actions that come from a push are reported with their own code before
                // navigating.
                RemotePushReport.reportAction(getApplicationContext(), 1, 1999);
                showFragmentByTag(CreditFragment.class.getSimpleName());
                break;

            case 3000:
                HomeNavigator.dialFromSystemContact(this);
                break;

            case 3006:
                showFragmentByTag(CallFragment.class.getSimpleName());
                break;

            case 2101:
                RemotePushReport.reportAction(getApplicationContext(), 1, 2101);
                showFragmentByTag(SecNumFragment.class.getSimpleName());
                break;

            case 2102:
                RemotePushReport.reportAction(getApplicationContext(), 1, 2102);
                showSecNumberMessage(SecNumFragment.class.getSimpleName(),  intent);
                break;

            case 1003:
                AuthNavigator.showRegisterSuccessIfNeeded(getSupportFragmentManager());
                break;

            case 1005:
                showFragmentByTag(CreditFragment.class.getSimpleName());
                break;

            case 1004:
                break;

            case 1006:
                showFragmentByTag(SecNumFragment.class.getSimpleName());
                break;

            case 1007:
                showFragmentByTag(SpinFragment.class.getSimpleName());
                break;

            case 1008:
                // Switches to the credit tab and closes the drawer, then starts the native
                // purchase screen on top.
                openCreditWithRefresh();
                ActivityLauncher.ChewaSymbolsDependency(this, new Intent(this, PurchaseNativeActivity.class));
                break;

            case 2001:
                RemotePushReport.reportAction(getApplicationContext(), 1, 2001);
                HomeNavigator.showInviteSuccessDialog(this);
                break;

            case 2002:
            case 2003:
                // Both codes are reported as 2002 and show the same notification dialog, built
                // from the intent's extras.
                RemotePushReport.reportAction(getApplicationContext(), 1, 2002);
                HomeNavigator.showActivityNotification(this);
                break;

            case 2004:
                openCreditFragment();
                break;

            case 2005:
                showFragmentByTag(CallFragment.class.getSimpleName());
                closeDrawer();
                break;

            case 2006:
                RemotePushReport.reportAction(getApplicationContext(), 1, 2006);
                PurchaseHelper.openPurchasePage(this);
                break;

            case 2007:
                RemotePushReport.reportAction(getApplicationContext(), 1, 2007);
                openCreditFragment();
                break;

            case 2008:
                break;

            default:
                // The install reward check always runs on this path. After it, at most one dialog
                // is shown, in this priority: purchase reminder, then sign reminder, then stars
                // dialog.
                new InstallRewardChecker().claimInstallReward(this);

                if (PurchaseHelper.shouldShowPurchasePage()){
                    PurchaseHelper.showPurchaseRemindDialog(getSupportFragmentManager());
                } else if(com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.shouldShowPrompt()) {
                    com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.showSignRemind(this);
                }else {
                    // showStarsDialog applies its own counters and may still show nothing.
                    HomeNavigator.showStarsDialog(getSupportFragmentManager());
                }

                StatsUtil.logEvent(10539);
                break;
        }
    }

    private void setupTabs(Bundle savedInstanceState) {
        // Fragments restored by the fragment manager are reused by tag; new instances are made
        // only for tabs not yet added. The tab listener below captures these.
        Fragment restoredCall = getSupportFragmentManager().findFragmentByTag(CallFragment.class.getSimpleName());
        Fragment restoredContact = getSupportFragmentManager().findFragmentByTag(ContactFragment.class.getSimpleName());
        Fragment restoredCredit = getSupportFragmentManager().findFragmentByTag(CreditFragment.class.getSimpleName());
        final Fragment callFragment = restoredCall != null ? restoredCall : new CallFragment();
        final Fragment contactFragment = restoredContact != null ? restoredContact : new ContactFragment();
        final Fragment creditFragment = restoredCredit != null ? restoredCredit : new CreditFragment();


        // An 8 by 8 dp badge in tips_red. The credit tab listener hides it, and refreshCreditBadge
        // later shows or hides it.
        creditBadge = new ShapeBadgeItem();
        creditBadge.setShape(0);
        creditBadge.setShapeColor(getResources().getColor(R.color.tips_red));
        creditBadge.setSizeInDp(getApplicationContext(), 8, 8);

        bottomNavigationBar = findViewById(R.id.home_bottom_navigation_bar);
        bottomNavigationBar.setMode(1)
                .setBackgroundStyle(2)
                .setBarBackgroundColor(R.color.colorPrimary)
                .setActiveColor(R.color.white)
                .setInActiveColor(R.color.color_D2D2D2)
                .setAnimationDuration(250);
        // Items are added in call, contact, credit order, so positions 0, 1 and 2 match the
        // listener switch below and HomeNavigator.tabIndexForFragmentTag.
        bottomNavigationBar
                .addItem(
                        new BottomNavigationItem(R.mipmap.ic_tab_call_selected, R.string.bottom_navigation_call)
                                .setInactiveIconResource(R.mipmap.ic_tab_call_normal)
                )
                .addItem(
                        new BottomNavigationItem(R.mipmap.ic_tab_contact_selected, R.string.bottom_navigation_contact)
                                .setInactiveIconResource(R.mipmap.ic_tab_contact_unselected)
                )
                .setInActiveColor(R.color.textPrimary)
                .addItem(
                        new BottomNavigationItem(R.mipmap.ic_tab_credit_selected, R.string.bottom_navigation_credit)
                                .setInactiveIconResource(R.mipmap.ic_tab_credit_normal)
                                .setBadgeItem(creditBadge)
                )
                .initialise();
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.SimpleOnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) { Logger.KiloTaggingCoalescing(TAG, position + " item was selected-------------------");
                // Each position switches from whatever is current to the fragment captured above.
                // The first visit to the contact or credit tab adds that fragment inside
                // switchFragment.
                switch (position) {
                    case 0:
                        switchFragment(currentFragment, callFragment);
                        break;
                    case 1:
                        switchFragment(currentFragment, contactFragment);
                        break;
                    case 2:
                        switchFragment(currentFragment, creditFragment);
                        // Records the credit tab as clicked, which initVideoEarnView reads to hide
                        // its view. The badge hides now, but refreshCreditBadge may show it again
                        // on the next resume.
                        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(CreditBadgeKeys.CREDIT_BADGE_CLICKED_KEY, Boolean.TRUE);
                        creditBadge.hide();
                        break;
                }
            }
        });

        // Defaults to call even on restore, in case the saved tag is missing or names something
        // other than a BaseFragment.
        currentFragment = callFragment;
        if (savedInstanceState == null) {
            // Only the call tab is added up front; the other tabs are added on their first switch.
            if (!callFragment.isAdded()) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.home_content_container, callFragment, CallFragment.class.getSimpleName())
                        .commitAllowingStateLoss();
            }
        } else {
            String savedFragmentTag = savedInstanceState.getString(STATE_CURRENT_FRAGMENT_TAG);
            if (!TextUtils.isEmpty(savedFragmentTag)) {
                Fragment savedFragment = getSupportFragmentManager().findFragmentByTag(savedFragmentTag);
                if (savedFragment instanceof BaseFragment) {
                    currentFragment = (BaseFragment) savedFragment;
                }
            }

            // A null or unknown tag maps to index 0, the call tab.
            bottomNavigationBar.selectTab(HomeNavigator.tabIndexForFragmentTag(savedFragmentTag));
        }
    }

    private void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home);

        new ToolbarCreditController(this).attach().observeViewModels();

        setupTabs(savedInstanceState);
        // Starts service handling at Idle, which also records Idle as the last state.
        handleServiceState(BaseService.State.Idle, "");
    }

    private void initVideoEarnView() {
        videoEarnCreditsView = findViewById(R.id.home_video_earn_credits_operation_view);
        if (LayoutDirectionUtils.isRtl()) {
            videoEarnCreditsView.getBackground().setAutoMirrored(true);
        } else {
            videoEarnCreditsView.getBackground().setAutoMirrored(false);
        }

        int screenWidth = WindowUiUtils.getScreenWidth(getApplicationContext());
        // The margin on each side is a fifth of the screen width, with integer math: a 1080 px
        // screen gives 1080 * 2 / 10 = 216 px.
        int expectedWidth = screenWidth * 2 / 10;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoEarnCreditsView.getLayoutParams();

        layoutParams.leftMargin = expectedWidth;
        layoutParams.setMarginEnd(expectedWidth);

        videoEarnCreditsView.setLayoutParams(layoutParams);

        boolean didThuVNClicked = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getBoolean( CreditBadgeKeys.CREDIT_BADGE_CLICKED_KEY , false);

        // The view stays visible until the credit tab has been clicked once, as recorded by the
        // tab listener.
        if (!didThuVNClicked) {
            videoEarnCreditsView.setVisibility(View.VISIBLE);
        } else {
            videoEarnCreditsView.setVisibility(View.GONE);
        }
    }

    private void switchFragment(Fragment from, Fragment to) {
        if (from == null || to == null || from == to) {
            // A tag lookup for a fragment never added returns null and lands here, leaving the
            // current fragment unchanged; so does selecting the tab already shown (a launch action
            // selects it again while its first add may still be queued).
            return;
        }

        try {
            // The previous fragment is only hidden, not removed, so its state survives.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            // 获取目标Fragment的Tag
            String fragName = to.getClass().getSimpleName();
            // The tag is the class simple name, the same tag that showFragmentByTag and
            // tabIndexForFragmentTag look for.
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.home_content_container, to, fragName);
            } else {
                transaction.hide(from).show(to);
            }

            // commitAllowingStateLoss does not throw when called after the state was saved; in
            // that case this change can be lost if the activity is restored.
            transaction.commitAllowingStateLoss();

            // Updated only after the commit call returns. If anything throws, currentFragment
            // keeps pointing at the old fragment.
            currentFragment = to;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showFragmentByTag(String tag) {
        try {
            // Finds only fragments that are already added. A fragment of another type fails the
            // cast, and the catch below handles it.
            BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
            switchFragment(currentFragment, fragment);
            // The bar moves to the tag's index even when switchFragment returned early.
            bottomNavigationBar.selectTab(HomeNavigator.tabIndexForFragmentTag(tag));
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    private void showSecNumberMessage(String tag, Intent intent) {
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
        switchFragment(currentFragment, fragment);
        // SecNumFragment is not one of the three tab tags, so tabIndexForFragmentTag returns 0 and
        // the call tab is selected.
        bottomNavigationBar.selectTab(HomeNavigator.tabIndexForFragmentTag(tag));

        String fromID;
        String toID ;
        fromID = intent.getStringExtra("key_fcm_msg_from");
        toID = intent.getStringExtra("key_fcm_msg_to");
        // Only the recipient id is forwarded to MessageActivity, under "extra_key_sec_number_do".
        Intent messagerIntent = new Intent(this, MessageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("extra_key_sec_number_do", toID);
        messagerIntent.putExtras(bundle);
        ActivityLauncher.KiloTaggingCoalescing(this, messagerIntent, 9000);
    }

    public void openCreditFragment() {
        showFragmentByTag(CreditFragment.class.getSimpleName());
    }

    public void openCreditWithRefresh() {
        showFragmentByTag(CreditFragment.class.getSimpleName());
        try {
            // A failure to close the drawer is printed and does not undo the tab switch.
            closeDrawer();
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private void handleServiceState(BaseService.State state, String profileName) {
        // The previous state is kept before overwriting. For example, Connecting then Stopped
        // marks the server, but Connected, Stopping, Stopped does not, because the previous state
        // there is Stopping.
        BaseService.State previousState = lastServiceState;
        lastServiceState = state;
        switch (state) {
            case Idle:
                onServiceStopped();
                break;
            case Connecting:
                onServiceConnecting();
                break;
            case Connected:
                // Entering Connected writes to DataStore before HomeRefresher.refresh runs.
                DataStore.INSTANCE.t0(true);
                onVpnConnected();
                break;
            case Stopping:
               onServiceStopping();
                break;
            case Stopped:
                // A connect that ends in Stopped failed: its server is marked as failed.
                if (previousState == BaseService.State.Connecting) {
                    // The server, port and region are whatever DataStore holds at this moment.
                    VpnManager.markServerFailed(DataStore.INSTANCE.getServer(), DataStore.INSTANCE.getServerPort(), DataStore.INSTANCE.getServerRegion());
                }
                onServiceStopped();
                break;
            default:
                break;
        }
    }

    private void onVpnConnected() {
        HomeRefresher.refresh(this);
    }
    private void onServiceStopping() {
    }

    private void onServiceConnecting() {
    }

    private void onServiceStarting() {
    }

    private void onServiceStopped() {
    }

    private void onServiceReset() {
    }


    private void refreshCreditBadge() {
        if (creditBadge == null) {
            return;
        }

        // The badge is shown exactly when CreditCallbackHub reports ads suppressed; the stored
        // click flag is not checked here.
        if (CreditCallbackHub.getInstance().isAdSuppressed()) {
            creditBadge.show();
        } else {
            creditBadge.hide();
        }
    }

    /**
     * 初始化积分权益 观察者
     */
    private void initObserver() {
        CreditStatusViewModel creditPointsViewModel = ViewModelProviders.of(this).get(CreditStatusViewModel.class);

        // Each of these four LiveData only triggers a badge refresh; the delivered value is
        // ignored.
        creditPointsViewModel.getPlayStatusLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refreshCreditBadge();
            }
        });

        creditPointsViewModel.getCleanStatusLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refreshCreditBadge();
            }
        });

        creditPointsViewModel.getFeedStatusLiveData().observe(this, new Observer<Boolean >() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refreshCreditBadge();
            }
        });

        creditPointsViewModel.getVideoStatusLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refreshCreditBadge();
            }
        });
        /**
         * service状态监听
         */
        ServiceViewModel vm = new ViewModelProvider(this).get(ServiceViewModel.class);
        // Each update carries the state first and the profile name third.
        vm.getState().observe(this, m -> handleServiceState(m.getFirst(), m.getThird()));

        vm.getPing().observe(this, value -> {});
        vm.getProfile().observe(this, t -> {
            BaseService.State state = BaseService.State.Idle;
            try {
                // The profile's int state indexes the enum values. An out-of-range value such as
                // -1 throws, is caught, and leaves Idle.
                state = BaseService.State.values()[t.getState()];
            } catch (Throwable e) {
                e.printStackTrace();
            }
            handleServiceState(state, "");
        });
        // A stop report is handled as Idle, which never marks a server failed and also resets the
        // last state, so a later Stopped won't mark one either.
        vm.getStopped().observe(this, value -> handleServiceState(BaseService.State.Idle, ""));
        vm.getStarted().observe(this, i -> {
            // When the service reports it started, the current binding is dropped and bound again.
            shadowsocksConnection.disconnect(this);
            shadowsocksConnection.connect(this, null);
        });

    }

}
