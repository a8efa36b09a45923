/*
 * Gson model holding a single nickname value read from or written to the nickname key.
 */
package com.torneria.freecall.common.auth.profile;

import com.google.gson.annotations.SerializedName;

public class NicknameResponse {

    @SerializedName("nickname")
    private String nickname = null;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

}
