/*
 * Request body that sends a list of contacts under the key "contacts". The setter appends to the
 * list, and the getter exposes only the first entry.
 */
package com.torneria.freecall.common.contact;

import androidx.annotation.Nullable;

import com.torneria.freecall.common.db.entity.ContactEntity;
import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

import java.util.ArrayList;
import java.util.List;

public class ContactCreateRequest extends BaseRequest {

    @SerializedName("contacts")
    private List<ContactEntity> mContacts = null;

    /**
     * Returns null both when nothing was ever set and when the list is empty; otherwise it returns
     * the first element.
     */
    @Nullable
    public ContactEntity getContact() {
        if (mContacts == null || mContacts.size() == 0) {
            return null;
        }

        return mContacts.get(0);
    }

    /**
     * Appends instead of replacing, so after two calls the body sends both contacts while
     * getContact still returns the first.
     */
    public void setContact(ContactEntity contact) {
        if (mContacts == null) {
            mContacts = new ArrayList<>();
        }
        mContacts.add(contact);
    }
}
