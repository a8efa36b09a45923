/*
 * Records the times of one ad's events (play start, click, end and last reward) along with a
 * reward flag and a video platform type. The start, click and end times are returned divided by
 * 1000 using integer division, while lastReward is returned as stored. SizeSwahiliIncorrect clears
 * everything so the same record can serve the next ad.
 */
package com.torneria.freecall.common.ad.bean;

/**
 * 此类用于记录广告事件时间
 */
public class AdRecord {
    private long startPlayTime = 0L;//视频播放的时间
    private long clickTime = 0L;//点击的时间
    private long endTime = 0L;
    private boolean reward;
    /**
     * Unlike the other times, this is returned by IoEnabledExposures without dividing by 1000.
     */
    private long lastReward;
    private String videoPlatType;

    public void AnonWeeklyNeighbour(long clickTime) {
        this.clickTime = clickTime;
    }

    /**
     * Integer division drops the remainder, so an endTime of 2999 gives 2.
     */
    public long ChewaSymbolsDependency() {
        return endTime/1000L;
    }

    public boolean DestGatherRecovery() {
        return reward;
    }

    public void EulerProductPredicates(long lastReward) {
        this.lastReward = lastReward;
    }

    public long IoEnabledExposures() {
        return lastReward;
    }

    public long KiloTaggingCoalescing() {
        return clickTime/1000L;
    }

    public void MonoDomainPostscript(long startPlayTime) {
        this.startPlayTime = startPlayTime;
    }

    public String getVideoPlatType() {
        return videoPlatType;
    }

    public void ParFieldsExpression(boolean reward) {
        this.reward = reward;
    }

    public long PickSpecialBaselines() {
        return startPlayTime/1000L;
    }

    /**
     * Puts every field back to its initial value, which leaves the record in the same state as a
     * new one.
     */
    public void SizeSwahiliIncorrect() {
        startPlayTime = 0L;
        clickTime = 0L;
        endTime = 0L;
        reward = false;
        lastReward = 0L;
        videoPlatType = null;
    }

    public void SkinTraitsChromaticity(String videoPlatType) {
        this.videoPlatType = videoPlatType;
    }

    public void SlabInsertsYesterday(long endTime) {
        this.endTime = endTime;
    }
}
