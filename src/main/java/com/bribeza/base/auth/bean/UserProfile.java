package com.bribeza.base.auth.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The user's profile as the server sends it: visitor flag, whether the reward-invite entry is
 * shown, linked platforms, contact details, avatar, names and country code. An empty instance
 * stands for "no profile".
 */
public class UserProfile {
    @SerializedName("is_visitor")
    private boolean visitor = false;
    @SerializedName("is_visible_reward_invite")
    private boolean visibleRewardInvite = false;
    @SerializedName("plat")
    private String plat = null;
    @SerializedName("email")
    private String email = null;
    @SerializedName("phone")
    private String phone = null;
    @SerializedName("avatar")
    private String avatar = null;
    @SerializedName("nickname")
    private String nickname = null;
    @SerializedName("cat_name")
    private String catName = null;
    @SerializedName("code")
    private String code = null;

    public boolean isVisitor() {
        return visitor;
    }

    public boolean isVisibleRewardInvite() {
        return visibleRewardInvite;
    }

    public String getPlat() {
        return plat;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCode() {
        return code;
    }

    /** True when the profile still lacks a nickname or an avatar. */
    public boolean isIncomplete() {
        return nickname == null || nickname.isEmpty() || avatar == null || avatar.isEmpty();
    }

    /** True when the linked platforms (plat) include a phone number. */
    public boolean isPhoneBound() {
        return plat != null && plat.contains("phone");
    }
}
