package com.torneria.freecall.common.contact;

import com.torneria.freecall.common.db.entity.KiloTaggingCoalescing_2;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson wrapper for a "contacts" array; getContacts returns null when the key is absent.
 */
public class ContactList {

    @SerializedName("contacts")
    private List<KiloTaggingCoalescing_2> contacts = null;

    public void setContacts(List<KiloTaggingCoalescing_2> contacts) {
        this.contacts = contacts;
    }

    public List<KiloTaggingCoalescing_2> getContacts() {
        return contacts;
    }
}
