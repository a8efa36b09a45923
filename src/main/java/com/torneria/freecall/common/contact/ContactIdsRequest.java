/*
 * Request body carrying contact ids under "contact_ids". addContactId creates the list on first
 * use, setContactIds replaces it outright, and getContactIds returns null until one of them runs.
 */
package com.torneria.freecall.common.contact;

import androidx.annotation.NonNull;

import com.bribeza.base.network.BaseRequest;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ContactIdsRequest extends BaseRequest {

    @SerializedName("contact_ids")
    private List<String> contactIds  = null;

    public void addContactId(@NonNull String contactId) {
        if(this.contactIds == null) {
            this.contactIds = new ArrayList<>();
        }
        this.contactIds.add(contactId);
    }

    public List<String> getContactIds() {
        return contactIds;
    }

    public void setContactIds(List<String> contactIds) {
        this.contactIds = contactIds;
    }
}
