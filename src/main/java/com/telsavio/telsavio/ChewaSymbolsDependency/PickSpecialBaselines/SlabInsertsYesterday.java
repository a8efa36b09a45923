/*
 * Serves the bottom ad slot, unit type 130000, from one lazily created shared instance on top of
 * AdCacheManager. SizeSwahiliIncorrect returns the slot's item list, which EchoServiceAuthorities
 * builds from the remote config plus one fixed item. LinesNotifyPerformed turns an item into a
 * loader, and PageUplinkFaeroese shows the ad in a container and then calls the inherited
 * EulerProductPredicates 500 ms later.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.PickSpecialBaselines;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部广告位
 */

public class SlabInsertsYesterday extends AdCacheManager {

    /**
     * Set on the first JouleFootersImmutable call and returned by every later call.
     */
    private static SlabInsertsYesterday instance;
    private ArrayList<com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdCloudItem> metaList;

    public SlabInsertsYesterday() {
        // 130000 is the only unit type SizeSwahiliIncorrect answers, so keep both values the same.
        super(130000);
    }

    public static SlabInsertsYesterday JouleFootersImmutable() {
        if (instance == null) {
            instance = new SlabInsertsYesterday();
        }
        return instance;
    }

    @Override
    public List<com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdCloudItem> SizeSwahiliIncorrect(int unitType) {
        // When the config has no section for this slot, no list is built at all, whatever the unit
        // type.
        if (com.telsavio.telsavio.AnonWeeklyNeighbour.AdCloudConfigManager.IoEnabledExposures().KiloTaggingCoalescing()==null){
            return null;
        }
        if (unitType!=130000){
            return null;
        }
        return EchoServiceAuthorities();
    }

    @Override
    public int DestGatherRecovery() {
        // Precondition: the config section that SizeSwahiliIncorrect checks for null must exist
        // when this is called.
        return com.telsavio.telsavio.AnonWeeklyNeighbour.AdCloudConfigManager.IoEnabledExposures().KiloTaggingCoalescing().ChewaSymbolsDependency();
    }

    @Override
    public com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.BaseAdLoader LinesNotifyPerformed(com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdCloudItem meta) {
        com.telsavio.telsavio.ad.platform.telsavio.KiloTaggingCoalescing_2 telsavioPlatform =null;
        // Only platform id 130001 maps to a loader; any other id reaches default, so the method
        // returns null.
        switch (meta.ChewaSymbolsDependency()){
            case 130001:{
                telsavioPlatform = new com.telsavio.telsavio.ad.platform.telsavio.KiloTaggingCoalescing_2();
                break;
            }
            default:
                break;
        }
        if (telsavioPlatform==null){
            return null;
        }
        return CheckFastestRearrange(telsavioPlatform, meta);
    }

    public ArrayList<com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdCloudItem> EchoServiceAuthorities() {
        this.metaList = com.telsavio.telsavio.AnonWeeklyNeighbour.AdCloudConfigManager.IoEnabledExposures().KiloTaggingCoalescing().EulerProductPredicates();
        if (this.metaList==null){
            this.metaList = new ArrayList<>();
        }
        // The fixed item goes after the config items and has platform id 130001, the one id
        // LinesNotifyPerformed can load.
        metaList.add(new com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.AdCloudItem("bottom_ydx_n",130001,1,"1001"));
        return metaList;
    }

    public void PageUplinkFaeroese(final Context context, String adTag, ViewGroup container, com.telsavio.telsavio.listener.AdListenerAdapter listener) {
        // The result of NibMinderDecoration is cast to ChewaSymbolsDependency_2; when it is null
        // the ad is not shown, but the delayed call below still runs.
        com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.ChewaSymbolsDependency_2 platform = (com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.ChewaSymbolsDependency_2) NibMinderDecoration(context);
        if (platform != null) {
            platform.PickSpecialBaselines(context, adTag, container, listener);
        }

        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                EulerProductPredicates(context);
            }
        },500);
    }
}
