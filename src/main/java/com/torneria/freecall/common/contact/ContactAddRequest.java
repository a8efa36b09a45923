/*
 * Request body that sends contacts under the Gson key "contacts"; the list stays null until the
 * first addContact creates it. getFirstContact returns null for a missing or empty list.
 */
package com.torneria.freecall.common.contact;

import androidx.annotation.Nullable;

import com.torneria.freecall.common.db.entity.ContactEntity;
import com.bribeza.base.network.BaseRequest;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ContactAddRequest extends BaseRequest {

    @SerializedName("contacts")
    private List<ContactEntity> contacts = null;

    @Nullable
    public ContactEntity getFirstContact() {
        return contacts == null || contacts.size() == 0 ? null : contacts.get(0);
    }

    public void addContact(ContactEntity contact) {
        if(this.contacts == null) {
            this.contacts = new ArrayList<>();
        }
        this.contacts.add(contact);
    }

}
