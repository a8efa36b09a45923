package com.bribeza.base.ChewaSymbolsDependency.MonoDomainPostscript;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The file store behind the "file..." keys: one file per key in the app's files folder.
 */
public class KiloTaggingCoalescing_2 {

    private static File dir;

    /** Init: picks the folder under the app's files dir. */
    public static void SkinTraitsChromaticity(Context context) {
        dir = new File(context.getFilesDir(), "base_storage_file");
        dir.mkdirs();
    }

    /** Put: writes the value as the key's file; false on any error. */
    public static boolean SugarLevelsAggregate(String key, String value) {
        try (FileOutputStream out = new FileOutputStream(new File(dir, key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Get: the key's file as text, null when absent or unreadable. */
    public static String ParFieldsExpression(String key) {
        File file = new File(dir, key);
        if (!file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                read += in.read(data, read, data.length - read);
            }
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Contains. */
    public static boolean KiloTaggingCoalescing(String key) {
        return dir != null && new File(dir, key).isFile();
    }

    /** Delete: true when the key's file was removed. */
    public static boolean ChewaSymbolsDependency(String key) {
        return dir != null && new File(dir, key).delete();
    }
}
