/*
 * Provides small file helpers: writing a string to a file, saving a bitmap as a JPEG through an
 * executor, and reading one serialized object back. I/O errors in all three are printed and not
 * thrown, so callers learn of failure only from a null result or a missing file. saveBitmap first
 * clears the files out of the target's parent directory tree using deleteRecursively, the only
 * caller of that method. After compression succeeds, it records the path through a storage facade.
 */
package com.torneria.freecall.base.AnonWeeklyNeighbour;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;

public class FileUtils {

    /**
     * Passed as the first argument of StorageFacade.put in saveBitmap; it is private and never
     * reassigned here, so every save uses the same value.
     */
    private static String baseDir = "";

    /**
     * Replaces the file's contents, since FileWriter without append truncates, and uses the
     * platform default charset; a null file does nothing, and an IOException is printed and may
     * leave the file partly written.
     */
    public static void writeString(File file, String content) {
        if (file == null) {
            return;
        }

        FileWriter fout = null;
        try {
            fout = new FileWriter(file);
            fout.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    // Deletes the files inside the directory tree; directories themselves are kept.
    private static void deleteRecursively(File file) {
        if (file == null || !file.exists() || !file.isDirectory()) {
            return;
        }
        for (File child : file.listFiles()) {
            if (child.isFile()) {
                child.delete();
            } else if (child.isDirectory()) {
                deleteRecursively(child);
            }
        }
    }

    public static void saveBitmap(@NonNull final Bitmap bitmap, final String path) {
        // The work is handed as a Runnable to the executor's execute, so the caller gets no result
        // or callback, and the bitmap and path are captured by the task.
        ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(path);

                // Create the target directory, or clear out an existing one before saving.
                if (file.getParentFile() != null && !file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                } else if (file.getParentFile() != null && file.getParentFile().exists()) {
                    // Every file under the parent directory is deleted, including files in nested
                    // folders, not only an older copy of the target; the folders themselves stay.
                    deleteRecursively(file.getParentFile());
                }
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    // JPEG at quality 50 out of 100; the path is recorded only when compress
                    // reports success.
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)) {
                        com.bribeza.base.ChewaSymbolsDependency.StorageFacade.put(baseDir, path);
                    }
                    // Recycling happens once compression has been tried, whether or not it
                    // succeeded, so the caller must not draw or reuse the bitmap after this task
                    // runs.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (out != null) {
                        try {
                            out.flush();
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns null for a null file, a file that cannot be opened or read, or a stream naming an
     * unknown class; otherwise it returns the deserialized object cast unchecked to T, so a wrong
     * type shows up as ClassCastException where the caller uses it.
     */
    public static <T> T readObject(File file) {
        if (file == null) {
            return null;
        }
        FileInputStream in = null;
        ObjectInputStream inputStream = null;
        Object target = null;
        try {
            in = new FileInputStream(file.toString());
                // A stream reporting zero available bytes, such as an empty file, skips
                // deserialization and returns null.
                if (in.available() != 0) {
                    inputStream = new ObjectInputStream(in);
                    target = inputStream.readObject();
                }
        } catch(IOException e){
            e.printStackTrace();
            return null;
        }catch(ClassNotFoundException e){
            e.printStackTrace();
            return null;
        }finally{
            // The object stream is closed before the raw stream; closing the raw FileInputStream
            // again after the wrapper has closed it has no further effect.
            if(inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(in != null){
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return (T)target;
    }

 }
