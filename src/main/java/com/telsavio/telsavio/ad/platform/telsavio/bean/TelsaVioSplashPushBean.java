package com.telsavio.telsavio.ad.platform.telsavio.bean;

import java.io.Serializable;

/**
 * What the house-ad screens (TelsaVioAdActivity, SplashAdsActivity) get in their Intent: the
 * creative and the platform it was shown for, plus the splash timings.
 */
public class TelsaVioSplashPushBean implements Serializable {

    private TelsaVioPushBean telsaVioPushBean;
    private String platformType;
    private int platformId;
    private String adCacheId;

    /**
     * Seconds before the splash can be skipped.
     */
    private int skipTime;

    /**
     * Seconds the splash stays.
     */
    private int countDownTime;

    public TelsaVioPushBean getTelsaVioPushBean() {
        return telsaVioPushBean;
    }

    public void setTelsaVioPushBean(TelsaVioPushBean telsaVioPushBean) {
        this.telsaVioPushBean = telsaVioPushBean;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public String getAdCacheId() {
        return adCacheId;
    }

    public void setAdCacheId(String adCacheId) {
        this.adCacheId = adCacheId;
    }

    public int getSkipTime() {
        return skipTime;
    }

    public void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }

    public int getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }
}
