/*
 * Tracks one ad's start, click and end times along with its id, done flag and elapsed value.
 * reset() returns every field to its initial state, so one instance can be reused for the next ad.
 */
package com.torneria.freecall.common.ad.bean;

public class AdRecordState {
    private long startTime = 0;
    private long clickTime = 0;
    private long endTime = 0;
    private boolean done;
    private long elapsed;
    private String adId;

    /**
     * The three time getters divide the stored value by 1000 with integer division, while the
     * setters store it unchanged. For example, setClickTime(2999) makes getClickTime() return 2.
     * Elapsed is returned exactly as stored.
     */
    public long getClickTime() {
        return clickTime / 1000;
    }

    public long getEndTime() {
        return endTime / 1000;
    }

    public long getElapsed() {
        return elapsed;
    }

    public long getStartTime() {
        return startTime / 1000;
    }

    public String getAdId() {
        return adId;
    }

    public boolean isDone() {
        return done;
    }

    public void reset() {
        startTime = 0;
        clickTime = 0;
        endTime = 0;
        done = false;
        elapsed = 0;
        adId = null;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }
}
