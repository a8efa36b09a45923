/*
 * Holds the storage key of ContactRepository's pending server-sync flag.
 */
package com.torneria.freecall.common.contact;

public class ContactSyncConstants {

    public static final String syncWithServerKey = "sp_key_contact_should_sync_with_server";

}
