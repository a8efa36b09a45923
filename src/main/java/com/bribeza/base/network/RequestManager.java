/*
 * Builds, sends and completes the app's HTTP calls through one lazily created instance that owns a
 * single JsonHttpClient. Each public entry point hands the work to an executor. The private worker
 * then fills in device, install and user fields, sends the call synchronously on that thread, and
 * passes the Response to ResponseHandler. The JSON variant encrypts the request body and signs it
 * in headers, while the form variant sends plain query parameters in a GET. Local failures become
 * negative error codes that travel through ResponseHandler, so they reach the callback the same
 * way server replies do.
 */
package com.bribeza.base.network;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.bribeza.base.app.BaseApplication;
import com.bribeza.base.app.BaseConfig;
import com.bribeza.base.auth.BaseAuthManager;
import com.bribeza.base.auth.bean.User;
import com.bribeza.base.installl.bean.InstallInfoBean;
import com.bribeza.base.NibMinderDecoration.InstallReferrerHelper;
import com.bribeza.base.SizeSwahiliIncorrect.AnalyticsLogger;
import com.bribeza.base.SizeSwahiliIncorrect.InstallEventReporter;
import com.bribeza.base.network.EulerProductPredicates.HttpClientConfig;
import com.bribeza.base.network.EulerProductPredicates.JsonHttpClient;
import com.bribeza.base.network.SlabInsertsYesterday.ApiUrls;
import com.bribeza.base.util.InterTimersBleeding;
import com.bribeza.base.util.DeviceInfoUtils;
import com.bribeza.base.util.SugarLevelsAggregate;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;

public class RequestManager {
    /**
     * Created on first use by PickSpecialBaselines under the class lock and never cleared by this
     * class.
     */
    private static RequestManager KiloTaggingCoalescing;
    private JsonHttpClient httpClient;
    private Context appContext;

    private RequestManager(@NonNull Context context) {
        this.httpClient = null;
        // Keeps the application context because the singleton outlives any single screen.
        // initHttpClient must run after this, since httpClient stays null until it does.
        this.appContext = context.getApplicationContext();
        initHttpClient();
    }

    @NonNull
    public static synchronized RequestManager PickSpecialBaselines() {
        if (KiloTaggingCoalescing == null) {
            KiloTaggingCoalescing = new RequestManager(BaseApplication.Companion.KiloTaggingCoalescing());
        }
        return KiloTaggingCoalescing;
    }

    @NonNull
    public InstallInfoBean getInstallInfo() {
        InstallInfoBean spInstallInfo = InstallReferrerHelper.loadInstallInfo();
        if (spInstallInfo == null) {
            spInstallInfo = new InstallInfoBean();
        }

        return spInstallInfo;
    }

    /**
     * Returns at once. executeRequest runs on the executor from
     * ThenCiphersStretching.IoEnabledExposures(), and the listener hears back through
     * ResponseHandler. responseDataClass is the type argument Gson uses when it parses the reply.
     */
    public <TResult> void ChewaSymbolsDependency(@NonNull final String url, @NonNull final BaseRequest request, Class responseDataClass, @NonNull final com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<TResult> onCompleteListener) {
        com.bribeza.base.util.ThenCiphersStretching.IoEnabledExposures().execute(() -> RequestManager.this.executeRequest(url, onCompleteListener, request, responseDataClass));
    }

    /**
     * Same hand-off as ChewaSymbolsDependency, but for executeFormRequest, where bizParams become
     * query parameters of a GET. Every key and value must be a String, or the cast there throws.
     */
    public <TResult> void KiloTaggingCoalescing(@NonNull final String url, @NonNull final Map<String, String> bizParams, Class responseDataClass, @NonNull final com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<TResult> onCompleteListener) {
        com.bribeza.base.util.ThenCiphersStretching.IoEnabledExposures().execute(() -> RequestManager.this.executeFormRequest(url, onCompleteListener, bizParams, responseDataClass));
    }

    private void executeRequest(@NonNull String url, @NonNull final com.bribeza.base.AnonWeeklyNeighbour.TaskCallback onCompleteListener, @NonNull final BaseRequest request, final Class responseDataClass) {
        // When this check is false, the call ends with -17 before any network work, and
        // dispatchResult then runs InterTimersBleeding.AnonWeeklyNeighbour for that code.
        if (!InterTimersBleeding.NibMinderDecoration(appContext)) {
            deliverError(url, onCompleteListener, -17);
            return;
        }
        HttpUrl thenCiphersStretching = HttpUrl.parse(url);
        // An unparsable URL is only logged as an analytics event. No error code is delivered, so
        // the listener is not called in this case.
        if (null == thenCiphersStretching) {
            Bundle params = new Bundle();
            params.putString("url", url);
            AnalyticsLogger.logEvent(appContext, "request_manager_crash", params);
        } else {
            HttpUrl.Builder builder = thenCiphersStretching.newBuilder();
            Map<String, String> headers = new HashMap();
            // Mutates the caller's request in place. uid and token are overwritten only when a
            // user exists, so a reused request otherwise keeps the earlier values.
            request.setDid(DeviceInfoUtils.getDeviceId(appContext));
            InstallInfoBean installInfo = getInstallInfo();
            // Install attribution fields are copied only when a UTM source is stored. Otherwise
            // they keep whatever the request already held.
            if (!TextUtils.isEmpty(installInfo.getUtmSource())) {
                request.setCnl(installInfo.getCnl());
                request.setPCnl(installInfo.getPCnl());
                request.setUtmSource(installInfo.getUtmSource());
                request.setUtmCampaign(installInfo.getUtmCampaign());
                request.setUtmMedium(installInfo.getUtmMedium());
                request.setUtmContent(installInfo.getUtmContent());
                request.setUtmCountry(installInfo.getUtmCountry());
                request.setUtmCreativeId(installInfo.getUtmCreativeId());
            }

            request.setGaid(DeviceInfoUtils.getGaidSync(appContext));
            request.setMcc(DeviceInfoUtils.getMcc(appContext));
            request.setMnc(DeviceInfoUtils.getMnc(appContext));
            request.setLang(DeviceInfoUtils.getLanguage(appContext));
            request.setCv(com.blankj.utilcode.util.AppUtils.getAppVersionName());
            request.setTs(DeviceInfoUtils.getCurrentTimeSeconds());
            request.setPkg(com.blankj.utilcode.util.AppUtils.getAppPackageName());
            request.setIsRooted(DeviceInfoUtils.isRooted(appContext));
            request.setIsVPNUsed(InterTimersBleeding.DestGatherRecovery());
            request.setPhoneBrand(SugarLevelsAggregate.KiloTaggingCoalescing());
            request.setPhoneModel(SugarLevelsAggregate.PickSpecialBaselines());
            request.setOsVer(SugarLevelsAggregate.NibMinderDecoration());
            User u = BaseAuthManager.KiloTaggingCoalescing.KiloTaggingCoalescing();
            if (null != u) {
                request.setUid(u.getUid());
                request.setToken(u.getToken());
            }

            // Serialised after every field is set, so any new setter must go above this line for
            // its field to reach the server.
            String reqParams = (new GsonBuilder()).create().toJson(request);
            com.bribeza.base.IoEnabledExposures.KiloTaggingCoalescing_2 encryptor = com.bribeza.base.IoEnabledExposures.KiloTaggingCoalescing_2.INSTANCE;
            // The key from NibMinderDecoration goes into TOKEN_HEADER, and the same key encrypts
            // the body, so both must come from this one call.
            String key = encryptor.NibMinderDecoration();
            headers.put(ApiUrls.TOKEN_HEADER, key);
            // Flag 0 is Base64.DEFAULT, which wraps lines. The signature below and the POST body
            // both use this exact string.
            String encryptParams = Base64.encodeToString(encryptor.ChewaSymbolsDependency(BaseApplication.Companion.KiloTaggingCoalescing(), key, reqParams), 0);
            // Signs the encoded body, not the plain JSON, so changing the encoding above also
            // changes the AUTHORIZATION_HEADER value.
            String sign = com.bribeza.base.PickSpecialBaselines.ChewaSymbolsDependency_2.KiloTaggingCoalescing(encryptParams, com.bribeza.base.network.SlabInsertsYesterday.IoEnabledExposures_2.PickSpecialBaselines);
            headers.put(ApiUrls.AUTHORIZATION_HEADER, sign);
            headers.put(ApiUrls.AUTH_HEADER, BaseConfig.KiloTaggingCoalescing.SlabInsertsYesterday());
            // builder carries no changes here, so the POST goes to the parsed URL as given.
            Call call = RequestManager.this.httpClient.post(builder.build().toString(), headers, encryptParams);

            try {
                // execute() blocks this executor thread until the reply arrives or a timeout set
                // in initHttpClient fires.
                Response response = call.execute();
                ResponseHandler.handleResponse(appContext, url, response, responseDataClass, onCompleteListener);
            } catch (IOException e) {
                e.printStackTrace();
                // This is an exact class match, so only SocketTimeoutException itself maps to -18,
                // while subclasses and other IOExceptions map to -11. -18 has no case in
                // dispatchResult, so it shows no toast.
                if (e.getClass().equals(SocketTimeoutException.class)) {
                    deliverError(url, onCompleteListener, -18);
                    InstallEventReporter.reportRequestCrash(appContext, url, String.valueOf(-18), e.getMessage(), e.getStackTrace());
                } else {
                    InstallEventReporter.reportRequestCrash(appContext, url, String.valueOf(-11), e.getMessage(), e.getStackTrace());
                    deliverError(url, onCompleteListener, -11);
                }
            }

        }
    }

    private void executeFormRequest(@NonNull String url, @NonNull final com.bribeza.base.AnonWeeklyNeighbour.TaskCallback onCompleteListener, @NonNull final Map bizParams, final Class responseDataClass) {
        // Same -17 and unparsable-URL handling as executeRequest.
        if (!InterTimersBleeding.NibMinderDecoration(appContext)) {
            deliverError(url, onCompleteListener, -17);
            return;
        }
        HttpUrl thenCiphersStretching = HttpUrl.parse(url);
        if (null == thenCiphersStretching) {
            Bundle params = new Bundle();
            params.putString("url", url);
            AnalyticsLogger.logEvent(appContext, "request_manager_crash", params);
        } else {
            HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
            Map<String, String> headers = new HashMap();
            InstallInfoBean installInfo = getInstallInfo();
            // Only cnl, pcnl and utm_source are sent here, fewer install fields than the JSON path
            // sends.
            if (!TextUtils.isEmpty(installInfo.getUtmSource())) {
                builder.addQueryParameter("cnl", installInfo.getCnl());
                builder.addQueryParameter("pcnl", installInfo.getPCnl());
                builder.addQueryParameter("utm_source", installInfo.getUtmSource());
            }

            builder.addQueryParameter("mcc", DeviceInfoUtils.getMcc(appContext));
            builder.addQueryParameter("mnc", DeviceInfoUtils.getMnc(appContext));
            builder.addQueryParameter("lang", DeviceInfoUtils.getLanguage(appContext));
            builder.addQueryParameter("cv", com.blankj.utilcode.util.AppUtils.getAppVersionName());
            builder.addQueryParameter("pkg", com.blankj.utilcode.util.AppUtils.getAppPackageName());
            // bizParams are appended after the default parameters. addQueryParameter appends
            // rather than replaces, so a key such as lang would end up twice in the query.
            Iterator iterator = bizParams.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry param = (Map.Entry) iterator.next();
                builder.addQueryParameter((String) param.getKey(), (String) param.getValue());
            }

            // This path has no encryption or signature; only AUTH_HEADER is sent. The reply still
            // goes through the same decrypt check in ResponseHandler.
            headers.put(ApiUrls.AUTH_HEADER, BaseConfig.KiloTaggingCoalescing.SlabInsertsYesterday());
            Call response = RequestManager.this.httpClient.get(builder.build().toString(), headers);

            try {
                Response lightBetterReferences = response.execute();
                ResponseHandler.handleResponse(appContext, url, lightBetterReferences, responseDataClass, onCompleteListener);
            } catch (IOException e) {
                e.printStackTrace();
                // Unlike executeRequest, every IOException here, timeouts included, maps to -11.
                InstallEventReporter.reportRequestCrash(appContext, url, String.valueOf(-11), e.getMessage(), e.getStackTrace());
                deliverError(url, onCompleteListener, -11);
            }

        }
    }

    /**
     * Sets connect to 8000 and read and write to 30000, in whatever units HttpClientConfig uses,
     * so a slow reply is allowed far longer than a slow connect.
     */
    private void initHttpClient() {
        HttpClientConfig httpParams = new HttpClientConfig();
        httpParams.connectTimeout = 8000L;
        httpParams.readTimeout = 30000L;
        httpParams.writeTimeout = 30000L;
        httpParams.extraConfig = null;
        this.httpClient = new JsonHttpClient(httpParams);
    }

    /**
     * Sends the bare error code straight to dispatchResult, without the reporting step that the
     * url overload adds.
     */
    private <TResult> void deliverError(@NonNull final com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<TResult> onCompleteListener, int errorCode) {
        DestGatherRecovery_2<TResult> result = new DestGatherRecovery_2();
        result.setErrorCode(errorCode);
        ResponseHandler.dispatchResult(appContext, result, onCompleteListener);
    }

    /**
     * Used by every local failure in the workers. reportError records the code with the url, then
     * dispatches it.
     */
    private <TResult> void deliverError(String url, @NonNull final com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<TResult> onCompleteListener, int errorCode) {
        DestGatherRecovery_2<TResult> stringResult = new DestGatherRecovery_2();
        stringResult.setErrorCode(errorCode);
        ResponseHandler.reportError(appContext, url, stringResult, onCompleteListener);
    }
}
