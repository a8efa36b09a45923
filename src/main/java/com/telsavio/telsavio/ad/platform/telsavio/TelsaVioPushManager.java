/*
 * Singleton that keeps two in-memory lists, push creatives and per-platform ad configs, and
 * records each ad's show count, click count and last show time in key-value storage. updateConfig
 * replaces both lists. getPushBeansForPlatform joins them, matching each config's ad id to a
 * bean's cid and copying the config weight onto the bean. canShow reads the stored values against
 * the caller's limits, and recordShow advances them after a display. fetchRemoteConfig replaces
 * the beans from a remote response and caches that response, and getPushBeans reads that cache
 * while a fetch is pending.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telsavio.telsavio.EulerProductPredicates.CreativesResponse;
import com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2;
import com.telsavio.telsavio.IoEnabledExposures.DestGatherRecovery_2;
import com.telsavio.telsavio.ParFieldsExpression.CompletionListener;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPlatformConfig;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsavioSenseConfigBean;
import com.telsavio.telsavio.listener.AdListenerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TelsaVioPushManager {
    /**
     * Storage key for the last successful remote response, which getPushBeans reads back when the
     * in-memory list is empty.
     */
    private static final String LOCAL_CONFIG_KEY = "file_key_telsavio_push_local_config";

    /**
     * Methods that iterate over this list or clear and refill it lock on the list object, so a
     * reader holding the lock never sees a half-replaced list.
     */
    private List<TelsaVioPushBean> pushBeans = Collections.synchronizedList(new ArrayList<>());
    private AdListenerAdapter adShowListener;
    private List<TelsavioSenseConfigBean> platformConfigs = Collections.synchronizedList(new ArrayList<>());
    private long lastLoadTime;
    /**
     * Set while a remote request is in flight so that repeated fetchRemoteConfig calls do not
     * start a second one. It is cleared in the completion callback.
     */
    private boolean loading;

    private TelsaVioPushManager() {

    }

    /**
     * INSTANCE is built when InstanceHolder is first initialised, which happens on the first
     * getInstance call. The JVM serialises class initialisation.
     */
    private static class InstanceHolder {
        private static final TelsaVioPushManager INSTANCE = new TelsaVioPushManager();
    }

    public static synchronized TelsaVioPushManager getInstance() {
        return TelsaVioPushManager.InstanceHolder.INSTANCE;
    }

    /**
     * Returns null when the platform has no configs or no beans are loaded. Otherwise each config
     * is paired, in config order, with every bean whose cid equals its ad id. For example, configs
     * [A weight 5, B weight 1] and beans [B, A] give [A(5), B(1)]. A bean matched by two configs
     * appears twice.
     */
    public List<TelsaVioPushBean> getPushBeansForPlatform(int platformId) {
        List<TelsaVioPlatformConfig> telsavioPlatformConfigs = findPlatformConfigs(platformId);
        if (telsavioPlatformConfigs == null || telsavioPlatformConfigs.size() == 0) {
            return null;
        }

        List<TelsaVioPushBean> itemList = new ArrayList<>();
        synchronized (pushBeans) {
            if (pushBeans == null || pushBeans.size() == 0) {
                return null;
            }
            for (int i = 0; i < telsavioPlatformConfigs.size(); i++) {
                for (int j = 0; j < pushBeans.size(); j++) {
                    TelsaVioPushBean item = pushBeans.get(j);
                    if (telsavioPlatformConfigs.get(i).getAdId().equals(item.getCid())) {
                        // The weight is written onto the bean held in pushBeans itself, so it
                        // stays there after this call and the last matching config's weight wins.
                        item.setWeight(telsavioPlatformConfigs.get(i).getWeight());
                        itemList.add(item);
                    }
                }
            }
        }

        return itemList;
    }

    /**
     * The first sense config whose platformId matches wins. The result is null when none matches.
     */
    public List<TelsaVioPlatformConfig> findPlatformConfigs(int platformId) {
        synchronized (platformConfigs) {
            List<TelsaVioPlatformConfig> telsavioPlatformConfigs = null;
            if (platformConfigs == null) {
                return telsavioPlatformConfigs;
            }
            for (TelsavioSenseConfigBean telsavioSenseConfigBean : platformConfigs) {
                if (telsavioSenseConfigBean.getPlatformId() == platformId) {
                    telsavioPlatformConfigs = telsavioSenseConfigBean.getPlafromConfigs();
                    break;
                }
            }
            return telsavioPlatformConfigs;
        }
    }

    /**
     * The key is platformId_adId. All three checks must pass. For example, with maxShowCount 3 and
     * a stored count of 3 the result is false, and a limit of 0 blocks the ad whenever the other
     * checks are reached.
     */
    public boolean canShow(int platformId, String adId, double showDelayMinutes, int maxShowCount, int maxClickCount) {
        String uniqueKey = buildKey(platformId, adId);
        // 检查时间间隔
        if (!isDelayPassed(uniqueKey, showDelayMinutes)) {
            return false;
        }
        // 检查最大曝光次数
        if (getShowCount(uniqueKey) >= maxShowCount) {
            return false;
        }
        // 检查最大点击次数
        if (getClickCount(uniqueKey) >= maxClickCount) {
            return false;
        }
        return true;
    }


    public void preloadLogos(Context context) {
        if (pushBeans == null || pushBeans.size() == 0) {
            return;
        }
        synchronized (pushBeans) {
            for (TelsaVioPushBean telsaVioPushBean : pushBeans) {
                com.telsavio.telsavio.MonoDomainPostscript.AnonWeeklyNeighbour.LightBetterReferences(context, telsaVioPushBean.getLogoUrl(), true);
            }
        }
    }

    /**
     * A null bean, or a null part of it, leaves the matching list empty. The two lists are swapped
     * under separate locks one after the other, so a reader between the blocks can see new beans
     * paired with old configs.
     */
    public void updateConfig(com.telsavio.telsavio.NibMinderDecoration.KiloTaggingCoalescing.PushAndSenseConfig bean) {
        synchronized (pushBeans) {
            if (pushBeans != null) {
                pushBeans.clear();
            } else {
                pushBeans = Collections.synchronizedList(new ArrayList<>());
            }
            if (bean != null && bean.getAppPushConfig() != null) {
                pushBeans.addAll(bean.getAppPushConfig());
            }
        }


        synchronized (platformConfigs) {
            if (platformConfigs != null) {
                platformConfigs.clear();
            } else {
                platformConfigs = Collections.synchronizedList(new ArrayList<>());
            }
            if (bean != null && bean.getTelsavioSenseConfig() != null) {
                platformConfigs.addAll(bean.getTelsavioSenseConfig());
            }
        }
    }

    public void setAdShowListener(AdListenerAdapter adShowListener) {
        this.adShowListener = adShowListener;
    }

    // 读取展示次数
    public int getShowCount(String key) {
        String countKey = buildShowCountKey(key);
        return com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getInt(countKey, 0);
    }

    /**
     * For example, platformType 2 and adId "abc" give "2_abc". The storage suffixes are appended
     * to this key.
     */
    public String buildKey(int platformType, String adId) {
        return platformType + "_" + adId;
    }

    private String buildShowCountKey(String uniqueKey) {
        // For example, the key is the PickSpecialBaselines prefix followed by "2_abc_show_count".
        return DestGatherRecovery_2.PickSpecialBaselines + uniqueKey + TelsaVioConstants.SHOW_COUNT_SUFFIX;
    }

    private int getClickCount(String key) {
        String clickKey = buildClickCountKey(key);
        return com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getInt(clickKey, 0);
    }

    /**
     * Expects the platform_adId key. After removal, getClickCount falls back to its default of 0,
     * so the click limit in canShow starts over.
     */
    public void clearClickKey(String key) {
        String clickKey = buildClickCountKey(key);
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.remove(clickKey);
    }

    private String buildClickCountKey(String uniqueKey) {
        return DestGatherRecovery_2.PickSpecialBaselines + uniqueKey + TelsaVioConstants.CLICK_COUNT_SUFFIX;
    }

    // 检查时间间隔是否满足
    public boolean isDelayPassed(String key, double delayMinutes) {
        long lastShowTime = getLastShowTime(key);
        // A delay of 1.5 minutes becomes 90000 ms, and the elapsed time must be strictly greater.
        // With no stored time, lastShowTime is 0, so the elapsed value is the current epoch
        // millis.
        return System.currentTimeMillis() - lastShowTime > (long) (delayMinutes * 60000.0);
    }

    // 记录展示
    public void recordShow(String uniqueKey) {

        // 更新展示时间
        saveLastShowTime(uniqueKey);

        // The time is saved first and the count second. Both are read by canShow on its next call.
        saveShowCount(uniqueKey);

    }

    // 保存最后展示时间
    private void saveLastShowTime(String uniqueKey) {
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(DestGatherRecovery_2.PickSpecialBaselines + uniqueKey + TelsaVioConstants.LAST_SHOW_TIME_SUFFIX, System.currentTimeMillis());
    }

    // 获取最后展示时间
    private long getLastShowTime(String key) {
        return com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getLong(DestGatherRecovery_2.PickSpecialBaselines + key + TelsaVioConstants.LAST_SHOW_TIME_SUFFIX, 0L);
    }

    private void saveShowCount(String uniqueKey) {
        String countKey = buildShowCountKey(uniqueKey);
        // Reads the current count, which is 0 when absent, and stores that plus one.
        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(countKey, getShowCount(uniqueKey) + 1);
    }

    public AdListenerAdapter getAdShowListener() {
        return adShowListener;
    }

    // 获取后台配置的推送数据Object
    public void fetchRemoteConfig(Context context) {
        if (loading) {
            return;
        }
        loading = true;

        // 请求参数
        Map<String, String> params = new HashMap<>();
        params.put("count", "10");

        com.telsavio.telsavio.EulerProductPredicates.ChewaSymbolsDependency_2.DestGatherRecovery().IoEnabledExposures(context, KiloTaggingCoalescing_2.EulerProductPredicates, params, new CompletionListener<CreativesResponse>() {
            @Override
            public void KiloTaggingCoalescing(@NonNull com.telsavio.telsavio.ParFieldsExpression.Task<CreativesResponse> task) {
                // Cleared before the result is checked, so a failed or empty response still allows
                // a later fetch.
                loading = false;
                // Only a successful task with at least one creative replaces the beans. Otherwise
                // the current list and the cache are left as they were.
                if (task.PickSpecialBaselines() && task.IoEnabledExposures() != null &&
                        task.IoEnabledExposures().creatives != null && task.IoEnabledExposures().creatives.size() > 0) {

                    CreativesResponse telsavioPushConfigResponse = task.IoEnabledExposures();

                    synchronized (pushBeans) {
                        pushBeans.clear();
                        pushBeans.addAll(telsavioPushConfigResponse.creatives);
                    }

                    // 存储到本地
                    com.bribeza.base.ChewaSymbolsDependency.StorageFacade.putValue(LOCAL_CONFIG_KEY, task.IoEnabledExposures(), true);
                }
            }
        });
    }

    /**
     * A non-empty list is returned as is. Otherwise a fetch is started and, meanwhile, the cached
     * response (if any) fills the list. The result can still be empty, and it is always the
     * manager's own list.
     */
    public List<TelsaVioPushBean> getPushBeans(Context context) {
        if (pushBeans != null && pushBeans.size() > 0) {
            return pushBeans;
        }

        fetchRemoteConfig(context);

        // 加载本地数据
        CreativesResponse bean = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getValue(LOCAL_CONFIG_KEY, null, CreativesResponse.class);
        if (bean != null && bean.creatives != null && bean.creatives.size() > 0) {
            synchronized (pushBeans) {
                pushBeans.clear();
                pushBeans.addAll(bean.creatives);
            }
        }

        return pushBeans;
    }
}
