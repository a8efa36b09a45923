/*
 * Request body for updating one contact: contact_id names it and contact_data carries its new
 * name, number and call screen id. ContactRepository.updateContact fills both from an entity.
 */
package com.torneria.freecall.common.contact;

import com.bribeza.base.network.BaseRequest;
import com.google.gson.annotations.SerializedName;

public class ContactUpdateRequest extends BaseRequest {

    @SerializedName("contact_id")
    private String contactId = null;

    @SerializedName("contact_data")
    private ContactData contactData = null;

    public ContactData getContactData() {
        return contactData;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactData(ContactData contactData) {
        this.contactData = contactData;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

}
