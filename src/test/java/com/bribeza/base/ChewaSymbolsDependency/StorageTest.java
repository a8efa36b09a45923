/*
 * Exercises StorageFacade's static put, get, remove and containsKey calls against the Robolectric
 * application, with keys prefixed sp_key or file_key. As the encrypted test reads back, an sp_key
 * value lands in shared preferences named base_storage_key and a file_key value in its own file
 * under base_storage_file in the files directory. All tests share that storage, so each uses its
 * own key names. A key with neither prefix is refused by put.
 */
package com.bribeza.base.ChewaSymbolsDependency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The storage facade as the app starts it (BaseApplication.onCreate inits it). */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void spAndFileKeysRoundTripAndRemove() {
        assertTrue(StorageFacade.put("sp_key_test_count", 7));
        assertTrue(StorageFacade.put("file_key_test_name", "alice"));
        assertEquals(7, StorageFacade.getInt("sp_key_test_count", -1));
        assertEquals("alice", StorageFacade.getString("file_key_test_name", ""));

        assertTrue(StorageFacade.remove("sp_key_test_count"));
        assertTrue(StorageFacade.remove("file_key_test_name"));
        assertFalse(StorageFacade.containsKey("sp_key_test_count"));
        // After removal the default argument comes back, -1 and "none" here, which shows the key
        // is gone rather than stored as an empty value.
        assertEquals(-1, StorageFacade.getInt("sp_key_test_count", -1));
        assertEquals("none", StorageFacade.getString("file_key_test_name", "none"));
    }

    @Test
    public void collectionsKeepTheirElementTypes() {
        Map<String, Long> map = new HashMap<>();
        map.put("a", 1L);
        List<Integer> list = Arrays.asList(3, 4);
        assertTrue(StorageFacade.put("sp_key_test_map", map));
        assertTrue(StorageFacade.put("file_key_test_list", list));
        // getValue is given only the raw Map or List class, yet equals must hold against the
        // originals; boxed numbers never equal across types, so 1L must come back as a Long and 3
        // and 4 as Integers.
        assertEquals(map, StorageFacade.getValue("sp_key_test_map", null, Map.class));
        assertEquals(list, StorageFacade.getValue("file_key_test_list", null, List.class));
    }

    @Test
    public void encryptedValuesAreStoredAsCipherText() throws Exception {
        assertTrue(StorageFacade.putValue("sp_key_secret_token", "tok-123", true));
        assertTrue(StorageFacade.putValue("file_key_secret_token", "tok-456", true));
        assertEquals("tok-123", StorageFacade.getString("sp_key_secret_token", ""));
        assertEquals("tok-456", StorageFacade.getString("file_key_secret_token", ""));

        Context context = RuntimeEnvironment.getApplication();
        String stored = context.getSharedPreferences("base_storage_key", Context.MODE_PRIVATE)
                .getString("sp_key_secret_token", "");
        // getString above returned the plain token while the raw preference string does not
        // contain it, so the facade turns the cipher text back into plain text on read.
        assertFalse(stored.contains("tok-123"));
        String file = new String(Files.readAllBytes(
                new File(context.getFilesDir(), "base_storage_file/file_key_secret_token").toPath()));
        // A non-empty file rules out a pass from a file that was never written, where the contains
        // check alone would succeed.
        assertNotEquals("", file);
        assertFalse(file.contains("tok-456"));
    }

    @Test
    public void keyWithoutPrefixIsRefused() {
        assertThrows(IllegalArgumentException.class,
                () -> StorageFacade.put("key_test_plain", 1));
        // Reading the refused key does not throw and gives the null default, so the failed put
        // left nothing behind under that name.
        assertNull(StorageFacade.getValue("key_test_plain", null, Integer.class));
    }
}
