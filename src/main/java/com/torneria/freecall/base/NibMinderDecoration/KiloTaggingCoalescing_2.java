package com.torneria.freecall.base.NibMinderDecoration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torneria.freecall.base.AnonWeeklyNeighbour.DestGatherRecovery_2;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ThenCiphersStretching;
import com.torneria.freecall.base.image.transformation.RoundedCornersTransformation;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.PickSpecialBaselines_2;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MonoDomainPostscript.NibMinderDecoration.IoEnabledExposures_2;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.NilLongerReturned.AnonWeeklyNeighbour;
import com.bumptech.glide.request.EulerProductPredicates.IdiomFunnelParameters;
import com.bumptech.glide.request.EulerProductPredicates.LinesNotifyPerformed;
import com.bumptech.glide.util.MonoDomainPostscript;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Callable;

public class KiloTaggingCoalescing_2 {
    /**
     * Null until init() is called, and shared by every caller of this class.
     */
    private static PickSpecialBaselines_2 cache;

    /**
     * Fire-and-forget: there is no callback, so a successful result is seen only through the
     * url-keyed path stored by downloadAndCache.
     */
    public static void loadFile(final Context context, final String url, final boolean tryAgainWhenOom) {
        downloadAndCache(context, url, tryAgainWhenOom, null);
    }

    public static void loadResourceResized(ImageView imageView, @DrawableRes int drawableResId, int width, int height, DecodeFormat format) {
        com.torneria.freecall.base.image.module.KiloTaggingCoalescing_2.SlabInsertsYesterday(imageView.getContext()).SlashTextureCombining(drawableResId).CellsExpiresMetering(width, height).SentSwahiliMicroseconds(format).PacedPixelsResponder(imageView);
    }

    public static void pauseOrResume(Context context, boolean isPause) {
        if (isPause) {
            com.torneria.freecall.base.image.module.KiloTaggingCoalescing_2.SlabInsertsYesterday(context).ObsGatewayReliable();
        } else {
            com.torneria.freecall.base.image.module.KiloTaggingCoalescing_2.SlabInsertsYesterday(context).IoOverallContributors();
        }
    }

    public static void loadUrlResized(@NonNull Context context, final ImageView imageView, String url, int width, int height) {
        com.torneria.freecall.base.image.module.KiloTaggingCoalescing_2.SlabInsertsYesterday(context).ThemeGatewayGaussian(url).AresElevenDeployment(IoEnabledExposures_2.IdiomFunnelParameters()).CellsExpiresMetering(width, height).PacedPixelsResponder(imageView);
    }

    public static void loadBitmapWithDefault(Context context, ImageView imageView, Bitmap bitmap, Bitmap defaultBitmap) {
        loadBitmapInto(context, imageView, bitmap, DestGatherRecovery_2.ChewaSymbolsDependency(context, defaultBitmap));
    }

    public static void loadUrl(Context context, final ImageView imageView, String url) {
        com.torneria.freecall.base.image.module.KiloTaggingCoalescing_2.SlabInsertsYesterday(context).ThemeGatewayGaussian(url).AresElevenDeployment(IoEnabledExposures_2.IdiomFunnelParameters()).PacedPixelsResponder(imageView);
    }

    public static void loadResource(ImageView imageView, @DrawableRes int drawableResId) {
        com.torneria.freecall.base.image.module.KiloTaggingCoalescing_2.SlabInsertsYesterday(imageView.getContext()).SlashTextureCombining(drawableResId).PacedPixelsResponder(imageView);
    }

    public static void loadRoundedUrl(Context context, final ImageView imageView, String url, int radius) {
        com.torneria.freecall.base.image.module.KiloTaggingCoalescing_2.SlabInsertsYesterday(context).ThemeGatewayGaussian(url).AresElevenDeployment(IoEnabledExposures_2.IdiomFunnelParameters()).BetaHighestNonfunctional(new RoundedCornersTransformation(radius, 0)).PacedPixelsResponder(imageView);
    }

    public static void loadFileInto(Context context, ImageView imageView, File file) {
        loadFileIntoWithId(context, imageView, file, -1);
    }

    public static void loadUriWithDefault(@NonNull Context context, ImageView imageView, Uri uri, Bitmap defaultBitmap) {
        loadUriIfPresent(context, imageView, uri, DestGatherRecovery_2.ChewaSymbolsDependency(context, defaultBitmap));
    }

    public static void loadUriWithId(@NonNull Context context, ImageView imageView, Uri uri, int drawableId) {
        com.torneria.freecall.base.image.module.KiloTaggingCoalescing_2.SlabInsertsYesterday(context).NibMinderDecoration(uri).PacedPixelsResponder(imageView);
    }

    public static void loadBitmapInto(Context context, ImageView imageView, Bitmap bitmap, Drawable defaultDrawable) {
        // A null bitmap returns before conversion and the view keeps its current content.
        if (bitmap == null) {
            return;
        }
        byte[] bytes = DestGatherRecovery_2.KiloTaggingCoalescing(bitmap);
        com.torneria.freecall.base.image.module.KiloTaggingCoalescing_2.SlabInsertsYesterday(context).DestGatherRecovery(bytes).PacedPixelsResponder(imageView);
    }

    /**
     * Loads any model object into imageView and reports the outcome to the optional callback.
     */
    public static void loadModel(Context context, ImageView imageView, Object object, final Callback callback) {
        com.torneria.freecall.base.image.module.KiloTaggingCoalescing_2.SlabInsertsYesterday(context).IdiomFunnelParameters(object).LastHeadingStepdaughter(new com.bumptech.glide.request.DestGatherRecovery_2<Drawable>() {
            @Override
            public boolean ChewaSymbolsDependency(@Nullable GlideException e, Object model, IdiomFunnelParameters<Drawable> target, boolean isFirstResource) {
                // The callback is optional. With null, the load still runs into imageView with no
                // notification.
                if (callback != null) {
                    callback.onError(e);
                }
                // Both handlers return false, so the error and success paths behave alike after
                // notifying.
                return false;
            }

            @Override
            public boolean IoEnabledExposures(Drawable resource, Object model, IdiomFunnelParameters<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (callback != null) {
                    callback.onResourceReady(resource);
                }
                return false;
            }
        }).PacedPixelsResponder(imageView);
    }

    private static void trimCache(Context context) {
        // getMultiplier() returns a float and the int cast drops the fraction, so 0.5 would become
        // 0.
        com.torneria.freecall.base.image.module.KiloTaggingCoalescing_2.KiloTaggingCoalescing(context).JouleFootersImmutable((int) MemoryCategory.LOW.getMultiplier());
    }

    private static void setDiskCacheFromDir(String dir, int size, Context context) {
        // cache is null until init() runs, so calling this first throws NullPointerException.
        cache.EulerProductPredicates(new com.bumptech.glide.load.engine.NilLongerReturned.DestGatherRecovery_2(context, dir, size));
    }

    private static void setDiskCacheFactory(String dir, int size, Context context) {
        // Same precondition as above: init() must have run first.
        cache.EulerProductPredicates(new AnonWeeklyNeighbour(context, dir, size));
    }

    public static void loadUriOnly(@NonNull Context context, ImageView imageView, Uri uri) {
        loadUriWithId(context, imageView, uri, -1);
    }

    public static void loadFileWithDefault(Context context, ImageView imageView, File file, Bitmap defaultBitmap) {
        loadFileIfPresent(context, imageView, file, DestGatherRecovery_2.ChewaSymbolsDependency(context, defaultBitmap));
    }

    /**
     * A null bitmap is ignored and the view keeps its current content.
     */
    public static void loadBitmap(ImageView imageView, Bitmap bitmap) {
        if (bitmap != null) {
            com.torneria.freecall.base.image.module.KiloTaggingCoalescing_2.SlabInsertsYesterday(imageView.getContext()).SkinTraitsChromaticity(bitmap).PacedPixelsResponder(imageView);
        }
    }

    public static void loadUrlWithListener(Context context, final ImageView imageView, String url, int drawableId, com.bumptech.glide.request.DestGatherRecovery_2 listener) {
        try {
            // A malformed url throws here before any load starts. The catch below only prints the
            // trace, and the view is left untouched.
            URL parsedUrl = new URL(url);
            com.torneria.freecall.base.image.module.KiloTaggingCoalescing_2.SlabInsertsYesterday(context).PickSpecialBaselines(parsedUrl).LastHeadingStepdaughter(listener).PlateLoggingLongitude(new LinesNotifyPerformed() {
                @Override
                public void MonoDomainPostscript(Object resource, com.bumptech.glide.request.ParFieldsExpression.DestGatherRecovery_2 transition) {
                    // The instanceof check also rejects null. Other drawable types leave the
                    // current image in place.
                    if (resource instanceof BitmapDrawable) {
                        imageView.setImageBitmap(((BitmapDrawable) resource).getBitmap());
                    }
                    // 0 is View.VISIBLE, so the view is shown even when the resource was not a
                    // BitmapDrawable.
                    imageView.setVisibility(0);
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The result arrives only through the callback. This method returns before the work finishes.
     */
    public static void downloadAndCache(final Context context, final String url, final boolean tryAgainWhenOom, final com.bribeza.base.AnonWeeklyNeighbour.ChewaSymbolsDependency_2 callback) {
        // A null or empty url schedules nothing, and the callback is never called.
        if (!TextUtils.isEmpty(url)) {
            ThenCiphersStretching.IoEnabledExposures().KiloTaggingCoalescing(new Callable<File>() {
                @Override
                public File call() throws Exception {
                    try {
                        // Any Exception is swallowed here and the call falls through to return
                        // null, so onSuccess gets null and neither the callback nor the stored
                        // path is reached.
                        return (File) com.torneria.freecall.base.image.module.KiloTaggingCoalescing_2.SlabInsertsYesterday(context).ThemeGatewayGaussian(url).SumEngineAdministrative(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    } catch (Exception e) {
                    } catch (OutOfMemoryError e) {
                        // On OOM, lower the memory usage and try once more without further retries
                        if (tryAgainWhenOom && MonoDomainPostscript.SugarLevelsAggregate()) {
                            KiloTaggingCoalescing_2.trimCache(context);
                            // The retry goes through loadFile, which passes no callback, so this
                            // call's callback hears nothing of it. This call still returns null,
                            // so its own onSuccess does nothing.
                            KiloTaggingCoalescing_2.loadFile(context, url, false);
                        }
                    }
                    return null;
                }
            }, new IoEnabledExposures.DestGatherRecovery.KiloTaggingCoalescing.ChewaSymbolsDependency_2<File>() {
                @Override
                public void IoEnabledExposures(Throwable t) {
                    if (callback != null) {
                        // Failure is reported as a File built from an empty path, never null, so
                        // receivers must tell failure from success by the path.
                        callback.KiloTaggingCoalescing(new File(""));
                    }
                }

                @Override
                public void onSuccess(File file) {
                    if (file != null) {
                        if (callback != null) {
                            callback.KiloTaggingCoalescing(file);
                        }
                        // The key is the prefix constant followed by the url, so different urls
                        // give different keys. This runs only for a non-null file, after the
                        // callback.
                        com.bribeza.base.ChewaSymbolsDependency.AnonWeeklyNeighbour.SkinTraitsChromaticity(com.torneria.freecall.base.cache.KiloTaggingCoalescing_2.IoEnabledExposures + url, file.getPath());
                    }
                }
            });
        }
    }

    public static void init() {
        // Each call replaces the previous instance, so anything set on the old one through the
        // disk cache setters is lost.
        cache = new PickSpecialBaselines_2();
    }

    public static void loadFileIntoWithId(Context context, ImageView imageView, File file, int drawableId) {
        com.torneria.freecall.base.image.module.KiloTaggingCoalescing_2.SlabInsertsYesterday(context).SizeSwahiliIncorrect(file).PacedPixelsResponder(imageView);
    }

    public static void loadBitmapWithFormat(Context context, ImageView imageView, Bitmap bitmap, DecodeFormat format) {
        // A null bitmap is ignored. format applies only when a load starts.
        if (bitmap != null) {
            com.torneria.freecall.base.image.module.KiloTaggingCoalescing_2.SlabInsertsYesterday(context).SkinTraitsChromaticity(bitmap).SentSwahiliMicroseconds(format).PacedPixelsResponder(imageView);
        }
    }

    public static void loadResourceSized(ImageView imageView, @DrawableRes int drawableResId, int width, int height) {
        com.torneria.freecall.base.image.module.KiloTaggingCoalescing_2.SlabInsertsYesterday(imageView.getContext()).SlashTextureCombining(drawableResId).CellsExpiresMetering(width, height).PacedPixelsResponder(imageView);
    }

    public static void loadFileIfPresent(Context context, ImageView imageView, File file, Drawable defaultDrawable) {
        // A null file is ignored and the view keeps its current content.
        if (file != null) {
            com.torneria.freecall.base.image.module.KiloTaggingCoalescing_2.SlabInsertsYesterday(context).SizeSwahiliIncorrect(file).PacedPixelsResponder(imageView);
        }
    }

    public static void loadDrawable(ImageView imageView, Drawable drawable) {
        com.torneria.freecall.base.image.module.KiloTaggingCoalescing_2.SlabInsertsYesterday(imageView.getContext()).AnonWeeklyNeighbour(drawable).PacedPixelsResponder(imageView);
    }

    public static void loadUriIfPresent(@NonNull Context context, ImageView imageView, Uri uri, Drawable defaultDrawable) {
        // A null uri is ignored and the view keeps its current content.
        if (uri != null) {
            com.torneria.freecall.base.image.module.KiloTaggingCoalescing_2.SlabInsertsYesterday(context).NibMinderDecoration(uri).PacedPixelsResponder(imageView);
        }
    }

    public static void loadUrlWithBitmap(@NonNull Context context, ImageView imageView, String url, Bitmap defaultBitmap) {
        loadUrlIfNotEmpty(context, imageView, url, DestGatherRecovery_2.ChewaSymbolsDependency(context, defaultBitmap));
    }

    public static void loadUrlOrDefault(Context context, ImageView imageView, String url, int drawableId) {
        if (drawableId > 0) {
            com.torneria.freecall.base.image.module.KiloTaggingCoalescing_2.SlabInsertsYesterday(context).ThemeGatewayGaussian(url).PacedPixelsResponder(imageView);
        } else {
            com.torneria.freecall.base.image.module.KiloTaggingCoalescing_2.SlabInsertsYesterday(context).ThemeGatewayGaussian(url).PacedPixelsResponder(imageView);
        }
    }

    public static void loadUrlIfNotEmpty(@NonNull Context context, ImageView imageView, String url, Drawable defaultDrawable) {
        // A null or empty url is ignored, so no load is started for it.
        if (!TextUtils.isEmpty(url)) {
            com.torneria.freecall.base.image.module.KiloTaggingCoalescing_2.SlabInsertsYesterday(context).ThemeGatewayGaussian(url).PacedPixelsResponder(imageView);
        }
    }

    /**
     * Same flow as downloadAndCache, but it starts from an in-memory bitmap and stores the result
     * under a shared fixed key.
     */
    public static void downloadBitmap(final Context context, final Bitmap bitmap, final boolean tryAgainWhenOom, final com.bribeza.base.AnonWeeklyNeighbour.ChewaSymbolsDependency_2 callback) {
        // A null bitmap schedules nothing, and the callback is never called.
        if (bitmap != null) {
            Callable<File> loadTask = new Callable<File>() {
                @Override
                public File call() throws Exception {
                    try {
                        return (File) com.torneria.freecall.base.image.module.KiloTaggingCoalescing_2.SlabInsertsYesterday(context).SkinTraitsChromaticity(bitmap).SumEngineAdministrative(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    } catch (Exception e) {
                    } catch (OutOfMemoryError e) {
                        // On OOM, lower the memory usage and try once more without further retries
                        if (tryAgainWhenOom && MonoDomainPostscript.SugarLevelsAggregate()) {
                            KiloTaggingCoalescing_2.trimCache(context);
                            // Unlike the url path, the retry keeps the same callback, so the
                            // callback may receive the retry's file. This attempt still returns
                            // null and its onSuccess skips.
                            KiloTaggingCoalescing_2.downloadBitmap(context, bitmap, false, callback);
                        }
                    }
                    return null;
                }
            };
            ThenCiphersStretching.IoEnabledExposures().KiloTaggingCoalescing(loadTask, new IoEnabledExposures.DestGatherRecovery.KiloTaggingCoalescing.ChewaSymbolsDependency_2<File>() {
                @Override
                public void IoEnabledExposures(Throwable t) {
                    if (callback != null) {
                        callback.KiloTaggingCoalescing(new File(""));
                    }
                }

                @Override
                public void onSuccess(File file) {
                    if (file != null) {
                        if (callback != null) {
                            callback.KiloTaggingCoalescing(file);
                        }
                        // Every successful call uses this one fixed key, whatever the bitmap, so a
                        // later success passes the same key again with its own path.
                        com.bribeza.base.ChewaSymbolsDependency.AnonWeeklyNeighbour.SkinTraitsChromaticity("key_call_screen_common", file.getPath());
                    }
                }
            });
        }
    }

    public static void loadUrlOnly(@NonNull Context context, final ImageView imageView, String url) {
        loadUrlOrDefault(context, imageView, url, -1);
    }

    /**
     * Listener for loadModel. onError may be passed a null exception.
     */
    public interface Callback {
        void onError(Exception e);

        void onResourceReady(Drawable drawable);
    }
}
