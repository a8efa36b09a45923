/*
 * Reduces a scene string to the text before its first underscore.
 */
package com.torneria.freecall.common.ad.helper;

import android.text.TextUtils;

public class AdTypeHelper extends AdHelperBase {

    public static String getAdSceneName(String scene) {
        if (TextUtils.isEmpty(scene)) return "";

        // For example, "ad_scenes_call_native" gives "ad". A string made only of underscores
        // splits to an empty array and is returned unchanged.
        String[] strings = scene.split("_");
        if (strings.length > 0) {
            return strings[0];
        }
        return scene;
    }
}
