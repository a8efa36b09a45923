package com.torneria.freecall.base.AnonWeeklyNeighbour;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap操作 工具
 */
public class BitmapUtils {

    /**
     * 转为图片
     */
    public static Drawable toDrawable(Context context, Bitmap bitmap) {
        // Returns null if the bitmap, the context or its resources are missing.
        if (bitmap != null && context != null && context.getResources() != null) {
            return new BitmapDrawable(context.getResources(), bitmap);
        }
        return null;
    }

    /**
     * Returns the largest power of 2 that keeps both halved dimensions above the request. For a
     * 4000x3000 image and a 1000x750 request, the halves are 2000x1500, the loop stops at 2, and
     * the decode is 2000x1500.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 选择图片高宽中 最大值与 请求的大小做对比取最小尺寸进行采样
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 把图片转换为byte 数组
     */
    public static byte[] toPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on it.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * 方法1: 从R.resources 中加载位图,解析，并自动统统处理采样加载
     * Decode and sample down a bitmap from resources to the requested width and
     * height.
     *
     * @param reqWidth  The requested width of the resulting bitmap
     * @param reqHeight The requested height of the resulting bitmap
     * @return A bitmap sampled down from the original with the same aspect
     * ratio and dimensions that are equal to or greater than the
     * requested width and height, or null on OutOfMemoryError
     */
    public static Bitmap decodeSampledResource(Resources res, int resId,
                                               int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            // First decode with inJustDecodeBounds=true to check dimensions
            // 以inJustDecodeBounds 的方式，来加载图片，得到图片的上下，但并不加载真实Bitmap 的内存结构
            options.inJustDecodeBounds = true;
            // This first pass only fills outWidth and outHeight and returns no bitmap.
            BitmapFactory.decodeResource(res, resId, options);

            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, reqWidth,
                    reqHeight);

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            // -------加载真实图片---------
            bitmap = BitmapFactory.decodeResource(res, resId, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        // Returns null when decoding ran out of memory.
        return bitmap;
    }

    /**
     * 方法2 移除所有大小操作,而是让用户告诉采样大小(最大也就5倍)
     * @param sampleSize The sample value
     */
    public static Bitmap decodeResourceWithSample(Resources res, int resId, int sampleSize){
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = null;
        try {
            // A value of 1 or less leaves the default, which decodes at full size.
            if (sampleSize > 1) {
                options.inSampleSize = sampleSize;
            }
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeResource(res, resId, options);
        } catch (OutOfMemoryError ex) {
            // 当采样大小为5倍时依然OOM,则不再重试.
            if (sampleSize < 5) {
                // Each retry raises the sample size by 1 up to 5. Starting at 2 can try 2, 3, 4
                // and 5, and then the method returns null.
                bitmap = decodeResourceWithSample(res, resId, sampleSize + 1);
            }
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bitmap;
    }

}
