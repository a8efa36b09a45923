/*
 * Turns one house-ad creative into a view tree built in code and puts it into the caller's
 * container. The creative comes from the wrapped TelsaVioBaseAd's item. Its texts go straight into
 * TextViews, and Glide loads its logo and image urls. The whole view and the button share one
 * click handler. After the view is attached, the show is recorded through TelsaVioPushManager
 * under a key built from the platform id and the creative id.
 */
package com.telsavio.telsavio.ad.platform.telsavio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioBaseAd;
import com.telsavio.telsavio.ad.platform.telsavio.bean.TelsaVioPushBean;
import com.telsavio.telsavio.listener.AdListenerAdapter;

/**
 * Binds a house ad into a container: logo, title, text, image and button. A click opens the
 * creative's link. Each bind records a show for the creative's caps and tells the listener.
 */
public class AnonWeeklyNeighbour {

    /**
     * The wrapped ad; each bind reads its item, cache id, platform type, unit id and platform id.
     */
    private final TelsaVioBaseAd ad;

    public AnonWeeklyNeighbour(TelsaVioBaseAd ad) {
        this.ad = ad;
    }

    /**
     * A null container or an ad without an item returns before anything is built, so no show is
     * recorded and the listener hears nothing.
     */
    public void DestGatherRecovery(ViewGroup container, final AdListenerAdapter listener) {
        final TelsaVioPushBean bean = ad.getAdItem();
        if (container == null || bean == null) {
            return;
        }
        final Context context = container.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout head = new LinearLayout(context);
        head.setOrientation(LinearLayout.HORIZONTAL);
        // 48 dp in pixels, cut down to an int: at density 2.0 the logo is 96 px square, and at
        // 1.33 it is 63 px (63.84 truncated).
        int logoSize = (int) (48 * context.getResources().getDisplayMetrics().density);
        ImageView logo = new ImageView(context);
        head.addView(logo, new LinearLayout.LayoutParams(logoSize, logoSize));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(bean.getTitle());
        texts.addView(title);
        TextView desc = new TextView(context);
        desc.setText(bean.getDesc());
        texts.addView(desc);
        // Zero width with weight 1 lets the text column take the row width left over after the
        // logo.
        head.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(head);
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        // adjustViewBounds with wrap-content height lets the full-width image keep its aspect
        // ratio.
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button button = new Button(context);
        // A creative without button text gets the label "Open".
        button.setText(TextUtils.isEmpty(bean.getBtn()) ? "Open" : bean.getBtn());
        root.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (!TextUtils.isEmpty(bean.getLogoUrl())) {
            Glide.with(context).load(bean.getLogoUrl()).into(logo);
        }
        if (!TextUtils.isEmpty(bean.getImgUrl())) {
            Glide.with(context).load(bean.getImgUrl()).into(image);
        }
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(bean.getLinkUrl())) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getLinkUrl()));
                        // The container's context need not be an Activity, and starting an
                        // activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                // The click is reported even when the creative has no link or opening it failed;
                // the last argument is always 0 here.
                if (listener != null) {
                    listener.KiloTaggingCoalescing(ad.getAdCacheId(), ad.getPlatformType(), ad.getAdUnitId(), 0);
                }
            }
        };
        root.setOnClickListener(onClick);
        button.setOnClickListener(onClick);
        // Clearing first means a second bind into the same container replaces the earlier view
        // rather than stacking under it.
        container.removeAllViews();
        container.addView(root);
        TelsaVioPushManager manager = TelsaVioPushManager.getInstance();
        manager.recordShow(manager.buildKey(ad.getPlatformId(), bean.getCid()));
        if (listener != null) {
            listener.IoEnabledExposures(ad.getAdCacheId(), ad.getPlatformType(), ad.getAdUnitId());
        }
    }
}
