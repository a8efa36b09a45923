/*
 * Request body for a profile update carrying avatar, nickname and category name, which can only be
 * built through the nested Builder. The public Builder constructor seeds all three fields from the
 * profile that CommonAuthManager currently returns. A caller therefore overrides only the values
 * that change, and the rest are resent as they are.
 */
package com.torneria.freecall.common.auth.profile;

import android.content.Context;

import com.torneria.freecall.common.auth.CommonAuthManager;
import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class UpdateProfileRequest extends BaseRequest {

    @SerializedName("avatar")
    private String avatar = null;

    @SerializedName("nickname")
    private String nickname = null;

    @SerializedName("cat_name")
    private String catName = null;

    public String getAvatar () {
        return avatar;
    }

    public String getCatName () {
        return catName;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Copies the builder's three values; fields the builder never touched keep the seeded profile
     * values.
     */
    private UpdateProfileRequest(Builder builder) {
       avatar = builder.avatar;
       nickname = builder.nickname;
       catName = builder.catName;
    }

    public static class Builder {


        @SerializedName("avatar")
        private String avatar;

        @SerializedName("nickname")
        private String nickname;

        @SerializedName("cat_name")
        private String catName;

        /**
         * Reads the manager's profile three times, once per field, rather than keeping a reference
         * to it.
         */
        public Builder(Context context){
            avatar = CommonAuthManager.LeaveVariantResolving().MonoDomainPostscript().getAvatar();
            nickname = CommonAuthManager.LeaveVariantResolving().MonoDomainPostscript().getNickname();
            catName = CommonAuthManager.LeaveVariantResolving().MonoDomainPostscript().getCatName();
        }

        public Builder catName(String catName){
            this.catName = catName;
            return this;
        }

        public Builder avatar(String avatar) {
            this.avatar = avatar;
            return this;
        }
        
        /**
         * Each call returns a new request built from the builder's values at that moment.
         */
        public UpdateProfileRequest build() {
            return new UpdateProfileRequest(this);
        }

        public Builder nickname(String nickName) {
            this.nickname = nickName;
            return this;
        }

        private Builder() {
        }
    }
}
