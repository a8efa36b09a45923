/*
 * Wraps a loaded Google Mobile Ads NativeAd as a cacheable ad item and renders it either in a
 * separate activity or inline inside a caller's container. setAdObject stamps the item with a
 * fresh cache id and a creation time, and isAdAvailable later compares that time against the cache
 * age limit. The activity path copies the ad and its ids into public static fields and then starts
 * NativeAdActivity. The inline paths inflate a layout, bind the ad's assets through
 * populateAdView, hook paid-event logging, swap the view into the container and only then notify
 * the listener. The static AnonWeeklyNeighbour clears the static ad reference.
 */
package com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.telsavio.telsavio.AnonWeeklyNeighbour.NativeAdResources;
import com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.IoEnabledExposures_2;
import com.telsavio.telsavio.R;
import com.telsavio.telsavio.ad.ui.KiloTaggingCoalescing_2;
import com.telsavio.telsavio.ad.ui.activity.NativeAdActivity;
import com.telsavio.telsavio.listener.AdListenerAdapter;

import java.util.List;
import java.util.UUID;

public class NativeAdItem extends ChewaSymbolsDependency_2<NativeAd> {

    /**
     * Static slot for the ad shown through NativeAdActivity, shared by all instances; showNativeAd
     * sets it and AnonWeeklyNeighbour resets it to null, so it holds at most one native ad at a
     * time.
     */
    public static NativeAd CtAlwaysPresenters;

    /**
     * Cache id of the item most recently sent to the activity, assigned in showNativeAd together
     * with the ad.
     */
    public static String TightPersistAdvertise;

    /**
     * Platform type of the item most recently sent to the activity.
     */
    public static String KiloCounterHomepage;

    /**
     * Ad unit id of the item most recently sent to the activity.
     */
    public static String MixStringsExbibits;

    @Override
    public void show(Context context, String adScenes, final AdListenerAdapter listener) {

        // The adScenes argument is not passed on, because the activity path takes only the context
        // and the listener.
        showNativeAd(context, listener);
    }

    @Override
    public void setAdObject(NativeAd nativeAd, String adUnitId, String platGoodType, int appId) {
        // Each call mints a new random cache id, so setting the same ad object again yields a
        // different id for logging and listener callbacks.
        mAdCacheId = UUID.randomUUID().toString();
        mItem = nativeAd;
        this.mAdUnitId = adUnitId;
        this.mPlatformType = platGoodType;
        // The appId argument is stored as the item's weight.
        this.mWeight = appId;
        // The creation time starts the age clock that isAdAvailable checks.
        mCreateTime = System.currentTimeMillis();
    }

    @Override
    public boolean isAdAvailable(Context context) {
        if (!super.isAdAvailable(context)) {
            return false;
        }
        if (mItem == null) {
            return false;
        }
        // The age limit is compared in milliseconds and is inclusive. With a limit of 3600000, an
        // item created at time T is still available at T+3600000 and expires at T+3600001.
        return (System.currentTimeMillis() - mCreateTime) <= com.telsavio.telsavio.AnonWeeklyNeighbour.AdCacheConfig.IoEnabledExposures();
    }

    private void showNativeAd(final Context context, final AdListenerAdapter listener) {
        // Without a loaded ad nothing happens, and the listener gets no callback.
        if (mItem == null) {
            return;
        }
        // The ad and its ids are written to the static fields before the activity is started, so
        // they are already set when NativeAdActivity.start runs.
        CtAlwaysPresenters = mItem;

        // The listener is handed on here together with the ad unit id; this method itself makes no
        // listener callbacks.
        com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.IoEnabledExposures.ChewaSymbolsDependency.ChewaSymbolsDependency_2.PickSpecialBaselines(getAdUnitId(), listener);
        TightPersistAdvertise = getAdCacheId();
        KiloCounterHomepage = getPlatformType();
        MixStringsExbibits = getAdUnitId();
        NativeAdActivity.start(context);
    }


    private void inflateDefaultAndShow(NativeAd nativeAd, final ViewGroup adContainer, final String adScenes, final AdListenerAdapter listener) {
        try {
            View adView;
            // A value of -1 means no app-supplied layout. The bundled admob_native_unified layout
            // is then used, and populateAdView applies the configured colors to it.
            if (NativeAdResources.getAdmobUnifiedNativeViewRes() != -1) {

                adView = LayoutInflater.from(adContainer.getContext()).inflate(NativeAdResources.getAdmobUnifiedNativeViewRes(), null);
                // The inflated root may itself be the NativeAdView or may contain one with id
                // native_view_container; either way the whole root is what gets added to the
                // container.
                NativeAdView nativeView = adView instanceof NativeAdView ? (NativeAdView) adView : (NativeAdView) adView.findViewById(R.id.native_view_container);
                // Passing true marks a custom layout, so populateAdView skips applyCustomColors.
                populateAdView(nativeAd, nativeView, true);

            } else {
                NativeAdView defaultView = (NativeAdView) LayoutInflater.from(adContainer.getContext()).inflate(R.layout.admob_native_unified, null);
                adView = defaultView;
                populateAdView(nativeAd, defaultView, false);
            }

            // Each paid event is logged with its value in micros, currency code and precision,
            // tied to this item's cache id and the scene, with null as the last argument.
            nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.IoEnabledExposures_2.logAdValue(adContainer.getContext(), mAdCacheId, adScenes, mPlatformType, mAdUnitId, adValue.getValueMicros(), adValue.getCurrencyCode(), adValue.getPrecisionType(), null);
                }
            });

            // Clearing first leaves the container holding only this ad view.
            adContainer.removeAllViews();
            adContainer.addView(adView);

            // The listener and the following report run only if inflation and binding did not
            // throw. On any failure the stack trace is printed and neither of them happens.
            listener.IoEnabledExposures(mAdCacheId, mPlatformType, mAdUnitId);
            com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.SlashTextureCombining(adContainer.getContext(), mAdCacheId, adScenes, mPlatformType, mAdUnitId);

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ResourceType")
    private void inflateAndShow(NativeAd nativeAd, final ViewGroup adContainer, @LayoutRes int layoutId, String adScenes, final AdListenerAdapter listener) {

        try {
            View adView;
            // Layout choice order: a positive layoutId from the caller wins, then the
            // NativeAdResources layout when it is not -1, then the bundled default. For example,
            // layoutId 0 with the resource set to -1 falls through to admob_native_unified.
            if (layoutId > 0) {
                adView = LayoutInflater.from(adContainer.getContext()).inflate(layoutId, null);
                NativeAdView nativeView = adView instanceof NativeAdView ? (NativeAdView) adView : (NativeAdView) adView.findViewById(R.id.native_view_container);
                // Caller layouts count as custom, so no configured colors are applied to them.
                populateAdView(nativeAd, nativeView, true);
            } else {
                if (NativeAdResources.getAdmobUnifiedNativeViewRes() != -1) {

                    adView = LayoutInflater.from(adContainer.getContext()).inflate(NativeAdResources.getAdmobUnifiedNativeViewRes(), null);
                    NativeAdView nativeView = adView instanceof NativeAdView ? (NativeAdView) adView : (NativeAdView) adView.findViewById(R.id.native_view_container);
                    populateAdView(nativeAd, nativeView, true);

                } else {
                    NativeAdView defaultView = (NativeAdView) LayoutInflater.from(adContainer.getContext()).inflate(R.layout.admob_native_unified, null);
                    adView = defaultView;
                    populateAdView(nativeAd, defaultView, false);
                }

            }


            nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.IoEnabledExposures_2.logAdValue(adContainer.getContext(), mAdCacheId, adScenes, mPlatformType, mAdUnitId, adValue.getValueMicros(), adValue.getCurrencyCode(), adValue.getPrecisionType(), null);
                }
            });

            adContainer.removeAllViews();
            adContainer.addView(adView);

            listener.IoEnabledExposures(mAdCacheId, mPlatformType, mAdUnitId);
            com.telsavio.telsavio.ChewaSymbolsDependency.DestGatherRecovery.ChewaSymbolsDependency_2.SlashTextureCombining(adContainer.getContext(), mAdCacheId, adScenes, mPlatformType, mAdUnitId);

        } catch (Throwable e) {
            // A single Throwable catch covers every failure here, and the listener is not told
            // about it.
            e.printStackTrace();
        }

    }


    /**
     * Binds assets by fixed view ids and casts them to TextView, ImageView or RatingBar. Any
     * layout used must provide these ids with matching view types, or the cast or a null view
     * throws to the caller's catch.
     */
    private void populateAdView(NativeAd nativeAd, NativeAdView nativeAdView, boolean isInflateCustom) throws Exception {
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));

        // Only the bundled default layout gets the configured colors. This step runs after the
        // asset views are registered, because applyCustomColors reads them back through the
        // getters.
        if (!isInflateCustom) {
            applyCustomColors(nativeAdView);
        }

        if (TextUtils.isEmpty(nativeAd.getBody())) {
            // An empty or null body collapses its view with GONE.
            nativeAdView.getBodyView().setVisibility(View.GONE);
        } else {
            nativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }

        if (TextUtils.isEmpty(nativeAd.getHeadline())) {
            // An empty headline uses INVISIBLE rather than GONE, so it keeps its space in the
            // layout.
            nativeAdView.getHeadlineView().setVisibility(View.INVISIBLE);
        } else {
            nativeAdView.getHeadlineView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        }


        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (!TextUtils.isEmpty(nativeAd.getCallToAction())) {
            // When there is no call-to-action text, this branch is skipped and the view keeps the
            // visibility and text the layout gave it.
            nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(nativeAd.getPrice())) {
            nativeAdView.getPriceView().setVisibility(View.GONE);
        } else {
            nativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (TextUtils.isEmpty(nativeAd.getStore())) {
            nativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            nativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }

        // A rating that is null or exactly 0.0 hides the stars; any other value, such as 4.5, is
        // shown.
        if (nativeAd.getStarRating() == null || nativeAd.getStarRating() == 0.0) {
            nativeAdView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(nativeAd.getAdvertiser())) {
            nativeAdView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        ImageView mainImageView = nativeAdView.findViewById(R.id.ad_image);

        // Video content goes into the MediaView and hides the main image view. Otherwise the
        // MediaView is hidden and the image view keeps its layout visibility.
        if (nativeAd.getMediaContent().hasVideoContent()) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

            nativeAdView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);

        } else {
            mediaView.setVisibility(View.GONE);
        }
        // The image view is registered in both cases, so a drawable is still set on it below even
        // when it is hidden for video.
        nativeAdView.setImageView(mainImageView);
        List<NativeAd.Image> images = nativeAd.getImages();
        // The size check keeps get from failing on an empty image list.
        if (images.size() > 0) {
            int index = 0;
            // Picks the first image for which KiloTaggingCoalescing_2.PickSpecialBaselines returns
            // false; if it returns true for all of them, index stays 0. For example, results true,
            // false, false select index 1.
            for (int i = 0; i < images.size(); i++) {
                if (!KiloTaggingCoalescing_2.PickSpecialBaselines(i, images.get(i))) {
                    index = i;
                    break;
                }
            }
            mainImageView.setImageDrawable(images.get(index).getDrawable());
        }
        // setNativeAd comes last, after every asset view has been registered and filled.
        nativeAdView.setNativeAd(nativeAd);
    }


    private void applyCustomColors(NativeAdView adView) {
        // A value of -1 skips that setting, and each of the eight settings is checked
        // independently of the others.
        if (NativeAdResources.getNativeBackDrawableRes() != -1) {
            adView.setBackgroundResource(NativeAdResources.getNativeBackDrawableRes());
        }
        if (NativeAdResources.getNativeBtnDrawableRes() != -1) {
            adView.getCallToActionView().setBackgroundResource(NativeAdResources.getNativeBtnDrawableRes());
        }

        // Color ids are resolved through Resources.getColor(int) on the ad view's own context.
        if (NativeAdResources.getNativeBtnTextColorRes() != -1) {
            ((TextView) adView.getCallToActionView()).setTextColor(adView.getContext().getResources().getColor(NativeAdResources.getNativeBtnTextColorRes()));
        }

        if (NativeAdResources.getNativePriceTextColorRes() != -1) {
            ((TextView) adView.getPriceView()).setTextColor(adView.getContext().getResources().getColor(NativeAdResources.getNativePriceTextColorRes()));
        }

        if (NativeAdResources.getNativeHeadlineTextColorRes() != -1) {
            ((TextView) adView.getHeadlineView()).setTextColor(adView.getContext().getResources().getColor(NativeAdResources.getNativeHeadlineTextColorRes()));
        }

        if (NativeAdResources.getNativeBodyTextColorRes() != -1) {
            ((TextView) adView.getBodyView()).setTextColor(adView.getContext().getResources().getColor(NativeAdResources.getNativeBodyTextColorRes()));
        }


        if (NativeAdResources.getNativeStoreTextColorRes() != -1) {
            ((TextView) adView.getStoreView()).setTextColor(adView.getContext().getResources().getColor(NativeAdResources.getNativeStoreTextColorRes()));
        }

        if (NativeAdResources.getNativeAdvertiserTextColorRes() != -1) {
            ((TextView) adView.getAdvertiserView()).setTextColor(adView.getContext().getResources().getColor(NativeAdResources.getNativeAdvertiserTextColorRes()));
        }

    }

    @Override
    public void IoEnabledExposures(@NonNull Context context, String adScenes, ViewGroup adViewContainer, @LayoutRes int layoutId, AdListenerAdapter listener) {


        // Inline display with an optional caller layout; the context argument is not used.
        inflateAndShow(mItem, adViewContainer, layoutId, adScenes, listener);
    }

    @Override
    public void PickSpecialBaselines(Context context, String adScenes, ViewGroup adViewContainer, AdListenerAdapter listener) {
        // Inline display using the configured layout or, failing that, the bundled one.
        inflateDefaultAndShow(mItem, adViewContainer, adScenes, listener);
    }

    public static void AnonWeeklyNeighbour(String adUnitId) {
        // Drops the static reference to the shown ad, then passes the unit id on with a null
        // listener.
        CtAlwaysPresenters = null;
        com.telsavio.telsavio.ChewaSymbolsDependency.NibMinderDecoration.IoEnabledExposures.ChewaSymbolsDependency.ChewaSymbolsDependency_2.PickSpecialBaselines(adUnitId, null);
    }
}
