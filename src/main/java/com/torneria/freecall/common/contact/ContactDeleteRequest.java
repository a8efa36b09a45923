/*
 * Request body that sends contact ids under "contact_ids". It can be built one id at a time or by
 * handing in a whole list.
 */
package com.torneria.freecall.common.contact;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

import java.util.ArrayList;
import java.util.List;

public class ContactDeleteRequest extends BaseRequest {
    @SerializedName("contact_ids")
    private List<String> mContactIds = null;

    /**
     * Creates the list on the first call; duplicate ids are kept.
     */
    public void addContactId(@NonNull String id) {
        if (mContactIds == null) {
            mContactIds = new ArrayList<>();
        }
        mContactIds.add(id);
    }

    public List<String> getContactIds() {
        return mContactIds;
    }

    /**
     * Stores the caller's list itself, so a later addContactId adds into that same list object.
     */
    public void setContactIds(List<String> mContactIds) {
        this.mContactIds = mContactIds;
    }

}
