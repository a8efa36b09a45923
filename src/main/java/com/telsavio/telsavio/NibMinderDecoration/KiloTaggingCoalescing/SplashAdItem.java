/*
 * Extends a placement entry with splash timing read from the JSON keys skiptime and countdowntime,
 * both of which default to 0.
 */
package com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing;

import com.google.gson.annotations.SerializedName;

public class SplashAdItem extends AdCloudItem {
    @SerializedName("skiptime")
    private int skipTime = 0;
    @SerializedName("countdowntime")
    private int countDownTime = 0;

    /**
     * Sets showDelayMin but not loadDelaySec, which stays 0, and leaves the platform cache type at
     * its 100001 default.
     */
    public SplashAdItem(String name, int id, int weight, String unit, double showDelayMin, int countDownTime, int skipTime) {
        super();
        setName(name);
        setId(id);
        setWeight(weight);
        setUnit(unit);
        setShowDelayMin(showDelayMin);
        setCountDownTime(countDownTime);
        setSkipTime(skipTime);
    }

    public int getSkipTime() {
        return skipTime;
    }

    public int getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setSkipTime(int skipTime) {
        this.skipTime = skipTime;
    }
}
