/*
 * Works out where an install came from by combining two sources: the Google Play install referrer
 * and Adjust attribution. Both callbacks record their result in static state, and whichever
 * finishes second calls onAttributionReady, which picks the best InstallInfoBean. That bean is
 * then stored, reported through InstallEventReporter and AnalyticsLogger, sent to the server and
 * passed to the listener. One exception is a referrer matched by isVidmateReferrer, which is
 * applied at once without waiting for Adjust. Storage flags read from StorageFacade decide whether
 * reporting and the server request still happen. LaunchCounter keeps a persisted launch count and
 * a once-per-process upgrade check.
 */
package com.bribeza.base.NibMinderDecoration;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.gson.Gson;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.bribeza.base.ChewaSymbolsDependency.StorageKeys;
import com.bribeza.base.SizeSwahiliIncorrect.AnalyticsLogger;
import com.bribeza.base.SizeSwahiliIncorrect.InstallEventReporter;
import com.bribeza.base.app.BaseConfig;
import com.bribeza.base.installl.bean.ForTelsavioInstallInfoBean;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.torneria.freecall.common.installl.bean.InstallParamsRequest;

import java.util.HashMap;
import java.util.Map;

public class InstallReferrerHelper {

    /**
     * Per-source progress: IDLE (0) means not finished, DONE means the result is recorded and
     * waiting for the other source, APPLYING means this source has already started
     * onAttributionReady. IDLE equals the default value of a static int, so both states start idle
     * without explicit setup.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_APPLYING = 1;
    private static final int STATE_DONE = 2;
    /**
     * Values returned by getSourceType; UNKNOWN is used when no cached bean or no utm_source
     * exists.
     */
    public static final int SOURCE_UNKNOWN = -1;
    public static final int SOURCE_ORGANIC = 1;
    public static final int SOURCE_NON_ORGANIC = 2;

    /**
     * Query parameter names that parseReferrer looks up in referrerParams after splitting the
     * referrer string.
     */
    private static class ReferrerKeys {
        /**
         * 渠道 id
         */
        public static final String CNL = "cnl";

        /**
         * 渠道来源
         */
        public static final String UTM_SOURCE = "utm_source";

        /**
         * 投放广告编号
         */
        public static final String UTM_CAMPAIGN = "utm_campaign";

        /**
         * 投放媒介
         */
        public static final String UTM_MEDIUM = "utm_medium";

        /**
         * 广告内容 id
         */
        public static final String UTM_CONTENT = "utm_content";

        /**
         * install info source, e.g. gp
         */
        public static final String INFO_SOURCE = "info_source";

        /**
         * GAID
         */
        public static final String GAID = "gaid";

        public static final String CPI_COST = "cpi_cost";
    }

    /**
     * Progress of the Play install referrer, using the STATE_ constants; the Adjust callback reads
     * it to decide whether it is the second source to finish.
     */
    private static int installState;

    /**
     * Progress of Adjust attribution; the referrer path reads it to decide whether to apply now or
     * wait.
     */
    private static int attributionState;

    /**
     * In-memory copy of the bean last written by cacheInstallInfo, refilled from storage by
     * getCachedInstallInfo.
     */
    private static InstallInfoBean cachedInstallInfo;
    /**
     * Result of parseReferrer; it stays null until the referrer returns OK.
     */
    private static InstallInfoBean referrerInstallInfo;
    /**
     * Bean built from a non-organic Adjust attribution. When it is set, onAttributionReady prefers
     * it over referrerInstallInfo.
     */
    private static InstallInfoBean attributedInstallInfo;

    /**
     * Key/value pairs from every parsed referrer. Entries are only ever added, so a later parse
     * overwrites matching keys and keeps the others.
     */
    private static final Map<String, String> referrerParams = new HashMap<>();

    /**
     * Updates the memory copy and the stored copy together, so getCachedInstallInfo and
     * loadInstallInfo agree right after the call.
     */
    public static void cacheInstallInfo(InstallInfoBean installInfo) {
        cachedInstallInfo = installInfo;
        StorageFacade.putValue("file_key_install_info", installInfo, true);
    }

    /**
     * 保存并上报安装信息
     *
     * @param context         context
     * @param installInfoBean install info params
     */
    private static void applyInstallInfo(
            @NonNull Context context, InstallInfoBean installInfoBean, InstallInfoListener
            installInfoListener) {
        // A null bean means there is nothing to report, so both steps are skipped.
        if (installInfoBean == null) {
            return;
        }
        // Analytics and event reporting run first; then the server request runs, which receives
        // the listener.
        persistInstallInfo(context,installInfoBean);

        sendInstallParams(context, installInfoBean, installInfoListener);

    }

    /**
     * method with worker thread means the caller of this method should be in worker thread or
     * may cause block issue
     *
     * @param app the application
     */
    @WorkerThread
    public static void initInstallTracking(Application app, InstallInfoListener installInfoListener) {
        // Called before either source is started, so it fires on every init, even when install
        // info was already reported.
        InstallEventReporter.requestInstallUrlAllAction1(app);

        try {
            // 获取 install referrer 信息
            final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(app).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK: {
                            // Stays empty when getInstallReferrer throws or returns null, and
                            // parseReferrer then returns a bean with none of its fields set by the
                            // parse.
                            String referrerUrl = "";
                            ReferrerDetails response = null;
                            try {
                                response = referrerClient.getInstallReferrer();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            if (response != null) {
                                String cnl = response.getInstallReferrer();
                                // Tags the referrer as coming from Play, for example
                                // "utm_source=abc&cnl=7" becomes
                                // "utm_source=abc&cnl=7&info_source=gp", which parseReferrer reads
                                // back as infoSource "gp".
                                referrerUrl = cnl + "&info_source=gp";
                            }
                            referrerInstallInfo = parseReferrer(referrerUrl);
                            installState = STATE_DONE;
                            // A referrer containing "vidmate", "telsavio", "vid" or "vdm" (for
                            // example "utm_source=vdm_1") is applied at once without waiting for
                            // Adjust.
                            if (isVidmateReferrer(referrerUrl)) {
                                installState = STATE_APPLYING;
                                onAttributionReady(app, installInfoListener);
                            } else {
                                // not vidmate link, wait other attributions
                                if (attributionState == STATE_DONE) {
                                    // Adjust already finished, so the referrer is the second
                                    // source and applies now; otherwise the Adjust callback will
                                    // apply once it sees installState DONE.
                                    installState = STATE_APPLYING;
                                    onAttributionReady(app, installInfoListener);
                                } else {
                                    installState = STATE_DONE;
                                }
                            }
                            // Connection established.
                            break;
                        }
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED: {
                            // Without usable referrer data, the referrer still counts as finished,
                            // so an Adjust result can be applied alone.
                            finishReferrerWithoutData(app, installInfoListener);
                            // API not available on the current Play Store app.
                            break;
                        }
                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE: {
                            finishReferrerWithoutData(app, installInfoListener);
                            // Connection couldn't be established.
                            break;
                        }
                        default: {
                            finishReferrerWithoutData(app, installInfoListener);
                            break;
                        }
                    }
                    // The connection is closed after every response code, because the referrer
                    // details are read only once.
                    referrerClient.endConnection();
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                    // A lost connection is treated like a failed lookup, so the referrer side is
                    // marked finished.
                    finishReferrerWithoutData(app, installInfoListener);
                }
            });

            InstallEventReporter.requestInstallUrlAdjustAction1(app);
            // The app token comes from BaseConfig, and the environment is fixed to production.
            String appToken = BaseConfig.KiloTaggingCoalescing.ChewaSymbolsDependency();
            String environment = "production";
            AdjustConfig config = new AdjustConfig(app, appToken, environment);
            config.setSendInBackground(true);
            config.setUrlStrategy(AdjustConfig.URL_STRATEGY_CHINA);
            config.setLogLevel(LogLevel.VERBOSE);
            config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
                @Override
                public void onAttributionChanged(AdjustAttribution attribution) {
                    try {
                        // Marked DONE before any parsing, so a referrer callback that arrives
                        // meanwhile sees Adjust as finished even if parsing below throws.
                        attributionState = STATE_DONE;
                        // A non-empty network name without "Organic" counts as a paid attribution
                        // and is turned into attributedInstallInfo. The first handler whose check
                        // accepts the attribution builds the bean, and the last handler is the
                        // fallback.
                        if(attribution != null && !TextUtils.isEmpty(attribution.network) && !attribution.network.contains("Organic")) {
                            InstallEventReporter.requestInstallUrlAdjustAction2(app);
                            // apply adjust attribution
                            if (com.bribeza.base.NibMinderDecoration.PickSpecialBaselines.PickSpecialBaselines.IoEnabledExposures_2.ChewaSymbolsDependency(attribution)) {
                                attributedInstallInfo = com.bribeza.base.NibMinderDecoration.PickSpecialBaselines.PickSpecialBaselines.IoEnabledExposures_2.KiloTaggingCoalescing(attribution);
                            } else if(com.bribeza.base.NibMinderDecoration.PickSpecialBaselines.PickSpecialBaselines.KiloTaggingCoalescing_2.ChewaSymbolsDependency(attribution)) {

                                attributedInstallInfo = com.bribeza.base.NibMinderDecoration.PickSpecialBaselines.PickSpecialBaselines.KiloTaggingCoalescing_2.KiloTaggingCoalescing(attribution);
                            } else {
                                attributedInstallInfo = com.bribeza.base.NibMinderDecoration.PickSpecialBaselines.PickSpecialBaselines.ChewaSymbolsDependency_2.KiloTaggingCoalescing(attribution);
                            }
                        } else {
                            // organic or no attribution
                            InstallEventReporter.requestInstallUrlAdjustAction3(app);
                            // For organic or missing attribution, the referrer bean is used
                            // instead, with "_adjust" appended to its info source, for example
                            // "gp" becomes "gp_adjust".
                            if(referrerInstallInfo != null) {
                                String infoSource = referrerInstallInfo.getInfoSource() + "_adjust";
                                referrerInstallInfo.setInfoSource(infoSource);
                            }
                        }
                        // The referrer already finished, so Adjust is the second source and
                        // applies. installState is not changed here, so each later attribution
                        // change that arrives while it is DONE applies again.
                        if (installState == STATE_DONE) {
                            // apply referrer before
                            onAttributionReady(app, installInfoListener);
                            // Set after applying, so a referrer callback arriving later no longer
                            // sees Adjust as DONE and does not apply a second time.
                            attributionState = STATE_APPLYING;
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            });
            // Starts the Adjust SDK with this config; onAttributionChanged fires later, when the
            // attribution is known.
            Adjust.onCreate(config);

            // Adjust needs resume and pause events to track sessions, so every activity's
            // lifecycle is forwarded to it.
            app.registerActivityLifecycleCallbacks(new LifecycleCallbacks());

        } catch (Throwable t) {
            // A failure while setting up either source is only printed, and the stored-info step
            // below still runs.
            t.printStackTrace();
        }

        // This runs right after the connection starts, before either callback has fired. With the
        // flag set, only the telsavio copy is refreshed from storage. Otherwise the stored result is
        // re-reported on every init, and the callbacks may report again later.
        if (StorageFacade.getBoolean(StorageKeys.SP_KEY_HOME_REPORT_INSTALL_INFO_SUCCESSFUL, false)) {
            saveTelsavioInstallInfo(loadInstallInfo());
        } else {
            final InstallInfoBean cacheBean = loadInstallInfo();
            // On first init nothing is stored yet, so nothing is reported until a callback applies
            // a result.
            if (cacheBean != null) {
                saveTelsavioInstallInfo(loadInstallInfo());
                // The stored bean is reported again and passed to the listener, even though an
                // earlier init may already have sent it.
                applyInstallInfo(app, cacheBean, installInfoListener);
                if (installInfoListener != null) {
                    installInfoListener.onInstallInfo(isOrganicInstall(cacheBean), cacheBean);
                }
            }
        }
    }

    /**
     * Marks the referrer as finished with no data of its own. If Adjust is already DONE, it
     * applies now using attributedInstallInfo or whatever referrerInstallInfo holds.
     */
    private static void finishReferrerWithoutData(Context context, InstallInfoListener installInfoListener) {
        installState = STATE_DONE;
        if (attributionState == STATE_DONE) {
            installState = STATE_APPLYING;
            onAttributionReady(context, installInfoListener);
        }
    }

    /**
     * Picks the result to apply, stores it, saves the telsavio copy, reports it and notifies the
     * listener. Once the success flag is set, every call returns before doing anything.
     */
    private static void onAttributionReady(Context context, InstallInfoListener installInfoListener) {
        // 请求 sever 安装详情
        if (StorageFacade.getBoolean(StorageKeys.SP_KEY_HOME_REPORT_INSTALL_INFO_SUCCESSFUL, false)) {
            // Do not apply any install info
            return ;
        }
        InstallInfoBean cacheBean = null;
        // A paid Adjust result takes priority over the referrer, which is used only when no
        // attribution bean exists.
        if(attributedInstallInfo != null) {
            cacheBean = attributedInstallInfo;
            // For an Adjust source containing "unattributed" in any case, for example
            // "Unattributed", with no content, the referrer's utm_content is borrowed so that
            // value is not lost.
            if(cacheBean.getUtmSource() != null && cacheBean.getUtmSource().toLowerCase().contains("unattributed") && TextUtils.isEmpty(cacheBean.getUtmContent())) {
                if(referrerInstallInfo != null) {
                    cacheBean.setUtmContent(referrerInstallInfo.getUtmContent());
                }
            }
        } else {
            cacheBean = referrerInstallInfo;
        }
        // Neither source produced a bean (for example, the referrer failed and Adjust was organic
        // before any referrer arrived), so nothing is reported.
        if (cacheBean == null) {
            return;
        }
        // Sent only when a bean was chosen, just before storing and reporting it.
        InstallEventReporter.requestInstallUrlAllAction2(context);
        // The first result with an info source is kept in storage and later ones do not overwrite
        // it. Every result is still saved for telsavio and sent.
        if (loadInstallInfo() == null
                || TextUtils.isEmpty(loadInstallInfo().getInfoSource())) {
            cacheInstallInfo(cacheBean);
        }

        saveTelsavioInstallInfo(cacheBean);
        applyInstallInfo(context, cacheBean, installInfoListener);
        if (installInfoListener != null) {
            installInfoListener.onInstallInfo(isOrganicInstall(cacheBean), cacheBean);
        }
    }

    /**
     * A bean without utm_source counts as organic. For example, "google-play" gives true and
     * "facebook" gives false.
     */
    private static boolean isOrganicInstall(InstallInfoBean installInfoBean) {
        if (installInfoBean != null && !TextUtils.isEmpty(installInfoBean.getUtmSource())) {
            if (isOrganicSource(installInfoBean.getUtmSource())) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike isOrganicInstall, a missing bean or utm_source gives SOURCE_UNKNOWN instead of
     * organic. It reads through getCachedInstallInfo, so it also works after a restart.
     */
    public static int getSourceType() {
        InstallInfoBean cacheBean = getCachedInstallInfo();
        if (cacheBean != null && !TextUtils.isEmpty(cacheBean.getUtmSource())) {
            if (isOrganicSource(cacheBean.getUtmSource())) {
                return SOURCE_ORGANIC;
            } else {
                return SOURCE_NON_ORGANIC;
            }
        }
        return SOURCE_UNKNOWN;
    }

    @NonNull
    private static String getReferrerParam(String key) {
        if (referrerParams == null) {
            return "";
        }
        if (TextUtils.isEmpty(key)) {
            return "";
        }

        String value = "";

        if (referrerParams.containsKey(key)) {
            value = referrerParams.get(key);
        }

        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * The memory copy counts as usable only if it has a utm_source; otherwise storage is read
     * again, and the result may still be null.
     */
    public static InstallInfoBean getCachedInstallInfo() {
        // first read from memory
        if (cachedInstallInfo == null || TextUtils.isEmpty(cachedInstallInfo.getUtmSource())) {
            // read from local storage
            cachedInstallInfo = loadInstallInfo();
        }
        return cachedInstallInfo;
    }

    /**
     * Stores a JSON subset for telsavio. Its cnl is filled from getPCnl(), not getCnl().
     */
    public static void saveTelsavioInstallInfo(InstallInfoBean installInfo) {
        if (installInfo == null) {
            return;
        }
        ForTelsavioInstallInfoBean forTelsavioInfo = new ForTelsavioInstallInfoBean();
        forTelsavioInfo.setCnl(installInfo.getPCnl());
        forTelsavioInfo.setUtmSource(installInfo.getUtmSource());
        forTelsavioInfo.setUtmCampaign(installInfo.getUtmCampaign());
        forTelsavioInfo.setUtmContent(installInfo.getUtmContent());
        forTelsavioInfo.setUtmMedium(installInfo.getUtmMedium());
        forTelsavioInfo.setUtmCountry(installInfo.getUtmCountry());
        forTelsavioInfo.setUtmCreativeId(installInfo.getUtmCreativeId());
        // Serialised with Gson to a JSON string and stored under its own key, separate from the
        // full bean.
        String installInfoForTelsavioJson = new Gson().toJson(forTelsavioInfo);
        StorageFacade.putValue("file_key_install_info_for_telsavio", installInfoForTelsavioJson, true);
    }

    /**
     * A plain substring test over the whole referrer string, keys included. Only the four markers
     * in the first condition return true.
     */
    private static boolean isVidmateReferrer(String referrerUrl) {
        if (TextUtils.isEmpty(referrerUrl)) {
            return false;
        }
        if (referrerUrl.contains("vidmate") ||
                referrerUrl.contains("telsavio") ||
                referrerUrl.contains("vid") ||
                referrerUrl.contains("vdm")) {
            return true;
        } else if (referrerUrl.contains("adjust")) {

        } else if (referrerUrl.contains("kochava")) {

        }
        return false;
    }

    /**
     * Returns the bean stored by cacheInstallInfo, or null if none was written.
     */
    public static InstallInfoBean loadInstallInfo() {
        return StorageFacade.getValue("file_key_install_info", null, InstallInfoBean.class);
    }

    /**
     * Case matters except for the two "organic" spellings. For example, "Google-Play" matches
     * neither test, so it counts as non-organic.
     */
    private static boolean isOrganicSource(String source) {
        return source.contains("Organic")
                || source.contains("organic")
                || source.contains("not%set")
                || source.contains("not set")
                || source.contains("google-play");
    }

    /**
     * Splits a query-style string into referrerParams and copies the known keys into a new bean.
     * An empty input gives a bean with no parsed fields.
     */
    private static InstallInfoBean parseReferrer(String referrer) {
        InstallInfoBean cacheBean = new InstallInfoBean();
        if (!TextUtils.isEmpty(referrer)) {
            String referLog = "install referrer" + referrer;

            if (!TextUtils.isEmpty(referrer)) {
                String[] paramPairs = referrer.split("&");
                for (String pair : paramPairs) {
                    if (TextUtils.isEmpty(pair)) {
                        continue;
                    }
                    // A pair must have exactly one "=": "a=b=c" gives three parts and "a=" gives
                    // one, so both are skipped.
                    String[] keyValue = pair.split("=");
                    if (keyValue.length != 2) {
                        continue;
                    }
                    String key = keyValue[0];
                    String value = keyValue[1];
                    if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                        continue;
                    }
                    // 解析分割好的键值对
                    referrerParams.put(key, value);
                }

                // 解析需要的参数,如: cnl、utm_source、utm_campaign、utm_medium、utm_content
                String cnl = getReferrerParam(ReferrerKeys.CNL);
                String utmSource = getReferrerParam(ReferrerKeys.UTM_SOURCE);
                String utmCampaign = getReferrerParam(ReferrerKeys.UTM_CAMPAIGN);
                String utmMedium = getReferrerParam(ReferrerKeys.UTM_MEDIUM);
                String utmContent = getReferrerParam(ReferrerKeys.UTM_CONTENT);
                String infoSource = getReferrerParam(ReferrerKeys.INFO_SOURCE);
                String cpi_cost = getReferrerParam(ReferrerKeys.CPI_COST);

                cacheBean.setCnl(cnl);
                cacheBean.setUtmSource(utmSource);
                cacheBean.setUtmCampaign(utmCampaign);
                cacheBean.setUtmMedium(utmMedium);
                cacheBean.setUtmContent(utmContent);
                cacheBean.setInfoSource(infoSource);
                cacheBean.setCpiCost(cpi_cost);
                // The full string, including the appended "&info_source=gp", is kept and later
                // sent as mReferrer.
                cacheBean.setReferrerUrl(referrer);
            }
        }

        return cacheBean;
    }

    /**
     * Skipped entirely when the SP_KEY_HOME_HAS_REPORT_INSTALL_INFO flag is set.
     */
    public static void persistInstallInfo(@NonNull Context context, @NonNull InstallInfoBean cacheBean) {
        // This flag differs from SP_KEY_HOME_REPORT_INSTALL_INFO_SUCCESSFUL, which gates the
        // server request in sendInstallParams.
        if (StorageFacade.getBoolean(StorageKeys.SP_KEY_HOME_HAS_REPORT_INSTALL_INFO, false)) {
            return;
        }

        AnalyticsLogger.logInstallInfo(context, cacheBean);

        InstallEventReporter.reportInstallInfo(context, cacheBean);
    }

    private static void sendInstallParams(@NonNull Context context, InstallInfoBean installInfoBean,
                                          InstallInfoListener installInfoListener) {
        if (installInfoBean == null) {
            return;
        }
        // After the server request has succeeded, later results are not sent again.
        if (StorageFacade.getBoolean(StorageKeys.SP_KEY_HOME_REPORT_INSTALL_INFO_SUCCESSFUL, false)) {
            return;
        }
        // send to server
        InstallParamsRequest request = new InstallParamsRequest();
        request.mReferrer = installInfoBean.getReferrerUrl();
        request.mInfoSource = installInfoBean.getInfoSource();
        request.mCpiCost = installInfoBean.getCpiCost();

        request.isFirstInstall = installInfoBean.isFirstInstall();
        request.setCnl(installInfoBean.getCnl());
        request.setPCnl(installInfoBean.getPCnl());
        request.setUtmSource(installInfoBean.getUtmSource());
        request.setUtmCampaign(installInfoBean.getUtmCampaign());
        request.setUtmMedium(installInfoBean.getUtmMedium());
        request.setUtmContent(installInfoBean.getUtmContent());
        request.setUtmCountry(installInfoBean.getUtmCountry());
        request.setUtmCreativeId(installInfoBean.getUtmCreativeId());

        // The listener goes with the request, so InstallEventReporter can call it back after the
        // server replies.
        InstallEventReporter.requestInstall(context, request, installInfoListener);

    }

    /**
     * Only resume and pause matter here; they are forwarded to Adjust, and the other lifecycle
     * events are ignored.
     */
    private static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {

        }
    }
}
