package com.torneria.freecall.base.AnonWeeklyNeighbour;

import android.database.Cursor;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;

public class IoUtils {

    /**
     * Closes a database {@link Cursor} unconditionally.
     * <p>
     * Equivalent to a {@code Cursor#close} except any exceptions will be ignored.
     *
     * @param cursor the cursors to close, may be null
     */
    public static void closeQuietly(final Cursor... cursor) {
        // A null array is ignored. Null elements throw on close and are swallowed like any other
        // failure.
        if (cursor == null) {
            return;
        }
        for (final Cursor c : cursor) {
            try {
                c.close();
            } catch (final Exception ex) {
                // do nothing
            }
        }
    }

    /**
     * Closes a {@link Closeable} unconditionally.
     * <p>
     * Equivalent to {@link Closeable#close()}, except any exceptions will be ignored.
     *
     * @param closeable the objects to close, may be null or already closed
     */
    public static void closeQuietly(final Closeable... closeable) {
        if (closeable == null) {
            return;
        }
        // Each element is closed on its own, so one failure does not stop the rest.
        for (final Closeable c : closeable) {
            try {
                c.close();
            } catch (final Exception ignore) {
                // do nothing
            }
        }
    }

    /**
     * Convert from a {@link InputStream} to {@link String}.
     * <p>
     * Read bytes from the input stream and store them in buffer. Translate the bytes read into a {@link String}, at last
     * return it.
     *
     * @param inputStream the input stream
     * @return the string read from the input stream, or null on failure
     */
    public static String readToString(InputStream inputStream) {
        //变长字节数组输出流
        ByteArrayOutputStream baos = null;
        String value = null;
        try {
            byte[] bytes = new byte[1024 * 4];
            baos = new ByteArrayOutputStream();
            int len;
            // Reads until read reports no more bytes. An empty stream yields an empty string.
            while ((len = inputStream.read(bytes)) > 0) {
                baos.write(bytes, 0, len);
            }
            // Bytes are decoded as UTF-8. Any exception makes the method return null.
            value = new String(baos.toByteArray(), "UTF-8");
        } catch (Exception e) {
            //do nothing
        } finally {
            // Only the buffer is closed here. The input stream stays open and must be closed by
            // the caller.
            if(null != baos) {
                try {
                    baos.close();
                } catch (Exception e) { }
            }
        }
        return value;
    }
}
