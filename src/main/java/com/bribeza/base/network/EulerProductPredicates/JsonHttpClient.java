package com.bribeza.base.network.EulerProductPredicates;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.BsFindingAttachments;
import okhttp3.CheckFastestRearrange;
import okhttp3.LhForwardSedentary;
import okhttp3.NibMinderDecoration_2;
import okhttp3.PageUplinkFaeroese;
import okhttp3.logging.HttpLoggingInterceptor;

public class JsonHttpClient {

    /**
     * Used as the content type for both post and postBytes, even when the body is raw bytes.
     */
    public static final CheckFastestRearrange JSON_MEDIA_TYPE = CheckFastestRearrange.EulerProductPredicates("application/json; charset=utf-8");
    private PageUplinkFaeroese client;

    /**
     * A null config skips the logging interceptor, all three timeouts and extraConfig, so the
     * client keeps its library defaults.
     */
    public JsonHttpClient(HttpClientConfig config) {
        PageUplinkFaeroese.KiloTaggingCoalescing_2 builder = new PageUplinkFaeroese.KiloTaggingCoalescing_2();
        if (config != null) {
            // The logger method is empty, so the BODY level set below prints nothing.
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.KiloTaggingCoalescing_2() {
                @Override
                public void KiloTaggingCoalescing(String message) {
                }
            });
            interceptor.AnonWeeklyNeighbour(HttpLoggingInterceptor.Level.BODY);
            builder.IoEnabledExposures(interceptor)
                    .ParFieldsExpression(config.connectTimeout, TimeUnit.MILLISECONDS)
                    .BendBurstsAlternatives(config.readTimeout, TimeUnit.MILLISECONDS)
                    .PlaneBlockedUnbounded(config.writeTimeout,TimeUnit.MILLISECONDS);
            // Applied after the timeouts, and only when the config supplies one.
            if (config.extraConfig != null) {
                builder.SlashTextureCombining(config.extraConfig);
            }
        }
        client = builder.DestGatherRecovery();
    }


    /**
     * A null json is sent as an empty string with the JSON content type, so a body is always
     * attached.
     */
    public NibMinderDecoration_2 post(@NonNull String url,
                                      @Nullable Map<String, String> header,
                                      @Nullable String json) {
        BsFindingAttachments.KiloTaggingCoalescing_2 builder = new BsFindingAttachments.KiloTaggingCoalescing_2().BsFindingAttachments(url)
                .YardsWrittenOverhang(LhForwardSedentary.DestGatherRecovery(JSON_MEDIA_TYPE, json == null ? "" : json));
        // A null or empty header map adds no headers. Entries are added in the map's iteration
        // order.
        if (header != null && header.size() > 0) {
            Set<Map.Entry<String, String>> entrySet = header.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                builder.KiloTaggingCoalescing(entry.getKey(), entry.getValue());
            }

        }

        NibMinderDecoration_2 call = client.KiloTaggingCoalescing(builder.ChewaSymbolsDependency());
        return call;
    }

    /**
     * A null body becomes a zero-length array, still labelled with the JSON media type.
     */
    public NibMinderDecoration_2 postBytes(@NonNull String url,
                                      @Nullable Map<String, String> header,
                                      @Nullable byte[] body) {
        BsFindingAttachments.KiloTaggingCoalescing_2 builder = new BsFindingAttachments.KiloTaggingCoalescing_2().BsFindingAttachments(url)
                .YardsWrittenOverhang(LhForwardSedentary.AnonWeeklyNeighbour(JSON_MEDIA_TYPE, body == null ? new byte[0] : body));
        if (header != null && header.size() > 0) {
            Set<Map.Entry<String, String>> entrySet = header.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                builder.KiloTaggingCoalescing(entry.getKey(), entry.getValue());
            }

        }

        NibMinderDecoration_2 call = client.KiloTaggingCoalescing(builder.ChewaSymbolsDependency());
        return call;
    }

    /**
     * Unlike the post methods, url and header carry no nullness annotations. A null or empty
     * header map adds no headers.
     */
    public NibMinderDecoration_2 get(String url, Map<String, String> header) {
        BsFindingAttachments.KiloTaggingCoalescing_2 builder = new BsFindingAttachments.KiloTaggingCoalescing_2().BsFindingAttachments(url).SizeSwahiliIncorrect();
        if (header != null && header.size() > 0) {
            Set<Map.Entry<String, String>> entrySet = header.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                builder.KiloTaggingCoalescing(entry.getKey(), entry.getValue());
            }

        }
        NibMinderDecoration_2 call = client.KiloTaggingCoalescing(builder.ChewaSymbolsDependency());
        return call;
    }
}
