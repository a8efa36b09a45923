/*
 * Gson container for a "contacts" array; the list is null when the key is absent and is stored as
 * given by the setter.
 */
package com.torneria.freecall.common.contact;

import com.torneria.freecall.common.db.entity.ContactEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactList {

    @SerializedName("contacts")
    private List<ContactEntity> contacts = null;

    public void setContacts(List<ContactEntity> contacts) {
        this.contacts = contacts;
    }

    public List<ContactEntity> getContacts() {
        return contacts;
    }
}
