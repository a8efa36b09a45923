/*
 * Wraps one TelsaVioPushBean as an ad object on top of the generic ChewaSymbolsDependency_2 base.
 * setAdObject fills the base fields with a fresh random cache id and the creation time. Inline
 * display binds the ad into a container through AnonWeeklyNeighbour. show registers the listener
 * on the manager singleton and starts TelsaVioAdActivity with a serialized TelsaVioSplashPushBean.
 * An ad is available only when the base check passes and an item is set.
 */
package com.telsavio.telsavio.ad.platform.telsavio.bean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.ad.platform.telsavio.AnonWeeklyNeighbour;
import com.telsavio.telsavio.ad.platform.telsavio.TelsaVioConstants;
import com.telsavio.telsavio.ad.platform.telsavio.TelsaVioPushManager;
import com.telsavio.telsavio.ad.ui.activity.TelsaVioAdActivity;
import com.telsavio.telsavio.listener.AdListenerAdapter;

import java.util.UUID;

public class TelsaVioBaseAd extends com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.ChewaSymbolsDependency_2<TelsaVioPushBean> {

    @Override
    public void setAdObject(TelsaVioPushBean mItem, String mAdUnitId, String mPlatformType, int weight) {
        // Each call makes a new UUID, so reusing the object for another item also gives it a new
        // cache id. That id travels to the activity in startAdActivity.
        this.mAdCacheId = UUID.randomUUID().toString();
        this.mItem = mItem;
        this.mAdUnitId = mAdUnitId;
        this.mPlatformType = mPlatformType;
        this.mWeight = weight;
        this.mCreateTime = System.currentTimeMillis();
    }

    @Override
    public void IoEnabledExposures(@NonNull Context context, String uniqueId, ViewGroup container,
                                        int layoutId, AdListenerAdapter listener) {
        PickSpecialBaselines(context, uniqueId, container, listener);
    }

    public TelsaVioPushBean getAdItem() {
        if (mItem == null) {
            return null;
        }
        return mItem;
    }

    @Override
    public void PickSpecialBaselines(Context context, String uniqueId, ViewGroup adContainerView,
                                          AdListenerAdapter adShowListener) {
        // A new binder is made on every call, bound to this ad.
        AnonWeeklyNeighbour adViewBinder = new AnonWeeklyNeighbour(this);
        adViewBinder.DestGatherRecovery(adContainerView, adShowListener);
    }

    public void startAdActivity(@NonNull Context context, AdListenerAdapter adShowListener) {
        try {
            // The listener replaces the manager's previous one before the item check, so it is
            // replaced even when nothing is shown.
            TelsaVioPushManager.getInstance().setAdShowListener(adShowListener);

            TelsaVioPushBean bean = getAdItem();
            if (bean == null) {
                return;
            }

            TelsaVioSplashPushBean telsaVioPushBean = new TelsaVioSplashPushBean();
            // The platform type is also written onto the item bean itself, not only onto the
            // wrapper.
            bean.setPlatformType(getPlatformType());
            telsaVioPushBean.setTelsaVioPushBean(bean);
            telsaVioPushBean.setPlatformType(getPlatformType());
            telsaVioPushBean.setPlatformId(getPlatformId());
            telsaVioPushBean.setAdCacheId(getAdCacheId());

            Intent intent = new Intent(context, TelsaVioAdActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(TelsaVioConstants.KEY_PUSH_BEAN, telsaVioPushBean);
            // Needed because the context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(bundle);

            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(Context context, String uniqueId, AdListenerAdapter adShowListener) {
        startAdActivity(context, adShowListener);
    }

    @Override
    public boolean isAdAvailable(Context context) {
        if (!super.isAdAvailable(context)) {
            return false;
        }
        TelsaVioPushBean item = getAdItem();
        if (item == null) {
            return false;
        }

        return true;
    }
}
