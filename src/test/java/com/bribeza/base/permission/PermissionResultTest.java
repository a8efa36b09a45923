/*
 * Feeds PermissionUtils.dispatchPermissionResult two results for the same pair of permissions and
 * checks what reaches a Receiver and the LiveData of a PermissionVM. A mixed result splits the
 * permissions between the granted and denied callbacks and leaves the LiveData empty. An
 * all-granted result sets it to that call's request code. The PermissionVM is never passed to the
 * dispatch call, so the code reaches its LiveData through state the dispatch can reach without
 * that instance.
 */
package com.bribeza.base.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A permission result reaches the callbacks, and a full grant publishes its request code to PermissionVM. */
@RunWith(RobolectricTestRunner.class)
public class PermissionResultTest {

    /**
     * Collects the permissions each callback receives; onRequestPermissionsResult does nothing
     * because only the granted and denied split is checked.
     */
    private static class Receiver implements PermissionUtils.PermissionCallbacks {
        final List<String> granted = new ArrayList<>();
        final List<String> denied = new ArrayList<>();

        @Override
        public void onPermissionGranted(int requestCode, List<String> perms) {
            granted.addAll(perms);
        }

        @Override
        public void onPermissionDenied(int requestCode, List<String> perms) {
            denied.addAll(perms);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
        }
    }

    @Test
    public void onlyAFullGrantPublishesTheRequestCode() {
        LiveData<Integer> codes = new PermissionVM(RuntimeEnvironment.getApplication()).getPermissionRequestCodeLiveData();
        String[] perms = {Manifest.permission.READ_CONTACTS, Manifest.permission.RECORD_AUDIO};

        Receiver partly = new Receiver();
        PermissionUtils.dispatchPermissionResult(7, perms,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}, partly);
        assertEquals(List.of(Manifest.permission.READ_CONTACTS), partly.granted);
        assertEquals(List.of(Manifest.permission.RECORD_AUDIO), partly.denied);
        // Still null after the mixed result: a partial grant publishes nothing, not even request
        // code 7.
        assertNull(codes.getValue());

        Receiver fully = new Receiver();
        PermissionUtils.dispatchPermissionResult(8, perms,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED}, fully);
        assertEquals(2, fully.granted.size());
        // The value is 8 from the second call; the first call published nothing, so no earlier
        // value was overwritten.
        assertEquals(Integer.valueOf(8), codes.getValue());
    }
}
