/*
 * Part of the StubServer stand-in (a stand-in for the app's own server): the contact endpoints, with
 * each signed-in user's saved contacts kept in memory (ContactRepository is the app side).
 *  - contacts/add: {contacts: [{contact_id, contact_data}]} stores each one (an existing id is
 *    replaced) and replies {contacts: [...]} with what was stored.
 *  - contacts/update: {contact_id, contact_data} replaces the data of a stored contact;
 *    error 2 when the user has no contact with that id.
 *  - contacts/del: {contact_ids: [...]} removes those contacts (unknown ids are ignored).
 *  - contacts/get: replies {contacts: [...]}, the user's contacts in the order they were added.
 * A contact needs a contact_id and a contact_data with a name; otherwise error 3.
 * Hooked in by StubServer with new Contacts(accounts).register(this).
 */
package com.torneria.freecall.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torneria.freecall.stubserver.Accounts.Account;
import com.torneria.freecall.stubserver.StubServer.Reply;

import java.util.LinkedHashMap;
import java.util.Map;

public class Contacts {

    private final Accounts accounts;
    /** uid -> (contact_id -> {contact_id, contact_data}). */
    private final Map<String, Map<String, JsonObject>> byUser = new LinkedHashMap<>();

    public Contacts(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(StubServer s) {
        s.addEndpoint("contacts/add", r -> accounts.signedIn(r, a -> add(a, r)));
        s.addEndpoint("contacts/update", r -> accounts.signedIn(r, a -> update(a, r)));
        s.addEndpoint("contacts/del", r -> accounts.signedIn(r, a -> delete(a, r)));
        s.addEndpoint("contacts/get", r -> accounts.signedIn(r, a -> list(contactsOf(a.uid).values())));
    }

    /** The contacts stored for a uid. */
    public synchronized Map<String, JsonObject> contactsOf(String uid) {
        return byUser.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    private synchronized Reply add(Account a, JsonObject r) {
        JsonArray added = new JsonArray();
        if (!r.has("contacts") || !r.get("contacts").isJsonArray()) {
            return Reply.error(3, "no contacts");
        }
        for (JsonElement e : r.getAsJsonArray("contacts")) {
            if (!e.isJsonObject() || !valid(e.getAsJsonObject())) {
                return Reply.error(3, "invalid contact");
            }
        }
        for (JsonElement e : r.getAsJsonArray("contacts")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            contactsOf(a.uid).put(c.get("contact_id").getAsString(), c);
            added.add(c);
        }
        return Reply.ok(wrap(added));
    }

    private synchronized Reply update(Account a, JsonObject r) {
        if (!valid(r)) {
            return Reply.error(3, "invalid contact");
        }
        String id = r.get("contact_id").getAsString();
        JsonObject c = contactsOf(a.uid).get(id);
        if (c == null) {
            return Reply.error(2, "no such contact");
        }
        c.add("contact_data", r.get("contact_data").deepCopy());
        return Reply.ok(new JsonObject());
    }

    private synchronized Reply delete(Account a, JsonObject r) {
        if (r.has("contact_ids") && r.get("contact_ids").isJsonArray()) {
            for (JsonElement id : r.getAsJsonArray("contact_ids")) {
                contactsOf(a.uid).remove(id.getAsString());
            }
        }
        return Reply.ok(new JsonObject());
    }

    private synchronized Reply list(Iterable<JsonObject> contacts) {
        JsonArray all = new JsonArray();
        for (JsonObject c : contacts) {
            all.add(c.deepCopy());
        }
        return Reply.ok(wrap(all));
    }

    private static JsonObject wrap(JsonArray contacts) {
        JsonObject data = new JsonObject();
        data.add("contacts", contacts);
        return data;
    }

    private static boolean valid(JsonObject c) {
        if (!c.has("contact_id") || !c.get("contact_id").isJsonPrimitive()
                || c.get("contact_id").getAsString().isEmpty()) {
            return false;
        }
        if (!c.has("contact_data") || !c.get("contact_data").isJsonObject()) {
            return false;
        }
        JsonElement name = c.getAsJsonObject("contact_data").get("name");
        return name != null && name.isJsonPrimitive() && !name.getAsString().trim().isEmpty();
    }
}
