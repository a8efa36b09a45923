package com.torneria.freecall.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.Nullable;

/**
 * Bitmap helpers for blurring, scaled decoding and EXIF-based rotation.
 */
public class ImageUtil {

    private static final String TAG = "ImageUtil";

    public static Bitmap blur(Context context, Bitmap sentBitmap,
            float radius) {
        Bitmap bitmap = Bitmap.createScaledBitmap(sentBitmap, Math.round(sentBitmap.getWidth()),
                Math.round(sentBitmap.getHeight()), false);

        Bitmap bmp = Bitmap.createBitmap(bitmap);

        RenderScript rs = RenderScript.create(context);

        // ScriptIntrinsicBlur exists from API 17; below that, an unblurred copy is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            Allocation tmpIn = Allocation.createFromBitmap(rs, bitmap);
            Allocation tmpOut = Allocation.createFromBitmap(rs, bmp);
            // RenderScript accepts radii in (0, 25] and throws outside that range.
            theIntrinsic.setRadius(radius);
            theIntrinsic.setInput(tmpIn);
            theIntrinsic.forEach(tmpOut);
            // Writes the blurred pixels from the allocation back into bmp.
            tmpOut.copyTo(bmp);
            tmpIn.destroy();
            tmpOut.destroy();
            theIntrinsic.destroy();
        }
        rs.destroy();

        return bmp;
    }

    /**
     * Decodes a bitmap from a file.
     *
     * @param pathName complete path name for the file to be decoded.
     * @param dstWidth the desired width of the resulting bitmap
     * @param dstHeight unused; the height follows the aspect ratio of the width
     * @return the decoded bitmap, or null if it couldn't be decoded for any reason (such as an
     * invalid file name or the file couldn't be decoded into a bitmap)
     */

    @Nullable
    public static Bitmap decodeScaled(String pathName, int dstWidth, int dstHeight) {
        Bitmap bitmap = BitmapFactory.decodeFile(pathName);
        if (bitmap == null) {
            return null;
        }

        // scale down
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Both axes use the width ratio to keep the aspect ratio, e.g. 1440x2160 with dstWidth 720
        // gives 0.5, so the result is 720x1080.
        float scaleWidth = ((float) dstWidth) / width;

        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleWidth);

        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap
                .createBitmap(bitmap, 0, 0, width, height, matrix, false);

        return resizedBitmap;
    }

    /**
     * Read the digress ,Get from the Image file attributes
     * @param path picture path
     * @return Digress
     */
    public static int readPictureDegree(String path) {
        // Orientations other than the three rotations, and any read error, give 0.
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            String tag = "readPictureDegree: orientation-------->" +
                    orientation;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        String tag = "readPictureDegree: degree-origin------->" +
                degree;
        return degree;
    }

    @Nullable
    public static Bitmap loadRotatedBitmap(String path) {
        // The degree is read from the file, because the decoded bitmap carries no EXIF data.
        int degrees = readPictureDegree(path);
        Bitmap bitmap = decodeScaled(path, 720, 1080);
        return rotateBitmap(degrees, bitmap);
    }

    /**
     * Rotate the picture
     * @param degrees Degrees
     * @param bitmap Image you need to rotate
     * @return Rotated graph
     */
    @Nullable
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Create a new image
        Bitmap resizedBitmap = null;
        try {
            // filter=true smooths the pixels when transforming; for 0 degrees Android may return
            // the same bitmap.
            resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        // After an OutOfMemoryError, the unrotated input is returned.
        if (resizedBitmap == null) {
            resizedBitmap = bitmap;
        }
        // The input is recycled only when a new bitmap replaced it, so callers must not reuse it
        // unless it was returned.
        if (bitmap != resizedBitmap) {
            bitmap.recycle();
        }
        return resizedBitmap;
    }
}
