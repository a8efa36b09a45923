/*
 * Static helpers that send images through Glide into ImageViews, plus two background download
 * paths. Most display methods build one Glide request from a context and a model (URL string, Uri,
 * File, resource id, Bitmap, PNG bytes or Drawable) and hand it to the view, some first adding a
 * cross-fade, a fixed size, a rounded-corner transform or a placeholder. downloadAndCache and
 * downloadBitmap run a blocking downloadOnly request inside a Callable, retry once after an
 * OutOfMemoryError when off the main thread, and store the resulting file path in StorageFacade.
 * The static GlideBuilder is shared state that init creates and the two disk-cache setters then
 * modify.
 */
package com.torneria.freecall.base.NibMinderDecoration;

import android.content.ComponentCallbacks2;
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

import com.torneria.freecall.base.AnonWeeklyNeighbour.BitmapUtils;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ThenCiphersStretching;
import com.torneria.freecall.base.cache.StorageConstants;
import com.torneria.freecall.base.image.transformation.RoundedCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;
import com.google.common.util.concurrent.FutureCallback;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Callable;

public class KiloTaggingCoalescing_2 {
    /**
     * Created by init; both disk-cache setters dereference it, so init must run before either of
     * them or they throw NullPointerException.
     */
    private static GlideBuilder cache;

    /**
     * Delegates with no callback, so the outcome is only visible through the path stored under the
     * url's key.
     */
    public static void loadFile(final Context context, final String url, final boolean tryAgainWhenOom) {
        downloadAndCache(context, url, tryAgainWhenOom, null);
    }

    /**
     * override fixes the decoded size in pixels and format picks the bitmap config; for example,
     * RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888.
     */
    public static void loadResourceResized(ImageView imageView, @DrawableRes int drawableResId, int width, int height, DecodeFormat format) {
        Glide.with(imageView.getContext()).load(drawableResId).override(width, height).format(format).into(imageView);
    }

    /**
     * Pausing applies to the request manager tied to this context; paused requests wait until
     * resumeRequests is called for the same context.
     */
    public static void pauseOrResume(Context context, boolean isPause) {
        if (isPause) {
            Glide.with(context).pauseRequests();
        } else {
            Glide.with(context).resumeRequests();
        }
    }

    public static void loadUrlResized(@NonNull Context context, final ImageView imageView, String url, int width, int height) {
        Glide.with(context).load(url).transition(DrawableTransitionOptions.withCrossFade()).override(width, height).into(imageView);
    }

    public static void loadBitmapWithDefault(Context context, ImageView imageView, Bitmap bitmap, Bitmap defaultBitmap) {
        loadBitmapInto(context, imageView, bitmap, BitmapUtils.toDrawable(context, defaultBitmap));
    }

    public static void loadUrl(Context context, final ImageView imageView, String url) {
        Glide.with(context).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    public static void loadResource(ImageView imageView, @DrawableRes int drawableResId) {
        Glide.with(imageView.getContext()).load(drawableResId).into(imageView);
    }

    public static void loadRoundedUrl(Context context, final ImageView imageView, String url, int radius) {
        Glide.with(context).load(url).transition(DrawableTransitionOptions.withCrossFade()).transform(new RoundedCornersTransformation(radius, 0)).into(imageView);
    }

    public static void loadFileInto(Context context, ImageView imageView, File file) {
        loadFileIntoWithId(context, imageView, file, -1);
    }

    /**
     * defaultBitmap is turned into a Drawable before delegating, so the conversion happens even
     * when uri is null.
     */
    public static void loadUriWithDefault(@NonNull Context context, ImageView imageView, Uri uri, Bitmap defaultBitmap) {
        loadUriIfPresent(context, imageView, uri, BitmapUtils.toDrawable(context, defaultBitmap));
    }

    public static void loadUriWithId(@NonNull Context context, ImageView imageView, Uri uri, int drawableId) {
        Glide.with(context).load(uri).into(imageView);
    }

    /**
     * A null bitmap returns before any request, leaving the view's current image. Otherwise the
     * bitmap is encoded to PNG bytes and Glide decodes the byte array, showing defaultDrawable
     * while loading and when decoding fails.
     */
    public static void loadBitmapInto(Context context, ImageView imageView, Bitmap bitmap, Drawable defaultDrawable) {
        if (bitmap == null) {
            return;
        }
        byte[] bytes = BitmapUtils.toPngBytes(bitmap);
        Glide.with(context).load(bytes).placeholder(defaultDrawable).error(defaultDrawable).into(imageView);
    }

    /**
     * Glide may pass a null GlideException to onError. Both listener methods return false, so
     * Glide still applies the drawable or error state to the view after the callback runs; a null
     * callback only skips notification.
     */
    public static void loadModel(Context context, ImageView imageView, Object object, final Callback callback) {
        Glide.with(context).load(object).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (callback != null) {
                    callback.onError(e);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (callback != null) {
                    callback.onResourceReady(resource);
                }
                return false;
            }
        }).into(imageView);
    }

    private static void trimCache(Context context) {
        // Passes a platform trim level so the memory cache and pools release their contents.
        Glide.get(context).trimMemory(ComponentCallbacks2.TRIM_MEMORY_MODERATE);
    }

    /**
     * Sets a disk cache in the app's internal cache directory under the subfolder dir, capped at
     * size bytes; each setter replaces the builder's previous disk cache, so the last call wins.
     */
    private static void setDiskCacheFromDir(String dir, int size, Context context) {
        cache.setDiskCache(new InternalCacheDiskCacheFactory(context, dir, size));
    }

    /**
     * Uses the external cache directory when one is available and falls back to the internal one,
     * with the same dir name and byte cap.
     */
    private static void setDiskCacheFactory(String dir, int size, Context context) {
        cache.setDiskCache(new ExternalPreferredCacheDiskCacheFactory(context, dir, size));
    }

    public static void loadUriOnly(@NonNull Context context, ImageView imageView, Uri uri) {
        loadUriWithId(context, imageView, uri, -1);
    }

    public static void loadFileWithDefault(Context context, ImageView imageView, File file, Bitmap defaultBitmap) {
        loadFileIfPresent(context, imageView, file, BitmapUtils.toDrawable(context, defaultBitmap));
    }

    /**
     * A null bitmap starts no request, so the view keeps what it showed before.
     */
    public static void loadBitmap(ImageView imageView, Bitmap bitmap) {
        if (bitmap != null) {
            Glide.with(imageView.getContext()).load(bitmap).into(imageView);
        }
    }

    /**
     * The string is parsed first; a malformed url prints the stack trace and starts no request, so
     * the listener never hears of it. The custom target sets only BitmapDrawable results on the
     * view, but makes the view visible (0 is View.VISIBLE) for any resource.
     */
    public static void loadUrlWithListener(Context context, final ImageView imageView, String url, int drawableId, RequestListener<Drawable> listener) {
        try {
            URL parsedUrl = new URL(url);
            Glide.with(context).load(parsedUrl).listener(listener).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (resource instanceof BitmapDrawable) {
                        imageView.setImageBitmap(((BitmapDrawable) resource).getBitmap());
                    }
                    imageView.setVisibility(0);
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty url does nothing at all, not even a callback.
     */
    public static void downloadAndCache(final Context context, final String url, final boolean tryAgainWhenOom, final com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener callback) {
        if (!TextUtils.isEmpty(url)) {
            // The Callable's result, a downloaded File or null, is handed to the FutureCallback
            // below.
            ThenCiphersStretching.IoEnabledExposures().KiloTaggingCoalescing(new Callable<File>() {
                @Override
                public File call() throws Exception {
                    // get() blocks until Glide finishes the download; Integer.MIN_VALUE for both
                    // sizes is Glide's original-size value, so nothing is resized.
                    try {
                        // Any Exception is rethrown here, so onFailure reports it to the
                        // callback and the stored path is not written.
                        return (File) Glide.with(context).downloadOnly().load(url).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    } catch (Exception e) {
                        throw e;
                    } catch (OutOfMemoryError e) {
                        // On OOM, lower the memory usage and try once more without further retries
                        if (tryAgainWhenOom && Util.isOnBackgroundThread()) {
                            // Reached only when retries are allowed and the thread is not the main
                            // thread; otherwise the OutOfMemoryError is swallowed and nothing is
                            // trimmed or retried.
                            KiloTaggingCoalescing_2.trimCache(context);
                            // The retry keeps the same callback. This call still returns null,
                            // so its own onSuccess does nothing.
                            KiloTaggingCoalescing_2.downloadAndCache(context, url, false, callback);
                        }
                    }
                    // With a null result, onSuccess neither calls back nor writes the stored path.
                    return null;
                }
            }, new FutureCallback<File>() {
                @Override
                public void onFailure(Throwable t) {
                    if (callback != null) {
                        // A failure still invokes the callback, with a File built from an empty
                        // path instead of a downloaded file.
                        callback.KiloTaggingCoalescing(new File(""));
                    }
                }

                @Override
                public void onSuccess(File file) {
                    if (file != null) {
                        if (callback != null) {
                            callback.KiloTaggingCoalescing(file);
                        }
                        // The key is the common prefix plus the url, so repeated downloads of one
                        // url overwrite the same entry; the callback runs before the write.
                        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(StorageConstants.COMMON_IMG_CACHE_KEY_PREFIX + url, file.getPath());
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier builder, discarding the disk-cache settings made on it.
     */
    public static void init() {
        cache = new GlideBuilder();
    }

    public static void loadFileIntoWithId(Context context, ImageView imageView, File file, int drawableId) {
        Glide.with(context).load(file).into(imageView);
    }

    /**
     * format chooses the decode config; a null bitmap is skipped.
     */
    public static void loadBitmapWithFormat(Context context, ImageView imageView, Bitmap bitmap, DecodeFormat format) {
        if (bitmap != null) {
            Glide.with(context).load(bitmap).format(format).into(imageView);
        }
    }

    public static void loadResourceSized(ImageView imageView, @DrawableRes int drawableResId, int width, int height) {
        Glide.with(imageView.getContext()).load(drawableResId).override(width, height).into(imageView);
    }

    public static void loadFileIfPresent(Context context, ImageView imageView, File file, Drawable defaultDrawable) {
        if (file != null) {
            Glide.with(context).load(file).into(imageView);
        }
    }

    public static void loadDrawable(ImageView imageView, Drawable drawable) {
        Glide.with(imageView.getContext()).load(drawable).into(imageView);
    }

    public static void loadUriIfPresent(@NonNull Context context, ImageView imageView, Uri uri, Drawable defaultDrawable) {
        if (uri != null) {
            Glide.with(context).load(uri).into(imageView);
        }
    }

    public static void loadUrlWithBitmap(@NonNull Context context, ImageView imageView, String url, Bitmap defaultBitmap) {
        loadUrlIfNotEmpty(context, imageView, url, BitmapUtils.toDrawable(context, defaultBitmap));
    }

    /**
     * Ids above zero serve as both placeholder and error image; zero or negative ids, such as the
     * -1 from loadUrlOnly, load the url on its own.
     */
    public static void loadUrlOrDefault(Context context, ImageView imageView, String url, int drawableId) {
        if (drawableId > 0) {
            Glide.with(context).load(url).placeholder(drawableId).error(drawableId).into(imageView);
        } else {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /**
     * A null or empty url starts no request, so the view keeps its current image.
     */
    public static void loadUrlIfNotEmpty(@NonNull Context context, ImageView imageView, String url, Drawable defaultDrawable) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    /**
     * Follows the same flow as downloadAndCache with the Bitmap as the model; a null bitmap does
     * nothing.
     */
    public static void downloadBitmap(final Context context, final Bitmap bitmap, final boolean tryAgainWhenOom, final com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener callback) {
        if (bitmap != null) {
            Callable<File> loadTask = new Callable<File>() {
                @Override
                public File call() throws Exception {
                    // Blocks until Glide returns the file; other exceptions propagate unchanged,
                    // as in the url path.
                    try {
                        return (File) Glide.with(context).downloadOnly().load(bitmap).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    } catch (Exception e) {
                        throw e;
                    } catch (OutOfMemoryError e) {
                        // On OOM, lower the memory usage and try once more without further retries
                        if (tryAgainWhenOom && Util.isOnBackgroundThread()) {
                            KiloTaggingCoalescing_2.trimCache(context);
                            // Like the url path, the retry keeps the same callback, so the
                            // callback may receive the retry's file. This attempt still returns
                            // null and its onSuccess skips.
                            KiloTaggingCoalescing_2.downloadBitmap(context, bitmap, false, callback);
                        }
                    }
                    return null;
                }
            };
            ThenCiphersStretching.IoEnabledExposures().KiloTaggingCoalescing(loadTask, new FutureCallback<File>() {
                @Override
                public void onFailure(Throwable t) {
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
                        // Every bitmap download writes this one fixed key, so only the latest path
                        // is kept, unlike the per-url keys in downloadAndCache.
                        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put("sp_key_call_screen_common", file.getPath());
                    }
                }
            });
        }
    }

    public static void loadUrlOnly(@NonNull Context context, final ImageView imageView, String url) {
        loadUrlOrDefault(context, imageView, url, -1);
    }

    /**
     * Receives loadModel results; onError can be given null when Glide supplies no exception.
     */
    public interface Callback {
        void onError(Exception e);

        void onResourceReady(Drawable drawable);
    }
}
