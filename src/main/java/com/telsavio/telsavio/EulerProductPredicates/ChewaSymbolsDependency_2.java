/*
 * Shared HTTP gateway that runs GET requests and encrypted JSON POST reports on a background
 * executor and hands each result to a CompletionListener through ResponseHandler. Each request
 * first passes the InterTimersBleeding.NibMinderDecoration check. It then adds campaign fields
 * from the cached CampaignParams, but only when its utm source is non-empty, followed by device
 * and app fields. The POST path turns RequestParams into JSON, encrypts it with a fresh random
 * user id that is also sent as a header, Base64-encodes the result and signs it into another
 * header. Failures reach the listener as a result carrying only a negative code: -17 when the
 * check fails, -18 on a POST socket timeout, and -11 on other IO errors.
 */
package com.telsavio.telsavio.EulerProductPredicates;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.Response;

public class ChewaSymbolsDependency_2 {
    /**
     * Built once in initConfig and shared by every request this instance sends.
     */
    private NetworkClient requestClient = null;

    /**
     * Storage key from which NibMinderDecoration reads the saved CampaignParams JSON.
     */
    private static final String INSTALL_INFO_KEY = "file_key_install_info_for_telsavio";

    /**
     * Loaded lazily and then kept in memory; SlabInsertsYesterday replaces it without writing to
     * storage.
     */
    private CampaignParams installInfo;

    private static ChewaSymbolsDependency_2 instance;


    private ChewaSymbolsDependency_2() {
        initConfig();
    }

    @NonNull
    public static synchronized ChewaSymbolsDependency_2 DestGatherRecovery() {
        if (instance == null) {
            instance = new ChewaSymbolsDependency_2();
        }
        return instance;
    }

    private void initConfig() {
        HttpClientConfig httpConfig = new HttpClientConfig();
        // Timeouts in ms: 8000 connect, 30000 read and write. A POST that times out reports -18.
        httpConfig.connectTimeoutMs = 8000;
        httpConfig.readTimeoutMs = 30000;
        httpConfig.writeTimeoutMs = 30000;
        httpConfig.interceptor = null;
        this.requestClient = new NetworkClient(httpConfig);
    }

    /**
     * The result has only this code set. Data and message stay null and succeeded stays false, so
     * PickSpecialBaselines is false for every negative code.
     */
    private <TResult> void notifyFailure(@NonNull Context context,
                                         @NonNull com.telsavio.telsavio.ParFieldsExpression.CompletionListener<TResult> listener,
                                         int errorCode) {
        AnonWeeklyNeighbour<TResult> result = new AnonWeeklyNeighbour<>();
        result.NibMinderDecoration(errorCode);
        ResponseHandler.notifyListener(context, result, listener);
    }

    public <TResult> void IoEnabledExposures(@NonNull final Context context,
                                             @NonNull final String url,
                                             @NonNull final Map<String, String> params,
                                             @NonNull final com.telsavio.telsavio.ParFieldsExpression.CompletionListener<TResult> listener) {
        // The background task uses the application context, so the caller's context, possibly an
        // Activity, is not kept by the queued work.
        final Context applicationContext = context.getApplicationContext();
        // Returns at once; the check, the request and the listener call all happen later on the
        // ThenCiphersStretching executor.
        com.bribeza.base.util.ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {
            @Override
            public void run() {
                if (!com.bribeza.base.util.InterTimersBleeding.NibMinderDecoration(applicationContext)) {
                    notifyFailure(applicationContext, listener, -17);
                    return;
                }

                HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
                Map<String, String> headers = new HashMap<>();
                CampaignParams installInfoBean = NibMinderDecoration();
                // cnl and utm_source are added only as a pair. With an empty utm source, neither
                // is sent.
                if (!TextUtils.isEmpty(installInfoBean.getUtmSource())) {
                    urlBuilder.addQueryParameter("cnl", installInfoBean.getChannel());
                    urlBuilder.addQueryParameter("utm_source", installInfoBean.getUtmSource());
                }

                urlBuilder.addQueryParameter("mcc", com.bribeza.base.util.DeviceInfoUtils.getMcc(applicationContext));
                urlBuilder.addQueryParameter("mnc", com.bribeza.base.util.DeviceInfoUtils.getMnc(applicationContext));
                urlBuilder.addQueryParameter("lang", com.bribeza.base.util.DeviceInfoUtils.getLanguage(applicationContext));
                urlBuilder.addQueryParameter("cv", com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.PickSpecialBaselines_2.IoEnabledExposures);
                urlBuilder.addQueryParameter("pkg", com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.PickSpecialBaselines_2.NibMinderDecoration);

                // Caller params come after the fixed ones. addQueryParameter appends, so passing a
                // key such as lang sends it twice rather than replacing it.
                for (Map.Entry<String, String> e : params.entrySet()) {
                    urlBuilder.addQueryParameter(e.getKey(), e.getValue());
                }
                headers.put(com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.IoEnabledExposures,
                        com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.PickSpecialBaselines);
                // call.execute blocks, which is acceptable only because this runs on the executor
                // thread.
                okhttp3.Call call = requestClient.get(urlBuilder.build().toString(), headers);
                try {
                    Response response = call.execute();
                    // ResponseHandler turns the HTTP response into a result for the listener; a
                    // thrown IOException goes to notifyFailure instead.
                    ResponseHandler.parseResponse(applicationContext, response, listener);
                } catch (IOException e) {
                    e.printStackTrace();
                    notifyFailure(applicationContext, listener, -11);
                }
            }
        });
    }

    /**
     * Fills and sends the caller's RequestParams object, changing it in place, so the caller sees
     * every field set below.
     */
    public <TResult> void PickSpecialBaselines(Context context,
                                               @NonNull final String url,
                                               @NonNull final RequestParams reportInstallData,
                                               @NonNull final com.telsavio.telsavio.ParFieldsExpression.CompletionListener<TResult> listener) {
        final Context applicationContext = context.getApplicationContext();
        com.bribeza.base.util.ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {
            @Override
            public void run() {
                if (!com.bribeza.base.util.InterTimersBleeding.NibMinderDecoration(applicationContext)) {
                    notifyFailure(applicationContext, listener, -17);
                    return;
                }

                HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
                Map<String, String> headers = new HashMap<>();
                CampaignParams installInfoBean = NibMinderDecoration();
                // The seven campaign fields are copied only when a utm source exists; otherwise
                // they keep whatever the caller set.
                if (!TextUtils.isEmpty(installInfoBean.getUtmSource())) {
                    reportInstallData.setChannel(installInfoBean.getChannel());
                    reportInstallData.setUtmSource(installInfoBean.getUtmSource());
                    reportInstallData.setUtmMedium(installInfoBean.getUtmMedium());
                    reportInstallData.setUtmCampaign(installInfoBean.getUtmCampaign());
                    reportInstallData.setUtmContent(installInfoBean.getUtmContent());
                    reportInstallData.setUtmCreative(installInfoBean.getUtmCreativeId());
                    reportInstallData.setUtmCountry(installInfoBean.getUtmCountry());
                }

                reportInstallData.setDeviceId(com.bribeza.base.util.DeviceInfoUtils.getDeviceId(applicationContext));
                reportInstallData.setAdvertisingId(com.telsavio.telsavio.AnonWeeklyNeighbour.AdCacheConfig.KiloTaggingCoalescing());
                reportInstallData.setMcc(com.bribeza.base.util.DeviceInfoUtils.getMcc(applicationContext));
                reportInstallData.setMnc(com.bribeza.base.util.DeviceInfoUtils.getMnc(applicationContext));
                reportInstallData.setLang(com.bribeza.base.util.DeviceInfoUtils.getLanguage(applicationContext));
                reportInstallData.setCv(com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.PickSpecialBaselines_2.IoEnabledExposures);
                // Send time in ms since the epoch, taken just before encryption, so it changes
                // with each call.
                reportInstallData.setTimestamp(System.currentTimeMillis());
                reportInstallData.setPkg(com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.PickSpecialBaselines_2.NibMinderDecoration);

                reportInstallData.setRooted(com.bribeza.base.util.DeviceInfoUtils.isRooted(applicationContext));
                reportInstallData.setVpnUsed(com.bribeza.base.util.InterTimersBleeding.DestGatherRecovery());

                reportInstallData.setOs("android");
                // A new random UUID per call, so two sends of the same data still differ in rid.
                reportInstallData.setRid(UUID.randomUUID().toString());
                // Defaults to 0 when no first-open time has been stored.
                reportInstallData.setFirstOpenTs(com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getLong(
                        com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.PickSpecialBaselines_2.DestGatherRecovery,
                        0L));

                Gson gson = new GsonBuilder().create();
                String msg = gson.toJson(reportInstallData);
                // The same random string goes into a header and into CipherUtils.encrypt, so each
                // request gets a new one.
                String userId = com.telsavio.telsavio.PickSpecialBaselines.CipherUtils.randomString();
                headers.put(com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.ChewaSymbolsDependency, userId);

                byte[] bytes = com.telsavio.telsavio.PickSpecialBaselines.CipherUtils.encrypt(applicationContext, userId, msg);
                // Base64.DEFAULT inserts line breaks. The signature below is computed over this
                // exact string, so the body must be sent unchanged.
                String body = Base64.encodeToString(bytes, Base64.DEFAULT);
                String sign = com.bribeza.base.PickSpecialBaselines.ChewaSymbolsDependency_2.KiloTaggingCoalescing(body,
                        com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.NibMinderDecoration);
                headers.put(com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.KiloTaggingCoalescing, sign);
                headers.put(com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.IoEnabledExposures,
                        com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.PickSpecialBaselines);
                okhttp3.Call call = requestClient.postJson(urlBuilder.build().toString(), headers, body);
                try {
                    Response response = call.execute();
                    ResponseHandler.parseResponse(applicationContext, response, listener);
                } catch (IOException e) {
                    e.printStackTrace();
                    // 超时与其他IO错误分别返回错误码
                    if (e.getClass().equals(SocketTimeoutException.class)) {
                        notifyFailure(applicationContext, listener, -18);
                    } else {
                        notifyFailure(applicationContext, listener, -11);
                    }
                }
            }
        });
    }

    @NonNull
    public CampaignParams NibMinderDecoration() {
        if (installInfo == null) {
            String installInfoJson = com.bribeza.base.ChewaSymbolsDependency.StorageFacade.getString(INSTALL_INFO_KEY, "");
            if (!TextUtils.isEmpty(installInfoJson)) {
                installInfo = new Gson().fromJson(installInfoJson, CampaignParams.class);
            }
        }

        if (installInfo == null) {
            installInfo = new CampaignParams();
        }
        return installInfo;
    }

    /**
     * Replaces only the in-memory copy, so the next NibMinderDecoration call returns it. Passing
     * null makes that call read storage again.
     */
    public void SlabInsertsYesterday(CampaignParams adReportInstallInfoBean) {
        installInfo = adReportInstallInfoBean;
    }
}
