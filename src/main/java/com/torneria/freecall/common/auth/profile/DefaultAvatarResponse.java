/*
 * Gson response holding the list of default avatar strings from the default_avatar key.
 */
package com.torneria.freecall.common.auth.profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DefaultAvatarResponse {

    @SerializedName("default_avatar")
    private List<String> defaultAvatar;

    public List<String> getDefaultAvatar() {
        return defaultAvatar;
    }

}
