/*
 * Holds one mutable snapshot of video-reward playback state as a BaseCacheBean subclass: the last
 * reward time, how many plays have happened, how many reminders were shown, whether the current
 * play earns credit, and the total play limit. Setters store values as given, with no range or
 * consistency checks, so a play count above the total can be stored and callers must compare the
 * two themselves.
 */
package com.torneria.freecall.common.credit.bean;

import com.torneria.freecall.base.cache.BaseCacheBean;

public class VideoRewardCache extends BaseCacheBean {
    private long mLastRewardDate;              //上次播放时间
    private int mPlayTimes;                    //当前播放的次数
    private int mRemindTimes;                  //提醒播放的次数
    private boolean mCurrentPlayAvailable;     //本次播放金币
    private int mTotalTimes;                   //当日播放的限制的总次数


    public long getLastRewardDate() {
        return mLastRewardDate;
    }

    public int getPlayTimes() {
        return mPlayTimes;
    }

    public int getRemindTimes() {
        return mRemindTimes;
    }

    public int getTotalTimes() {
        return mTotalTimes;
    }

    public boolean isCurrentPlayAvailable() {
        return mCurrentPlayAvailable;
    }

    public void setCurrentPlayAvailable(boolean currentPlayAvailable) {
        mCurrentPlayAvailable = currentPlayAvailable;
    }

    public void setLastRewardDate(long lastRewardDate) {
        mLastRewardDate = lastRewardDate;
    }

    public void setPlayTimes(int playTimes) {
        mPlayTimes = playTimes;
    }

    public void setRemindTimes(int remindTimes) {
        mRemindTimes = remindTimes;
    }

    public void setTotalTimes(int totalTimes) {
        mTotalTimes = totalTimes;
    }
}
