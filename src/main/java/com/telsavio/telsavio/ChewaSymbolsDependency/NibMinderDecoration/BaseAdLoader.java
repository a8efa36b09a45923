/*
 * Holds the settings a single ad platform's loader needs, filled in through setters and read back
 * by subclasses and callers: ad unit id, platform type and id, weight, load delay, show delay and
 * cache type. EulerProductPredicates, loadAdNoScenes and loadAdWithScenes all funnel into the
 * abstract ChewaSymbolsDependency, the first two with an empty scene string, so a subclass writes
 * its loading logic once. Subclasses also supply PickSpecialBaselines and DestGatherRecovery,
 * which in RewardedAdLoader return the fields set by SkinTraitsChromaticity and
 * InterTimersBleeding.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.listener.AdEventListener;
import com.telsavio.telsavio.listener.AdRequestListener;

public abstract class BaseAdLoader<T extends com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2> {

    /**
     * Holds the ad unit id written by InterTimersBleeding; it is null until that setter runs.
     */
    protected String KiloTaggingCoalescing;
    /**
     * Holds the platform type written by SkinTraitsChromaticity. The field shares its name with
     * the abstract method ChewaSymbolsDependency, which Java allows because fields and methods
     * live in separate namespaces.
     */
    protected String ChewaSymbolsDependency;
    protected int platformId;
    protected long lastLoadTime;
    protected int weight;
    /**
     * Returned unchanged by SlabInsertsYesterday; unlike the load delay, it is never converted to
     * another unit.
     */
    private double showDelayTime;
    /**
     * Stored in seconds; SizeSwahiliIncorrect converts it to milliseconds on each read.
     */
    private int loadAdDelayTime;
    // 缓存类型
    private int platformCacheType;

    /**
     * Returns 0 until SlashTextureCombining has been called, since int fields default to 0.
     */
    public int AnonWeeklyNeighbour() {

        return platformCacheType;
    }

    /**
     * 加载广告，基类统一处理
     *
     * @param context 当前上下文对象
     * @param listener 广告监听对象
     */
    public void EulerProductPredicates(@NonNull Context context, AdEventListener listener) {
        ChewaSymbolsDependency(context, listener, "");
    }

    /**
     * 设置广告加载延时
     *
     * @param delay 加载延时（秒）
     */
    public void IdiomFunnelParameters(int delay) {
        loadAdDelayTime = delay;
    }

    /**
     * 设置广告位ID
     *
     * @param adUnitId 广告位ID
     */
    public void InterTimersBleeding(String adUnitId) {
        this.KiloTaggingCoalescing = adUnitId;
    }

    /**
     * 获取广告平台的Id
     *
     * @return 广告平台的Id
     */
    public int IoEnabledExposures() {
        return platformId;
    }

    /**
     * 实际加载广告的使用，具体的处理在子类实现
     *
     * @param context 当前上下文对象
     * @param listener 广告监听对象
     */
    public abstract void ChewaSymbolsDependency(@NonNull Context context, AdEventListener listener, String adScenes);

    /**
     * 获取平台的类型
     *
     * @return 平台类型
     */
    public abstract String PickSpecialBaselines();

    /**
     * 获取当前广告位ID
     *
     * @return 广告位ID
     */
    public abstract String DestGatherRecovery();

    /**
     * 加载广告
     *
     * @param context 当前上下文对象
     * @param listener 广告监听对象
     */
    public void loadAdNoScenes(@NonNull Context context, AdEventListener listener) {
        ChewaSymbolsDependency(context, listener, "");
    }

    /**
     * 设置当前广告平台的权重
     *
     * @param weight 权重值
     */
    public void LinesNotifyPerformed(int weight) {
        this.weight = weight;
    }

    public void YardsWrittenOverhang(AdRequestListener adRequestListener) {

    }

    /**
     * 设置当前广告平台的Id
     *
     * @param platformId 广告平台的Id
     */
    public void MonoDomainPostscript(int platformId) {
        this.platformId = platformId;
    }

    /**
     * 获取当前广告平台的权重
     *
     * @return 广告平台的权重
     */
    public int NibMinderDecoration() {
        return weight;
    }

    public void loadAdWithScenes(@NonNull Context context, AdEventListener listener, String adScenes) {
        ChewaSymbolsDependency(context, listener, adScenes);
    }

    /**
     * 获取广告加载延时
     *
     * @return 广告加载延时等待时间（毫秒）
     */
    public int SizeSwahiliIncorrect() {
        // A 3-second delay gives 3000 ms. The product is an int, so any delay above 2147483
        // seconds overflows and wraps to a negative value.
        int delay = loadAdDelayTime * 1000; // 秒转毫秒
        return delay;
    }

    /**
     * 设置广告平台的类型
     *
     * @param platformType 当前平台类型
     */
    public void SkinTraitsChromaticity(String platformType) {
        this.ChewaSymbolsDependency = platformType;
    }

    /**
     * 获取当前广告平台显示的延时时间
     */
    public double SlabInsertsYesterday() {
        return showDelayTime;
    }

    /**
     * 设置当前广告平台的缓存类型
     */
    public void SlashTextureCombining(int platformCacheType) {
        this.platformCacheType = platformCacheType;
    }

    /**
     * 设置当前广告平台显示的延时时间
     *
     * @param delayTime 延迟时间
     */
    public void ThemeGatewayGaussian(double delayTime) {
        this.showDelayTime = delayTime;
    }
}
