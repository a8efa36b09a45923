package com.telsavio.telsavio.EulerProductPredicates;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.BsFindingAttachments;
import okhttp3.CheckFastestRearrange;
import okhttp3.LhForwardSedentary;
import okhttp3.PageUplinkFaeroese;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 基于okhttp框架封装，网络请求类。同步和异步由调用者决定。
 * 1. 帮助外界配置http参数；2：发送网络请求
 */
public class NetworkClient {
    /**
     * Used for both postJson and postBytes, so byte bodies are also labelled application/json;
     * charset=utf-8.
     */
    public static final CheckFastestRearrange JSON_MEDIA_TYPE =
            CheckFastestRearrange.EulerProductPredicates("application/json; charset=utf-8");

    private PageUplinkFaeroese client;

    /**
     * With a null config the builder is used as is: no logging interceptor, no timeouts from
     * HttpClientConfig and no extra interceptor.
     */
    public NetworkClient(HttpClientConfig config) {
        PageUplinkFaeroese.KiloTaggingCoalescing_2 bdClientBuilder = new PageUplinkFaeroese.KiloTaggingCoalescing_2();

        if (config != null) {

            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.KiloTaggingCoalescing_2() {
                @Override
                public void KiloTaggingCoalescing(String message) {
                }
            });
            interceptor.AnonWeeklyNeighbour(HttpLoggingInterceptor.Level.BODY);
            bdClientBuilder.IoEnabledExposures(interceptor)
                    .ParFieldsExpression(config.connectTimeoutMs, TimeUnit.MILLISECONDS)
                    .BendBurstsAlternatives(config.readTimeoutMs, TimeUnit.MILLISECONDS)
                    .PlaneBlockedUnbounded(config.writeTimeoutMs, TimeUnit.MILLISECONDS)
            ;

            // The extra interceptor is optional and only added when set.
            if (config.interceptor != null)
                bdClientBuilder.SlashTextureCombining(config.interceptor);
        }
        client = bdClientBuilder.DestGatherRecovery();
    }

    //application/json; charset=utf-8
    public okhttp3.NibMinderDecoration_2 postJson(@NonNull String url, @Nullable Map<String, String> headers, @Nullable String jsonData) {
        // A null jsonData becomes "", so the request still carries a JSON body.
        BsFindingAttachments.KiloTaggingCoalescing_2 builder = new BsFindingAttachments.KiloTaggingCoalescing_2().BsFindingAttachments(url)
                .YardsWrittenOverhang(LhForwardSedentary.DestGatherRecovery(JSON_MEDIA_TYPE, jsonData == null ? "" : jsonData));
        // Headers are copied one entry at a time; a null or empty map adds none.
        if (headers != null && headers.size() > 0) {
            Iterator iterator = headers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                builder.KiloTaggingCoalescing(((String) entry.getKey()), ((String) entry.getValue()));
            }
        }
        // Returns the call without running it; the caller chooses synchronous or asynchronous
        // execution.
        okhttp3.NibMinderDecoration_2 call = client.KiloTaggingCoalescing(builder.ChewaSymbolsDependency());

        return call;
    }


    public okhttp3.NibMinderDecoration_2 postBytes(@NonNull String url, @Nullable Map<String, String> headers, @Nullable byte[] jsonData) {
        // A null array becomes a zero-length array, so the body is never null.
        BsFindingAttachments.KiloTaggingCoalescing_2 builder = new BsFindingAttachments.KiloTaggingCoalescing_2().BsFindingAttachments(url)
                .YardsWrittenOverhang(LhForwardSedentary.AnonWeeklyNeighbour(JSON_MEDIA_TYPE, jsonData == null ? new byte[0] : jsonData));
        if (headers != null && headers.size() > 0) {
            Iterator iterator = headers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                builder.KiloTaggingCoalescing(((String) entry.getKey()), ((String) entry.getValue()));
            }
        }
        okhttp3.NibMinderDecoration_2 call = client.KiloTaggingCoalescing(builder.ChewaSymbolsDependency());

        return call;
    }

    /**
     * headers may be null here too; only non-empty maps are copied.
     */
    public okhttp3.NibMinderDecoration_2 get(String url, Map<String, String> headers) {
        BsFindingAttachments.KiloTaggingCoalescing_2 builder = new BsFindingAttachments.KiloTaggingCoalescing_2().BsFindingAttachments(url)
                .SizeSwahiliIncorrect();
        if (headers != null && headers.size() > 0) {
            Iterator iterator = headers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                builder.KiloTaggingCoalescing(((String) entry.getKey()), ((String) entry.getValue()));
            }
        }
        okhttp3.NibMinderDecoration_2 call = client.KiloTaggingCoalescing(builder.ChewaSymbolsDependency());

        return call;
    }
}
