/*
 * Gson target for replies holding a "contacts" array; getContacts returns null if the reply lacked
 * that field.
 */
package com.torneria.freecall.common.contact;

import com.torneria.freecall.common.db.entity.ContactEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContactListResponse {

    @SerializedName("contacts")
    private List<ContactEntity> contacts = null;

    public List<ContactEntity> getContacts() {
        return this.contacts;
    }

    public void setContacts(List<ContactEntity> contacts) {
        this.contacts = contacts;
    }
}
