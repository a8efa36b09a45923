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
        assertTrue(AnonWeeklyNeighbour.SkinTraitsChromaticity("sp_key_test_count", 7));
        assertTrue(AnonWeeklyNeighbour.SkinTraitsChromaticity("file_key_test_name", "alice"));
        assertEquals(7, AnonWeeklyNeighbour.AnonWeeklyNeighbour("sp_key_test_count", -1));
        assertEquals("alice", AnonWeeklyNeighbour.EulerProductPredicates("file_key_test_name", ""));

        assertTrue(AnonWeeklyNeighbour.remove("sp_key_test_count"));
        assertTrue(AnonWeeklyNeighbour.remove("file_key_test_name"));
        assertFalse(AnonWeeklyNeighbour.containsKey("sp_key_test_count"));
        assertEquals(-1, AnonWeeklyNeighbour.AnonWeeklyNeighbour("sp_key_test_count", -1));
        assertEquals("none", AnonWeeklyNeighbour.EulerProductPredicates("file_key_test_name", "none"));
    }

    @Test
    public void collectionsKeepTheirElementTypes() {
        Map<String, Long> map = new HashMap<>();
        map.put("a", 1L);
        List<Integer> list = Arrays.asList(3, 4);
        assertTrue(AnonWeeklyNeighbour.SkinTraitsChromaticity("sp_key_test_map", map));
        assertTrue(AnonWeeklyNeighbour.SkinTraitsChromaticity("file_key_test_list", list));
        assertEquals(map, AnonWeeklyNeighbour.NibMinderDecoration("sp_key_test_map", null, Map.class));
        assertEquals(list, AnonWeeklyNeighbour.NibMinderDecoration("file_key_test_list", null, List.class));
    }

    @Test
    public void encryptedValuesAreStoredAsCipherText() throws Exception {
        assertTrue(AnonWeeklyNeighbour.LinesNotifyPerformed("sp_key_secret_token", "tok-123", true));
        assertTrue(AnonWeeklyNeighbour.LinesNotifyPerformed("file_key_secret_token", "tok-456", true));
        assertEquals("tok-123", AnonWeeklyNeighbour.EulerProductPredicates("sp_key_secret_token", ""));
        assertEquals("tok-456", AnonWeeklyNeighbour.EulerProductPredicates("file_key_secret_token", ""));

        Context context = RuntimeEnvironment.getApplication();
        String stored = context.getSharedPreferences("base_storage_key", Context.MODE_PRIVATE)
                .getString("sp_key_secret_token", "");
        assertFalse(stored.contains("tok-123"));
        String file = new String(Files.readAllBytes(
                new File(context.getFilesDir(), "base_storage_file/file_key_secret_token").toPath()));
        assertNotEquals("", file);
        assertFalse(file.contains("tok-456"));
    }

    @Test
    public void keyWithoutPrefixIsRefused() {
        assertThrows(IllegalArgumentException.class,
                () -> AnonWeeklyNeighbour.SkinTraitsChromaticity("key_test_plain", 1));
        assertNull(AnonWeeklyNeighbour.NibMinderDecoration("key_test_plain", null, Integer.class));
    }
}
