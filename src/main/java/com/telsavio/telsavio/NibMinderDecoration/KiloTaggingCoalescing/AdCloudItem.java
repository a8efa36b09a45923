/*
 * Holds one ad placement entry as Gson maps it from the JSON keys name, id, weight, unit,
 * loadDelaySec, showDelayMin and platform_cache_type. Constructors fill it through the setters.
 * The getters carry unrelated-looking names: ChewaSymbolsDependency returns id, DestGatherRecovery
 * unit, IoEnabledExposures loadDelaySec, SizeSwahiliIncorrect weight, PickSpecialBaselines name
 * and NibMinderDecoration showDelayMin. The only logic is in the cache-type getter, which replaces
 * a zero with the default.
 */
package com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing;

import com.google.gson.annotations.SerializedName;

public class AdCloudItem {

    @SerializedName("name")
    private String name = null;

    /**
     * ID
     */
    @SerializedName("id")
    private int id = 0;

    /**
     * 权重
     */
    @SerializedName("weight")
    private int weight = 0;

    /**
     * 广告代码位置
     */
    @SerializedName("unit")
    private String unit = null;

    /**
     * 广告延时
     */
    @SerializedName("loadDelaySec")
    private int loadDelaySec = 0;

    /**
     * 设置广告平台对应广告位最小展示时间间隔 (分钟)
     */
    @SerializedName("showDelayMin")
    private double showDelayMin = 0.0;
    /**
     * 平台缓存类型，默认 100001
     */
    @SerializedName("platform_cache_type")
    private int platformCacheType = 100001;

    public void setPlatformCacheType(int adPlatformCacheType) {
        platformCacheType = adPlatformCacheType;
    }

    public int ChewaSymbolsDependency() {
        return id;
    }

    public String DestGatherRecovery() {
        return unit;
    }

    public void setLoadDelaySec(int loadDelayTime) {
        this.loadDelaySec = loadDelayTime;
    }

    public int IoEnabledExposures() {
        return loadDelaySec;
    }

    /**
     * Returns the platform cache type, but a stored 0 is reported as 100001, the same value as the
     * field default. A stored 0 can come from JSON "platform_cache_type": 0 or from
     * setPlatformCacheType(0).
     */
    public int KiloTaggingCoalescing() {
        if (platformCacheType == 0) {
            return 100001;
        }
        return platformCacheType;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * 展示最小时间间隔
     */
    public void setShowDelayMin(double showDelayMinute) {
        showDelayMin = showDelayMinute;
    }

    public double NibMinderDecoration() {
        return showDelayMin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String PickSpecialBaselines() {
        return name;
    }

    public int SizeSwahiliIncorrect() {
        return weight;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Gson can build the object with this no-arg constructor, so keys missing from the JSON keep
     * the field initializers; for example, platformCacheType stays 100001.
     */
    public AdCloudItem() {

    }

    public AdCloudItem(String name, int id, int weight, String unit) {
        super();
        setName(name);
        setId(id);
        setWeight(weight);
        setUnit(unit);
    }

    public AdCloudItem(String name, int id, int weight, String unit, int loadDelayTime) {
        super();
        setName(name);
        setId(id);
        setWeight(weight);
        setUnit(unit);
        setLoadDelaySec(loadDelayTime);
    }

    public AdCloudItem(String name, int id, int weight, String unit, int loadDelayTime, double showDelayMinute) {
        super();
        setName(name);
        setId(id);
        setWeight(weight);
        setUnit(unit);
        setLoadDelaySec(loadDelayTime);
        setShowDelayMin(showDelayMinute);
    }

    /**
     * With an int sixth argument this overload sets the platform cache type. A double sixth
     * argument picks the previous overload and sets showDelayMin instead.
     */
    public AdCloudItem(String name, int id, int weight, String unit, int loadDelayTime,
                       int adPlatformCacheType) {
        super();
        setName(name);
        setId(id);
        setWeight(weight);
        setUnit(unit);
        setLoadDelaySec(loadDelayTime);
        setPlatformCacheType(adPlatformCacheType);
    }
}
