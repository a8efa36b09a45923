/*
 * Holds one public static string constant for other code to reference.
 */
package com.torneria.freecall.common.contact;

public class ContactSyncKeys {
    public static final String SHOULD_SYNC_WITH_SERVER = "sp_key_contact_should_sync_with_server";
}
