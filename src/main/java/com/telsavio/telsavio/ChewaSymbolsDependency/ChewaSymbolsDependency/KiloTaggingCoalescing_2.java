/*
 * Holds one loaded ad object of type T with the data a cache keeps about it: ids, platform type,
 * priority weight, creation time and a per-platform show delay. Loaders fill these through the
 * setters. Callers then read the cache age from getCacheTime in seconds or from
 * getCacheTimeWithInt in milliseconds. Instances sort by weight through compareTo, and subclasses
 * supply setAdObject and show.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency;

import android.content.Context;

import com.telsavio.telsavio.IoEnabledExposures.DestGatherRecovery_2;
import com.telsavio.telsavio.listener.AdListenerAdapter;

public abstract class KiloTaggingCoalescing_2<E extends AdListenerAdapter, T> implements Comparable<KiloTaggingCoalescing_2> {

    public String mAdCacheId;                  //广告的缓存id 用于统计
    public static final int CACHE_MAX_TIME_MS = 24 * 60 * 60 * 1000; //缓存的最大时长 24小时
    protected String mAdUnitId;                //渠道广告id
    private int mPlatformId;                   //渠道id
    public T mItem;                            //实际广告对象
    public int mWeight;                        //广告优先级
    protected String mPlatformType;            //广告渠道类型
    private int mPlatformCacheType = 100001;   //该渠道的缓存类型
    private double mShowDelayTime = 0.01;       //广告显示延时时间，分钟
    /**
     * Epoch milliseconds, where 0 means unset and makes getCacheTime return -1.
     */
    public long mCreateTime;               //缓存时间
    public abstract void setAdObject(T object, String adUnitId, String adCacheId, int platformId);

    /**
     * @return 广告是否可用
     */
    public boolean isAdAvailable(Context context) {
        // Only checks that an ad object is held, and subclasses may override it to test more.
        return mItem != null;
    }

    public abstract void show(Context context, String mAdScene, E listener);

    public void onRemove(Context context, boolean showed) {
    }

    /**
     * @return 已缓存时长，秒；未设置缓存时间时返回 -1
     */
    public long getCacheTime() {
        long cacheTime = System.currentTimeMillis() - mCreateTime;
        // A value of 0 means the time was never set, and a non-positive difference means the clock
        // has not moved past it; both give -1. Example: created 90500 ms ago gives 90.
        if (cacheTime <= 0 || mCreateTime == 0) {
            return -1;
        }
        return cacheTime / 1000;
    }

    public int getCacheTimeWithInt() {
        long cacheTime = System.currentTimeMillis() - mCreateTime;
        // Caps the age at 86400000 ms so the int cast cannot overflow, and an unset time of 0
        // yields the full epoch value, which hits the cap.
        if (cacheTime > CACHE_MAX_TIME_MS) {
            cacheTime = CACHE_MAX_TIME_MS;
        }
        return (int) cacheTime;
    }

    /**
     * @return 广告缓存id
     */
    public String getAdCacheId() {
        return mAdCacheId;
    }

    /**
     * @return 广告类型
     */
    public String getPlatformType() {
        return mPlatformType;
    }

    /**
     * @return 广告单元id
     */
    public String getAdUnitId() {
        return mAdUnitId;
    }

    /**
     * @return 广告权重
     */
    public int getPriority() {
        return mWeight;
    }

    /**
     * @return 获得缓存时间
     * @Explain 毫秒
     */
    public long getCreateTime() {
        return mCreateTime;
    }

    /**
     * 获得平台缓存类型
     */
    public int getPlatformCacheType() {
        return mPlatformCacheType;
    }

    public int getPlatformId() {
        return mPlatformId;
    }

    /**
     * @Explain 设置广告的缓存id 用于统计
     * @Param adCacheId 广告的缓存id 用于统计
     */
    public void setAdCacheId(String adCacheId) {
        this.mAdCacheId = adCacheId;
    }

    /***
     * @Explain 设置广告类型
     * @Param type 广告类型
     */
    public void setPlatformType(String type) {
        mPlatformType = type;
    }

    /***
     * @Explain 设置广告单元id
     * @Param adUnitId  广告单元id
     */
    public void setAdUnitId(String adUnitId) {
        this.mAdUnitId = adUnitId;
    }

    /***
     * @Explain 设置广告优先级
     * @Param priority 优先级
     */
    public void setWeight(int priority) {
        this.mWeight = priority;
    }

    /**
     * @param createTime 缓存时间，毫秒
     */
    public void setCreateTime(long createTime) {
        mCreateTime = createTime;
    }

    public void setItem(T item) {
        mItem = item;
    }

    /**
     * 设置平台的缓存类型
     *
     * @param type 缓存类型
     */
    public void setPlatformCacheType(int type) {
        mPlatformCacheType = type;
    }

    public void setPlatformId(int platformId) {
        mPlatformId = platformId;
    }

    public double getShowDelayTime() {
        return mShowDelayTime;
    }

    public void setShowDelayTime(double showDelayTime) {
        mShowDelayTime = showDelayTime;
    }

    // 距该渠道记录的上次时间是否已超过显示延时（分钟）
    private boolean isShowDelayElapsed() {
        // Raising values below 0.01 and saving them keeps the delay at no less than 0.01 minutes,
        // which is 600 ms.
        if (getShowDelayTime() < 0.01) {
            setShowDelayTime(0.01);
        }

        String adType = getPlatformType();
        // The last shown time is read from storage under a prefix plus the platform type and
        // defaults to 0 when nothing is stored, so an unseen type counts as elapsed.
        String key = DestGatherRecovery_2.PickSpecialBaselines + adType;
        long lastShowedTime = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getLong(key, 0L);
        long timeElapsed = System.currentTimeMillis() - lastShowedTime;
        // Minutes become milliseconds, so 2.5 gives 150000 ms, and the elapsed time must be
        // strictly greater than that.
        return timeElapsed > (long) (getShowDelayTime() * 60000.0);
    }

    @Override
    public int compareTo(KiloTaggingCoalescing_2 another) {
        // Sorts in ascending weight order, so sorting puts the lowest weight first, and equal
        // weights compare as 0.
        return this.getPriority() - another.getPriority();
    }

}
