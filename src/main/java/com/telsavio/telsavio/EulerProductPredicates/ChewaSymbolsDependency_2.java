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

import okhttp3.LightBetterReferences;
import okhttp3.ThenCiphersStretching;

/**
 * Shared client that sends query requests and signed POST bodies on a background executor and
 * caches install info.
 */
public class ChewaSymbolsDependency_2 {
    private PickSpecialBaselines_2 requestClient = null;

    private static final String INSTALL_INFO_KEY = "file_key_install_info_for_telsavio";

    private KiloTaggingCoalescing_2 installInfo;

    private static ChewaSymbolsDependency_2 instance;


    private ChewaSymbolsDependency_2() {
        initConfig();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    @NonNull
    public static synchronized ChewaSymbolsDependency_2 DestGatherRecovery() {
        if (instance == null) {
            instance = new ChewaSymbolsDependency_2();
        }
        return instance;
    }

    /**
     * This one client serves every request the singleton makes, so changing these values affects
     * all of them.
     */
    private void initConfig() {
        NibMinderDecoration_2 httpConfig = new NibMinderDecoration_2();
        httpConfig.KiloTaggingCoalescing = 8000;
        httpConfig.ChewaSymbolsDependency = 30000;
        httpConfig.IoEnabledExposures = 30000;
        httpConfig.PickSpecialBaselines = null;
        this.requestClient = new PickSpecialBaselines_2(httpConfig);
    }

    /**
     * The failure result carries only the error code. Data and message stay null and the succeeded
     * flag stays false.
     */
    private <TResult> void notifyFailure(@NonNull Context context,
                                         @NonNull com.telsavio.telsavio.ParFieldsExpression.ChewaSymbolsDependency_2<TResult> listener,
                                         int errorCode) {
        AnonWeeklyNeighbour<TResult> result = new AnonWeeklyNeighbour<>();
        result.NibMinderDecoration(errorCode);
        SlabInsertsYesterday.KiloTaggingCoalescing(context, result, listener);
    }

    /**
     * Query request. The URL gets install params, fixed device params, then the caller's params,
     * in that order. Reports -17 before sending if the NibMinderDecoration check fails, and -11 on
     * any IOException.
     */
    public <TResult> void IoEnabledExposures(@NonNull final Context context,
                                             @NonNull final String url,
                                             @NonNull final Map<String, String> params,
                                             @NonNull final com.telsavio.telsavio.ParFieldsExpression.ChewaSymbolsDependency_2<TResult> listener) {
        // Keeps only the application context, so the queued task holds no reference to a passed
        // Activity.
        final Context applicationContext = context.getApplicationContext();
        com.telsavio.telsavio.MonoDomainPostscript.ParFieldsExpression.ChewaSymbolsDependency().execute(new Runnable() {
            @Override
            public void run() {
                if (!com.telsavio.telsavio.MonoDomainPostscript.SlabInsertsYesterday.NibMinderDecoration(applicationContext)) {
                    notifyFailure(applicationContext, listener, -17);
                    return;
                }

                ThenCiphersStretching.KiloTaggingCoalescing_2 urlBuilder = ThenCiphersStretching.AssetPhonesDecigrams(url).OwnerCalledHeadphones();
                Map<String, String> headers = new HashMap<>();
                KiloTaggingCoalescing_2 installInfoBean = NibMinderDecoration();
                // cnl and utm_source are added only when the utm source is non-empty. cnl is then
                // sent even if it is empty.
                if (!TextUtils.isEmpty(installInfoBean.SizeSwahiliIncorrect())) {
                    urlBuilder.IoEnabledExposures("cnl", installInfoBean.KiloTaggingCoalescing());
                    urlBuilder.IoEnabledExposures("utm_source", installInfoBean.SizeSwahiliIncorrect());
                }

                urlBuilder.IoEnabledExposures("mcc", com.telsavio.telsavio.MonoDomainPostscript.SizeSwahiliIncorrect_2.SlabInsertsYesterday(applicationContext));
                urlBuilder.IoEnabledExposures("mnc", com.telsavio.telsavio.MonoDomainPostscript.SizeSwahiliIncorrect_2.EulerProductPredicates(applicationContext));
                urlBuilder.IoEnabledExposures("lang", com.telsavio.telsavio.MonoDomainPostscript.SizeSwahiliIncorrect_2.MonoDomainPostscript(applicationContext));
                urlBuilder.IoEnabledExposures("cv", com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.PickSpecialBaselines_2.IoEnabledExposures);
                urlBuilder.IoEnabledExposures("pkg", com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.PickSpecialBaselines_2.NibMinderDecoration);

                for (Map.Entry<String, String> e : params.entrySet()) {
                    urlBuilder.IoEnabledExposures(e.getKey(), e.getValue());
                }
                headers.put(com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.IoEnabledExposures,
                        com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.PickSpecialBaselines);
                // call.execute blocks until the response arrives, which is why this runs on the
                // executor and not the caller's thread.
                okhttp3.NibMinderDecoration_2 call = requestClient.KiloTaggingCoalescing(urlBuilder.AnonWeeklyNeighbour().toString(), headers);
                try {
                    LightBetterReferences response = call.execute();
                    SlabInsertsYesterday.ChewaSymbolsDependency(applicationContext, response, listener);
                } catch (IOException e) {
                    e.printStackTrace();
                    notifyFailure(applicationContext, listener, -11);
                }
            }
        });
    }

    /**
     * Signed POST. Fills reportInstallData, turns it into JSON, converts it to bytes using userId,
     * Base64-encodes the bytes, and signs that Base64 text with HmacSHA256.
     */
    public <TResult> void PickSpecialBaselines(Context context,
                                               @NonNull final String url,
                                               @NonNull final IoEnabledExposures_2 reportInstallData,
                                               @NonNull final com.telsavio.telsavio.ParFieldsExpression.ChewaSymbolsDependency_2<TResult> listener) {
        final Context applicationContext = context.getApplicationContext();
        com.telsavio.telsavio.MonoDomainPostscript.ParFieldsExpression.ChewaSymbolsDependency().execute(new Runnable() {
            @Override
            public void run() {
                if (!com.telsavio.telsavio.MonoDomainPostscript.SlabInsertsYesterday.NibMinderDecoration(applicationContext)) {
                    notifyFailure(applicationContext, listener, -17);
                    return;
                }

                ThenCiphersStretching.KiloTaggingCoalescing_2 urlBuilder = ThenCiphersStretching.AssetPhonesDecigrams(url).OwnerCalledHeadphones();
                Map<String, String> headers = new HashMap<>();
                KiloTaggingCoalescing_2 installInfoBean = NibMinderDecoration();
                // Install fields are copied only when the utm source is non-empty; otherwise those
                // fields keep whatever the caller set.
                if (!TextUtils.isEmpty(installInfoBean.SizeSwahiliIncorrect())) {
                    reportInstallData.NilLongerReturned(installInfoBean.KiloTaggingCoalescing());
                    reportInstallData.SpellAllowedFractions(installInfoBean.SizeSwahiliIncorrect());
                    reportInstallData.AlphaSafelyPriority(installInfoBean.ChewaSymbolsDependency());
                    reportInstallData.ObsGatewayReliable(installInfoBean.DestGatherRecovery());
                    reportInstallData.UltraRefusedDismissed(installInfoBean.IoEnabledExposures());
                    reportInstallData.DodgeProfileChanging(installInfoBean.PickSpecialBaselines());
                    reportInstallData.KitPleasePrevents(installInfoBean.NibMinderDecoration());
                }

                reportInstallData.JouleFootersImmutable(com.telsavio.telsavio.MonoDomainPostscript.SizeSwahiliIncorrect_2.SlashTextureCombining(applicationContext));
                reportInstallData.BsFindingAttachments(com.telsavio.telsavio.MonoDomainPostscript.SizeSwahiliIncorrect_2.NibMinderDecoration(applicationContext));
                reportInstallData.WonUndoneApproximation(com.telsavio.telsavio.MonoDomainPostscript.SizeSwahiliIncorrect_2.SlabInsertsYesterday(applicationContext));
                reportInstallData.AlongRotorsAltitude(com.telsavio.telsavio.MonoDomainPostscript.SizeSwahiliIncorrect_2.EulerProductPredicates(applicationContext));
                reportInstallData.LeaveVariantResolving(com.telsavio.telsavio.MonoDomainPostscript.SizeSwahiliIncorrect_2.MonoDomainPostscript(applicationContext));
                reportInstallData.EchoServiceAuthorities(com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.PickSpecialBaselines_2.IoEnabledExposures);
                // Send time and a fresh random UUID are set on every call, so two sends of the
                // same object produce different bodies.
                reportInstallData.NodesAdvanceSeparated(System.currentTimeMillis());
                reportInstallData.AssetPhonesDecigrams(com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.PickSpecialBaselines_2.NibMinderDecoration);

                reportInstallData.LhForwardSedentary(com.telsavio.telsavio.MonoDomainPostscript.SizeSwahiliIncorrect_2.ThemeGatewayGaussian(applicationContext));
                reportInstallData.LightBetterReferences(com.telsavio.telsavio.MonoDomainPostscript.SlabInsertsYesterday.DestGatherRecovery());

                reportInstallData.OwnerCalledHeadphones("android");
                reportInstallData.AdoptTouchesCallbacks(UUID.randomUUID().toString());
                // Reads a stored value under DestGatherRecovery, defaulting to 0 when nothing is
                // stored.
                reportInstallData.PageUplinkFaeroese(com.telsavio.telsavio.IoEnabledExposures.SizeSwahiliIncorrect_2.SlabInsertsYesterday(
                        com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.PickSpecialBaselines_2.DestGatherRecovery,
                        0L));

                Gson gson = new GsonBuilder().create();
                // Serialize only after every setter above; fields set later never reach the body.
                String msg = gson.toJson(reportInstallData);
                // The same userId goes into the header and into producing the bytes, so the two
                // must stay in step.
                String userId = com.telsavio.telsavio.PickSpecialBaselines.KiloTaggingCoalescing_2.PickSpecialBaselines();
                headers.put(com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.ChewaSymbolsDependency, userId);

                byte[] bytes = com.telsavio.telsavio.PickSpecialBaselines.KiloTaggingCoalescing_2.ChewaSymbolsDependency(applicationContext, userId, msg);
                // Base64.DEFAULT wraps lines every 76 characters and adds a trailing newline. The
                // signature covers this exact text, so changing the flags changes the signature.
                String body = Base64.encodeToString(bytes, Base64.DEFAULT);
                String sign = com.telsavio.telsavio.MonoDomainPostscript.InterTimersBleeding.ChewaSymbolsDependency_2.KiloTaggingCoalescing("HmacSHA256", body,
                        com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.NibMinderDecoration);
                headers.put(com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.KiloTaggingCoalescing, sign);
                headers.put(com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.IoEnabledExposures,
                        com.telsavio.telsavio.EulerProductPredicates.SkinTraitsChromaticity.KiloTaggingCoalescing_2.PickSpecialBaselines);
                okhttp3.NibMinderDecoration_2 call = requestClient.ChewaSymbolsDependency(urlBuilder.AnonWeeklyNeighbour().toString(), headers, body);
                try {
                    LightBetterReferences response = call.execute();
                    SlabInsertsYesterday.ChewaSymbolsDependency(applicationContext, response, listener);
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

    /**
     * Never returns null. Loads the stored JSON once and falls back to an empty bean when nothing
     * is stored or it parses to null. Malformed JSON makes Gson throw.
     */
    @NonNull
    public KiloTaggingCoalescing_2 NibMinderDecoration() {
        // Once loaded, the bean is cached and storage is not read again.
        if (installInfo == null) {
            String installInfoJson = com.telsavio.telsavio.IoEnabledExposures.SizeSwahiliIncorrect_2.EulerProductPredicates(INSTALL_INFO_KEY, "");
            if (!TextUtils.isEmpty(installInfoJson)) {
                installInfo = new Gson().fromJson(installInfoJson, KiloTaggingCoalescing_2.class);
            }
        }

        if (installInfo == null) {
            installInfo = new KiloTaggingCoalescing_2();
        }
        return installInfo;
    }

    /**
     * Replaces only the in-memory bean; nothing is written under INSTALL_INFO_KEY. Passing null
     * makes the next read reload from storage.
     */
    public void SlabInsertsYesterday(KiloTaggingCoalescing_2 adReportInstallInfoBean) {
        installInfo = adReportInstallInfoBean;
    }
}
