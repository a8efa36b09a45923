/*
 * Holds the string keys for intent extras passed between the contact screens, such as a contact's
 * id, name, region code and national number, and for related stored settings.
 */
package com.torneria.freecall.contact;

public class ContactKeys {
    public static final String CONTACT_ID = "contact_id";
    public static final String REGION_CODE = "RegionCode";
    public static final String NATIONAL_NUMBER = "NationalNumber";
    public static final String CONTACT_NAME = "contact_name";
    public static final String SP_KEY_CONTACT_SYSTEM_CONTACT = "sp_key_contact_system_contact";
    public static final String CONTACT_SYSTEM = "contact_system";
    public static final String CONTACT_STAR="contact_star";
}
