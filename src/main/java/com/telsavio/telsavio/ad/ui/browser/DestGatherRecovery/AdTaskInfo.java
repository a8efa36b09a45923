/*
 * Holds one ad task's identifiers, landing URL and platform type as a plain mutable bean with one
 * setter and getter per field. No field is validated, so strings may be null and taskId reads 0
 * until it is set.
 */
package com.telsavio.telsavio.ad.ui.browser.DestGatherRecovery;

public class AdTaskInfo {
    private int taskId;
    private String adId;
    private String landingTargetUrl;//广告跳转的url
    private String platformType;

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getLandingTargetUrl() {
        return landingTargetUrl;
    }

    public void setLandingTargetUrl(String landingTargetUrl) {
        this.landingTargetUrl = landingTargetUrl;
    }

    public String getPlatformType() {
        return platformType;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }
}
