/*
 * Wraps Glide in static helpers that load bitmaps, PNG bytes, resources, drawables, files, URIs,
 * URLs and arbitrary models into an ImageView. Two cache helpers, cacheBitmap and cacheUrlAsync,
 * build a Callable that asks Glide for a file at original size and hand it to
 * ThenCiphersStretching with a Guava FutureCallback. That callback reports the file to a
 * ResultListener and passes its path to StorageFacade. A static job queue is shared by the two
 * preload helpers and exists only after initJobQueue runs. Several display helpers return early on
 * a null or empty source, leaving the view's current image untouched.
 */
package com.torneria.freecall.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torneria.freecall.base.cache.StorageConstants;
import com.bumptech.glide.Glide;
import com.torneria.freecall.base.image.transformation.RoundedCornersTransformation;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.torneria.freecall.base.AnonWeeklyNeighbour.BitmapUtils;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ThenCiphersStretching;
import com.bribeza.base.AnonWeeklyNeighbour.ResultListener;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.d_2;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.x.f;
import com.bumptech.glide.load.engine.x.h;
import com.bumptech.glide.q.m;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.j.n;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Callable;

import com.google.common.util.concurrent.FutureCallback;

public class ImageLoader {

	// ============================================================================================
	// Jobs
	// ============================================================================================
	private static d_2 jobQueue;

	/**
	 * Must run before preloadFile or preloadUrl, because both call jobQueue directly and it stays
	 * null until this assigns it.
	 */
	public static void initJobQueue() {
		jobQueue = new d_2();
	}

	// ============================================================================================
	// APIs
	// ============================================================================================
	public static void setPaused(final Context context, final boolean paused) {
		// Each branch makes its own Glide.with(context) call, so the choice applies to the request
		// manager for that context.
		if (paused) {
            Glide.with(context).S();
		} else {
            Glide.with(context).U();
		}
	}

	private static void preloadFile(final String prefix, final int numFiles, final Context context) {
		jobQueue.j(new f(context, prefix, numFiles));
	}

	private static void preloadUrl(final String urlPrefix, final int numUrls,
			Context context) {
		jobQueue.j(new h(context, urlPrefix, numUrls));
	}

    /**
     * The float multiplier of MemoryCategory.LOW is truncated to int before being passed on. This
     * is only reached from the OutOfMemoryError branches of the two cache helpers.
     */
    private static void trimMemoryLow(final Context context) {
		Glide.get(context).z((int) MemoryCategory.LOW.getMultiplier());
    }

	public static void cacheBitmap(final Context context, final Bitmap bitmap, final boolean retry,
                                   final ResultListener callback) {
		// A null bitmap returns before any work, so the callback is never invoked for it.
		if (bitmap == null) {
			return;
		}
		Callable<File> tread = new Callable<File>() {
			@Override
			public File call() throws Exception {
				try {
					// Target.SIZE_ORIGINAL in both dimensions requests the file at the bitmap's
					// own size, and get() supplies the File that becomes the future's result.
					return Glide.with(context).l(bitmap)
							.e1(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
				} catch (Exception e) {
					// Rethrowing sends ordinary failures to onFailure below, unlike
					// OutOfMemoryError, which is handled inline.
					throw e;
				} catch (OutOfMemoryError err) {
					// Only one retry can happen per original call, because the nested call passes
					// retry=false. If retry is false or m.t() is false, the error is swallowed and
					// the callback never hears anything.
					if (retry && m.t()) {
						trimMemoryLow(context);
						cacheBitmap(context, bitmap, false, callback);
					}
				}
				// Reached only after an OutOfMemoryError. The null result makes onSuccess return
				// quietly, leaving any nested retry to report to the callback.
				return null;
			}
		};
		ThenCiphersStretching.IoEnabledExposures().KiloTaggingCoalescing(tread, new FutureCallback<File>() {
			@Override
			public void onSuccess(File file) {
				// A null result ends here, so the callback is not called for it.
				if (file == null) {
					return;
				}
				if (callback != null) {
					callback.KiloTaggingCoalescing(file);
				}
				// The callback runs before this step. Every bitmap uses the same fixed key,
				// whereas cacheUrlAsync builds one key per URL.
				StorageFacade.SkinTraitsChromaticity("key_call_screen_common", file.getPath());
			}

			@Override
			public void onFailure(Throwable t) {
				if (callback != null) {
				    // On failure the listener still gets a File, built from an empty path rather
				    // than null, so listeners must inspect the path to tell failure from success.
				    File file = new File("");
				    callback.KiloTaggingCoalescing(file);
                }
			}
		});
	}

	public static void cacheUrl(final Context context, final String url, final boolean retry) {
	    // Passes a null callback, so only the StorageFacade step runs on success and failures go
	    // unreported.
	    cacheUrlAsync(context,url,retry,null);
    }

	public static void cacheUrlAsync(final Context context, final String url, final boolean retry,
									 final ResultListener callback) {
		// TextUtils.isEmpty treats both null and "" as empty, so neither reaches Glide or the
		// callback.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		Callable<File> tread = new Callable<File>() {
			@Override
			public File call() throws Exception {
				try {
					return Glide.with(context).r(url)
							.e1(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
				} catch (Exception e) {
					throw e;
				} catch (OutOfMemoryError err) {
					if (retry && m.t()) {
						trimMemoryLow(context);
						// As in cacheBitmap, the retry passes false, so a second OutOfMemoryError
						// ends without any report.
						cacheUrlAsync(context, url, false, callback);
					}
				}
				return null;
			}
		};
		ThenCiphersStretching.IoEnabledExposures().KiloTaggingCoalescing(tread, new FutureCallback<File>() {
			@Override
			public void onSuccess(File file) {
				if (file == null) {
					return;
				}

				if (callback != null) {
					callback.KiloTaggingCoalescing(file);
				}

				// The key is the prefix followed by the URL. For example, url "a.png" gives
				// COMMON_IMG_CACHE_KEY_PREFIX + "a.png", so each URL keeps its own entry.
				StorageFacade.SkinTraitsChromaticity(StorageConstants.COMMON_IMG_CACHE_KEY_PREFIX + url, file.getPath());
			}

			@Override
			public void onFailure(Throwable t) {
                if (callback != null) {
                    File file = new File("");
                    callback.KiloTaggingCoalescing(file);
                }
			}
		});
	}

	public static void showBitmapWithPlaceholder(final Context context, final ImageView imageView,
			final Bitmap bitmap, final Bitmap placeholderBitmap) {
		// The placeholder bitmap is turned into a Drawable with BitmapUtils before delegating to
		// showBitmap.
		showBitmap(context, imageView, bitmap, BitmapUtils.toDrawable(context, placeholderBitmap));
	}

	public static void showBitmap(final Context context, final ImageView imageView,
			final Bitmap bitmap, final Drawable placeholderDrawable) {
		if (bitmap == null) {
			return;
		}
		// The bitmap is re-encoded to PNG bytes and Glide loads those bytes, not the Bitmap object
		// itself.
		byte[] bytes = BitmapUtils.toPngBytes(bitmap);
        Glide.with(context).g(bytes).placeholder(placeholderDrawable).o1(imageView);
	}

	public static void showBitmapWithFormat(final Context context, final ImageView imageView,
			final Bitmap bitmap, final DecodeFormat decodeFormat) {
		if (bitmap == null) {
			return;
		}
        Glide.with(context)
				.l(bitmap).I(decodeFormat)
				.o1(imageView);
	}

	/**
	 * A null bitmap leaves the view unchanged. Glide is bound to the view's own context, so no
	 * Context parameter is needed.
	 */
	public static void setBitmapToView(final ImageView imageView, final Bitmap bitmap) {
		if (bitmap == null) {
			return;
		}
        Glide.with(imageView.getContext())
				.l(bitmap)
				.o1(imageView);
	}

	public static void setImageResource(final ImageView imageView, @DrawableRes final int resId) {
        Glide.with(imageView.getContext())
				.n(resId)
				.o1(imageView);
	}

	public static void setImageResourceResized(final ImageView imageView, @DrawableRes final int resId,
			final int width, final int height) {
        Glide.with(imageView.getContext())
				.n(resId)
				.B0(width, height)
				.o1(imageView);
	}

	public static void setImageResourceResizedWithFormat(final ImageView imageView,
			@DrawableRes final int resId, final int width, final int height, final DecodeFormat decodeFormat) {
        Glide.with(imageView.getContext())
				.n(resId)
				.B0(width, height)
				.I(decodeFormat)
				.o1(imageView);
	}

	public static void setImageDrawable(final ImageView imageView, final Drawable drawable) {
        Glide.with(imageView.getContext())
                .k(drawable)
				.o1(imageView);
	}

	public static void showFile(final Context context, final ImageView imageView, final File file) {
		// Delegates with size -1.
		showFileResized(context, imageView, file, -1);
	}

	public static void showFileResized(final Context context, final ImageView imageView,
			final File file, final int size) {
        Glide.with(context)
				.i(file)
				.o1(imageView);
	}

	public static void showFileWithPlaceholder(final Context context, final ImageView imageView,
			final File file, final Bitmap placeholderBitmap) {
		showFileWithDrawable(context, imageView, file,
				BitmapUtils.toDrawable(context, placeholderBitmap));
	}

	public static void showFileWithDrawable(final Context context, final ImageView imageView,
			final File file, final Drawable drawable) {
		// A null file returns without touching the view, so any previous image or placeholder
		// stays.
		if (file == null) {
			return;
		}
        Glide.with(context)
				.i(file)
				.placeholder(drawable)
				.o1(imageView);
	}

	public static void showUri(final @NonNull Context context,
			final ImageView imageView, final Uri uri) {
		// Delegates with size -1.
		showUriResized(context, imageView, uri, -1);
	}

	public static void showUriResized(final @NonNull Context context,
			final ImageView imageView, final Uri uri, final int size) {
        Glide.with(context)
				.f(uri)
				.o1(imageView);
	}

	public static void showUriWithPlaceholder(final @NonNull Context context,
			final ImageView imageView, final Uri uri, final Bitmap placeholderBitmap) {
		showUriWithDrawable(context, imageView, uri,
				BitmapUtils.toDrawable(context, placeholderBitmap));
	}

	public static void showUriWithDrawable(final @NonNull Context context,
			final ImageView imageView, final Uri uri, final Drawable placeholderDrawable) {
		// A null uri returns without touching the view.
		if (uri == null) {
			return;
		}
        Glide.with(context)
				.f(uri)
				.placeholder(placeholderDrawable)
				.o1(imageView);
	}

	public static void showUrl(final @NonNull Context context,
			final ImageView imageView, final String url) {
		showUrlResized(context, imageView, url, -1);
	}

	public static void showUrlResized(Context context, final ImageView imageView,
			final String url, final int size) {
		if (size > 0) {
            Glide.with(context)
					.r(url)
					.o1(imageView);
		} else {
            Glide.with(context)
					.r(url)
					.o1(imageView);
		}
	}

	public static void showUrlWithPlaceholder(final @NonNull Context context,
			final ImageView imageView, final String url, final Bitmap placeholderBitmap) {
		showUrlWithDrawable(context, imageView, url,
				BitmapUtils.toDrawable(context, placeholderBitmap));
	}

	public static void showUrlWithDrawable(final @NonNull Context context,
			final ImageView imageView, final String url, final Drawable placeholderDrawable) {
		// An empty or null url returns before the placeholder is applied, so the view keeps
		// whatever it showed.
		if (TextUtils.isEmpty(url)) {
			return;
		}
        Glide.with(context)
				.r(url)
				.placeholder(placeholderDrawable)
				.o1(imageView);
	}

	public static void showUrlWithDiskCache(final Context context,
			final ImageView imageView, final String url) {
        Glide.with(context)
				.r(url)
				.J1(com.bumptech.glide.load.l.e.c_2.r())
				.o1(imageView);
	}

	public static void showUrlWithDiskCacheResized(final @NonNull Context context,
			final ImageView imageView, final String url, final int width, final int height) {
        Glide.with(context)
				.r(url)
				.J1(com.bumptech.glide.load.l.e.c_2.r())
				.B0(width, height)
				.o1(imageView);
	}

	public static void showUrlAsBitmap(Context context, final ImageView imageView,
			final String url, final int resId, RequestListener requestListener) {
		try {
			// The URL constructor throws MalformedURLException for a string without a known
			// protocol. The catch then only prints the trace, and nothing is loaded.
			URL _url = new URL(url);
            Glide.with(context)
					.e(_url)
					.q1(requestListener)
					.l1(new n(){
						@Override
						public void b(Object resource, com.bumptech.glide.request.k.f transition) {
							// Only a BitmapDrawable result is set on the view. Any other resource
							// type is ignored, yet the view is still made visible on the next
							// line.
							if (resource instanceof BitmapDrawable) {
								Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
								imageView.setImageBitmap(bitmap);
							}
							imageView.setVisibility(View.VISIBLE);
						}
					});

		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}

	public static void showRoundedUrl(final Context context, final ImageView imageView,
                                      final String contentUrl, final int contactId) {
        // contactId is passed as the first argument of RoundedCornersTransformation, with 0 as the
        // second.
        Glide.with(context)
                .r(contentUrl)
                .J1(com.bumptech.glide.load.l.e.c_2.r())
                .P0(new RoundedCornersTransformation(contactId, 0))
                .o1(imageView);
    }

	public static void showModelWithCallback(Context context, final ImageView imageView,
			final Object model, final ImageLoadCallback callback) {
		Glide.with(context)
				.m(model)
				.q1(new RequestListener<Drawable>() {
					@Override
					public boolean onResourceReady(Drawable resource, Object model,
							Target<Drawable> target, DataSource dataSource,
							boolean isFirstResource) {
						if (callback != null) {
							callback.onSuccess2(resource);
						}
						// Returning false from a Glide RequestListener lets Glide go on with its
						// normal handling. The drawable is still placed into imageView after the
						// callback runs.
						return false;
					}

					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model,
							Target<Drawable> target, boolean isFirstResource) {
						if (callback != null) {
							callback.onFailure(e);
						}
						// Returning false here also keeps Glide's default failure handling for the
						// target. e may be null, and it is forwarded unchanged.
						return false;
					}
				})
				.o1(imageView);
	}

	/**
	 * Receives the outcome of showModelWithCallback: onSuccess2 gets the loaded drawable, and
	 * onFailure gets the possibly null GlideException.
	 */
	public interface ImageLoadCallback {
		void onSuccess2(Drawable drawable);
		void onFailure(Exception e);
	}
}
