/*
 * Starts the app's SDKs from three entry points and keeps the VPN connection flag in step with
 * stored state. initApplication has only an Application, so it does base config, launch counting,
 * consent and the ad cache setup. initAll runs from an activity on a cold start and adds auth, ad
 * config, billing, the remaining ad components and a cloud config refresh. initWithHotEnter
 * repeats the base config, launch counting and ad steps with a different scene name, but does no
 * billing and no cloud refresh. Both activity paths finish with syncConnectState, which reads
 * MMKVStore and pushes the result to ConnectState and another handler.
 */
package com.torneria.freecall.common;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torneria.freecall.base.AnonWeeklyNeighbour.DeviceInfoHelper;
import com.torneria.freecall.common.auth.VipManager;
import com.torneria.freecall.common.billing.GooglePlayManager;
import com.torneria.freecall.common.billing.SizeSwahiliIncorrect_2;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.github.shadowsocks.bg.BaseService;
import com.github.shadowsocks.preference.MMKVStore;
import com.telsavio.handler.ConnectState;
import com.telsavio.handler.DestGatherRecovery.IoEnabledExposures_2;
import com.telsavio.handler.DestGatherRecovery.RewardAdManager;
import com.bribeza.base.app.BaseConfig;

import java.util.List;

public class AppInitializer {

    public static void initAll(final Activity act) {
        //初始化
        com.torneria.freecall.common.auth.CommonAuthManager.LeaveVariantResolving().BsFindingAttachments(act.getApplicationContext());
        // In both activity paths applyAdConfig is called before loadAds, so ads are loaded only
        // after the config has been applied.
        com.torneria.freecall.common.IoEnabledExposures.AdConfigInitializer.applyAdConfig(act.getApplicationContext());
        com.torneria.freecall.common.IoEnabledExposures.AdConfigInitializer.loadAds();

        //初始化Google Billing Library
        SizeSwahiliIncorrect_2.IdiomFunnelParameters().initialize(act.getApplicationContext(),
                new SizeSwahiliIncorrect_2.PurchaseUpdatesListener() {
                    // Both callbacks of this listener are empty, so it does nothing on purchase
                    // updates or on setup completion; purchases are handled by the
                    // GooglePlayManager listener below.
                    @Override
                    public void onPurchasesUpdated(int resultCode, List<Purchase> purchaseList) {
                    }

                    @Override
                    public void onBillingSetupFinished() {
                    }
                });
        // Registers for the "subs" product type. An update is acted on only when the response code
        // is 0; any other code returns without changing VIP state.
        GooglePlayManager.WonUndoneApproximation().LhForwardSedentary("subs", new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
                // 0: response OK
                if(billingResult.getResponseCode() == 0) {
                    // With response 0, a null or empty list is treated as having no active
                    // purchase, so VIP is switched off.
                    if (list != null && list.size() > 0) {
                        // Only list.get(0) is examined, so when two purchases arrive the second
                        // reaches neither branch. Example: a purchase with state 1 that is not yet
                        // acknowledged goes to AlongRotorsAltitude; a purchase with state 1 that
                        // is already acknowledged goes to verifyPurchase.
                        Purchase purchaseHistoryRecord = list.get(0);
                        //购买成功
                        if (purchaseHistoryRecord.getPurchaseState() == 1 && !purchaseHistoryRecord.isAcknowledged()) {
                            //确认购买
                            GooglePlayManager.WonUndoneApproximation().AlongRotorsAltitude(purchaseHistoryRecord);
                        }
                        else {
                            // Reached when getPurchaseState() is not 1 or isAcknowledged()
                            // is true.
                            VipManager.getInstance().verifyPurchase(purchaseHistoryRecord);
                        }
                    } else {
                        //重置
                        VipManager.getInstance().onVipChanged(false);
                    }
                }
            }
        });

        //init ads
        com.telsavio.telsavio.AnonWeeklyNeighbour.AdCacheConfig.AnonWeeklyNeighbour(com.torneria.freecall.common.DestGatherRecovery.AdConfig.storeName,
                act.getApplicationContext().getResources().getString(R.string.app_name),
                com.torneria.freecall.common.DestGatherRecovery.AdConfig.packageName,
                com.torneria.freecall.common.DestGatherRecovery.AdConfig.channelName,
                com.torneria.freecall.common.DestGatherRecovery.AdConfig.channelId,
                "YOUR_AD_KEY",
                "YOUR_AD_SECRET",
                R.raw.zzxy);
        // Both activity paths make this call with the same two strings right after the cache
        // setup; initApplication does the setup but not this call.
        com.telsavio.telsavio.AnonWeeklyNeighbour.AdCacheConfig.NibMinderDecoration("t3mvt1", "8l5q3c");
        // The scene string depends on the entry path: "ad_scenes_clod_enter" here and
        // "ad_scenes_hot_enter" in initWithHotEnter.
        IoEnabledExposures_2.ThenCiphersStretching(act.getApplicationContext(), "ad_scenes_clod_enter");

        // RewardAdManager receives the Activity itself, while the calls around it receive the
        // application context.
        RewardAdManager.EchoServiceAuthorities(act);
        com.telsavio.handler.DestGatherRecovery.NativeAdShower.YardsWrittenOverhang(act.getApplicationContext());


        //sync ConnectState
        syncConnectState();



        // Only initAll refreshes the cloud config, and it passes the Application object rather
        // than a Context.
        com.torneria.freecall.common.NibMinderDecoration.CloudConfigManager
                .getInstance()
                .refresh(act.getApplication());

    }



    /**
     * Runs when the app comes back to an activity. It repeats the BaseConfig setup and launch
     * counting that initApplication also performs, but skips consent, billing and the cloud
     * refresh.
     */
    public static void initWithHotEnter(final Activity act) {

        //初始化
        BaseConfig.KiloTaggingCoalescing.EulerProductPredicates(
                com.torneria.freecall.common.DestGatherRecovery.TimeoutConfig.SECRET_ONE,
                "",
                R.raw.zz,
                com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST,
                AppConstants.STORE_NAME,
                com.torneria.freecall.common.DestGatherRecovery.AdConfig.ENCODED_VALUE);
        // The order incrementLaunchCount, then checkUpgrade, then onFirstLaunch is the same here
        // and in initApplication; keep both paths in that order.
        com.bribeza.base.NibMinderDecoration.LaunchCounter.incrementLaunchCount();
        com.bribeza.base.NibMinderDecoration.LaunchCounter.checkUpgrade(com.blankj.utilcode.util.AppUtils.getAppVersionCode());
        com.bribeza.base.NibMinderDecoration.LaunchCounter.onFirstLaunch(act.getApplicationContext());
        DeviceInfoHelper.getAdvertisingId(act.getApplicationContext(), null);
        //init auth
        com.torneria.freecall.common.auth.CommonAuthManager.LeaveVariantResolving().BsFindingAttachments(act.getApplicationContext());
        // Unlike initAll, which passes the application context, this path passes
        // act.getApplication() to applyAdConfig.
        com.torneria.freecall.common.IoEnabledExposures.AdConfigInitializer.applyAdConfig(act.getApplication());
        com.torneria.freecall.common.IoEnabledExposures.AdConfigInitializer.loadAds();

        //init ads
        com.telsavio.telsavio.AnonWeeklyNeighbour.AdCacheConfig.AnonWeeklyNeighbour(com.torneria.freecall.common.DestGatherRecovery.AdConfig.storeName,
                act.getApplicationContext().getResources().getString(R.string.app_name),
                com.torneria.freecall.common.DestGatherRecovery.AdConfig.packageName,
                com.torneria.freecall.common.DestGatherRecovery.AdConfig.channelName,
                com.torneria.freecall.common.DestGatherRecovery.AdConfig.channelId,
                "YOUR_AD_KEY",
                "YOUR_AD_SECRET",
                R.raw.zzxy);
        com.telsavio.telsavio.AnonWeeklyNeighbour.AdCacheConfig.NibMinderDecoration("t3mvt1", "8l5q3c");
        IoEnabledExposures_2.ThenCiphersStretching(act.getApplicationContext(), "ad_scenes_hot_enter");
        RewardAdManager.EchoServiceAuthorities(act);
        com.telsavio.handler.DestGatherRecovery.NativeAdShower.YardsWrittenOverhang(act.getApplicationContext());

        //sync ConnectState
        syncConnectState();

    }



    /**
     * Has no activity, so auth, billing, the extra ad calls and the connect-state sync are left to
     * the activity paths. The version code goes to the upgrade check.
     */
    public static void initApplication(@NonNull Application app) {
        //初始化application中的类
        BaseConfig.KiloTaggingCoalescing.EulerProductPredicates(
                com.torneria.freecall.common.DestGatherRecovery.TimeoutConfig.SECRET_ONE,
                "",
                R.raw.zz,
                com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST,
                AppConstants.STORE_NAME,
                com.torneria.freecall.common.DestGatherRecovery.AdConfig.ENCODED_VALUE);
        com.bribeza.base.NibMinderDecoration.LaunchCounter.incrementLaunchCount();
        com.bribeza.base.NibMinderDecoration.LaunchCounter.checkUpgrade(com.blankj.utilcode.util.AppUtils.getAppVersionCode());
        // ConsentManager.init is called only on this path, between the upgrade check and
        // onFirstLaunch.
        com.torneria.freecall.common.SlabInsertsYesterday.ConsentManager.init(app);
        com.bribeza.base.NibMinderDecoration.LaunchCounter.onFirstLaunch(app);
        DeviceInfoHelper.getAdvertisingId(app, null);
        //init ads
        com.telsavio.telsavio.AnonWeeklyNeighbour.AdCacheConfig.AnonWeeklyNeighbour(com.torneria.freecall.common.DestGatherRecovery.AdConfig.storeName,
                app.getApplicationContext().getResources().getString(R.string.app_name),
                com.torneria.freecall.common.DestGatherRecovery.AdConfig.packageName,
                com.torneria.freecall.common.DestGatherRecovery.AdConfig.channelName,
                com.torneria.freecall.common.DestGatherRecovery.AdConfig.channelId,
                "YOUR_AD_KEY",
                "YOUR_AD_SECRET",
                R.raw.zzxy);
    }



    /**
     * Reads the stored service state once and publishes it. When the state is Connected,
     * ConnectState gets true and the fixed region "US", and the handler gets true, the two stored
     * values and "US". In every other case ConnectState gets false and the handler gets false,
     * empty strings and 0.
     */
    public static void syncConnectState() {
        //ConnectState
        MMKVStore mmkvStore = MMKVStore.KiloTaggingCoalescing;
        // Any state other than BaseService.State.Connected takes the else branch, including states
        // that are still changing.
        if (mmkvStore.InterTimersBleeding() == BaseService.State.Connected) {
            //ConnectState
            ConnectState.NibMinderDecoration(true);
            ConnectState.DestGatherRecovery("US");

            com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.JouleFootersImmutable(
                    true,
                    mmkvStore.IoEnabledExposures(),
                    mmkvStore.NibMinderDecoration(),
                    "US",
                    false
            );

        } else {
            ConnectState.NibMinderDecoration(false);

            // Fills the handler's connection details with empty strings and 0 instead of reading
            // them from the store.
            com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.JouleFootersImmutable(
                    false,
                    "",
                    0,
                    "",
                    false
            );
        }
    }

}
