/*
 * Base class for cached ad holders. It keeps the ad object, its cache id, unit id, platform type,
 * weight and creation time. Subclasses fill these fields in setAdObject and implement show.
 * Holders sort by weight through compareTo, age is measured from mCreateTime, and onRemove is an
 * empty hook.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency;

import android.content.Context;

/**
 * 缓存对象的基类
 */
public abstract class SlabInsertsYesterday<E extends com.telsavio.telsavio.listener.AdListenerAdapter,T> implements Comparable<SlabInsertsYesterday>{

	/**
	 * 24 hours in milliseconds is 86,400,000, which still fits in an int.
	 */
	public static final int CACHE_MAX_TIME_MS = 24 * 60 * 60 * 1000;

	/**
	 * Holds the SDK ad object. A null value means nothing is loaded, and the default isAdAvailable
	 * reports that as unavailable.
	 */
	protected T mItem;
	protected String mAdCacheId;
	protected String mAdUnitId;

	protected String mPlatformType;
	protected int mWeight;

	private int mPlatformId = 0;

	protected long mCreateTime;

	private int mPlatformCacheType = 100001;

	private double mShowDelayTime = 0.01;//多少时长内不弹广告


	/**
	 * The delay is in minutes with a floor of 0.01, which is 600 ms; a smaller value is raised in
	 * the field itself. The last show time is read from storage under a key ending in the platform
	 * type. A missing entry defaults to 0, so the check passes.
	 */
	private boolean isShowDelayPassed() {
        if (getShowDelayTime() < 0.01) {
            setShowDelayTime(0.01);
        }
        long lastShowTime = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getLong(com.telsavio.telsavio.IoEnabledExposures.DestGatherRecovery_2.PickSpecialBaselines + getPlatformType(), 0L);
        return System.currentTimeMillis() - lastShowTime > (long) (getShowDelayTime() * 60 * 1000);
    }


	public abstract void show(Context context, String from, E delegate);

	public abstract void setAdObject(T adObject,String adUnitId,String platformType,int weight);



	public boolean isAdAvailable(Context context) {
		if (mItem == null) {
			return false;
		} else {
			return true;
		}
	}

	public void setItem(T mItem) {
		this.mItem = mItem;
	}

	public String getAdCacheId() {
		return mAdCacheId;
	}

	public void setAdCacheId(String mAdcacheid) {
		this.mAdCacheId = mAdcacheid;
	}

	public String getAdUnitId() {
		return mAdUnitId;
	}

	public void setAdUnitId(String mAdUnitid) {
		this.mAdUnitId = mAdUnitid;
	}

	/**
	 * Orders ascending by weight: comparing weight 3 with weight 5 gives -2, so the lower weight
	 * sorts first.
	 */
	public int compareTo(SlabInsertsYesterday client) {
		return this.getPriority() - client.getPriority();
	}

	public int getPriority() {
		return mWeight;
	}

	public void setWeight(int weight) {
		this.mWeight = weight;
	}

	public long getCreateTime() {
		return mCreateTime;
	}

	public void setCreateTime(long createTime) {
		this.mCreateTime = createTime;
	}

	public String getPlatformType() {
		return mPlatformType;
	}

	public void setPlatformType(String type) {
		this.mPlatformType = type;
	}

	/**
	 * Age since creation in milliseconds, capped at CACHE_MAX_TIME_MS so the int cast stays in
	 * range. An ad created 30 hours ago reports 86,400,000, and so does an unset creation time of
	 * 0.
	 */
	public int getCacheTimeWithInt() {
		long intervalTime = System.currentTimeMillis() - mCreateTime;
		if (intervalTime > CACHE_MAX_TIME_MS) {
			intervalTime = CACHE_MAX_TIME_MS;
		}
		return (int) intervalTime;
	}

	public int getPlatformCacheType() {
		return mPlatformCacheType;
	}

	public void setPlatformCacheType(int cacheType) {
		this.mPlatformCacheType = cacheType;
	}

	public double getShowDelayTime() {
		return mShowDelayTime;
	}

	public void setShowDelayTime(double delay) {
		this.mShowDelayTime = delay;
	}
	
	public int getPlatformId() {
		return this.mPlatformId;
	}
	
	public void setPlatformId(int id) {
		this.mPlatformId = id;
	}

	/**
	 * Does nothing here; subclasses can override it to act when the holder is removed.
	 */
	public void onRemove(Context content, boolean isUseToShow) {

	}

}
