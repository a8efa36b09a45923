package com.torneria.freecall.common.auth.bean;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

/**
 * Password change of the signed-in account (pwd/reset): the current and the new password.
 */
public class EditPasswordRequest extends BaseRequest {
    @SerializedName("old_pwd")
    private String forwardPassword = null;

    @SerializedName("new_pwd")
    private String newPassword = null;

    public void setForwardPassword(String forwardPassword) {
        this.forwardPassword = forwardPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
