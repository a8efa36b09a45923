/*
 * Part of the StubServer stand-in (a stand-in for the app's own server): the account state in memory and the
 * account endpoints of the app (sign-in, register, codes, reset, binding, profile, FCM, delete).
 * Errors as the app's screens read them: 21 wrong password, 22 wrong code, 26 no code sent (expired),
 * 27 malformed phone/mail, 29 phone/mail/Google/Facebook account taken, 3 unknown account (the app shows
 * the msg), and for the signed-in calls 1 no uid/token, 72 unknown uid, 6 wrong token.
 */
package com.torneria.freecall.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torneria.freecall.stubserver.StubServer.Reply;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Holds accounts in memory by uid and answers the account endpoints that register() binds to
 * handlers on a StubServer, each handler running under this object's lock. sendCode stores a
 * six-digit code per phone or mail, which registerWith, forget and bindMail check and then remove
 * on success. Signed-in handlers go through signedIn, which matches uid and token before running
 * the job on the account. Sign-in replies come from auth with profile; an account created by the
 * call reports granted() as regcredit, which is 0 until credits is set, and a returning one
 * reports 0.
 */
public class Accounts {

    /** One account as the server keeps it. */
    public static final class Account {
        public String uid;
        public String token;
        public String sipPwd;
        public String did;
        public boolean visitor;
        public String phone;
        public String mail;
        public String pwd;
        public String google;
        public String facebook;
        public String nickname;
        public String avatar;
        public String catName;
        public String gender;
        public String inviteCode;
        public String fcmToken;
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> byUid = new LinkedHashMap<>();
    /** Codes sent by "SMS" (phone -> code) and by "mail" (mail -> code), as the user would read them. */
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Map<String, String> mailCodes = new LinkedHashMap<>();
    /** The credit store (set by Credits): a new account is told, as regcredit, the startCredit it is granted. */
    volatile Credits credits;

    void register(StubServer s) {
        s.addEndpoint("login/visitor", this::loginVisitor);
        s.addEndpoint("sms/code", r -> sendCode(smsCodes, str(r, "phone"), true));
        s.addEndpoint("mail/code", r -> sendCode(mailCodes, str(r, "mail"), false));
        s.addEndpoint("register", r -> registerWith(smsCodes, true, r));
        s.addEndpoint("register/mail", r -> registerWith(mailCodes, false, r));
        s.addEndpoint("login/pwd", r -> loginWithPassword(true, r));
        s.addEndpoint("login/mail", r -> loginWithPassword(false, r));
        s.addEndpoint("forget/sms", r -> forget(smsCodes, true, r));
        s.addEndpoint("forget/mail", r -> forget(mailCodes, false, r));
        s.addEndpoint("pwd/reset", this::passwordReset);
        s.addEndpoint("login/google", r -> loginWithToken(true, str(r, "gtoken")));
        s.addEndpoint("login/facebook", r -> loginWithToken(false, str(r, "ftoken")));
        s.addEndpoint("bind/google", r -> bindToken(true, r));
        s.addEndpoint("bind/facebook", r -> bindToken(false, r));
        s.addEndpoint("bind/mail", this::bindMail);
        s.addEndpoint("profile", r -> signedIn(r, a -> Reply.ok(profile(a))));
        s.addEndpoint("profile/update", this::updateProfile);
        s.addEndpoint("fcm", this::fcm);
        s.addEndpoint("delete_account", this::deleteAccount);
    }

    // ---- what tests and other areas read

    public synchronized Account find(String uid) {
        return byUid.get(uid);
    }

    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized String lastMailCode(String mail) {
        return mailCodes.get(mail);
    }

    public synchronized List<Account> all() {
        return new ArrayList<>(byUid.values());
    }

    /**
     * Checks uid and token of a signed-in call and gives the account to the job; other areas' endpoints use
     * it too.
     */
    public synchronized Reply signedIn(JsonObject r, java.util.function.Function<Account, Reply> job) {
        String uid = str(r, "uid");
        String token = str(r, "token");
        if (uid.isEmpty() || token.isEmpty()) {
            return Reply.error(1, "not signed in");
        }
        Account a = byUid.get(uid);
        if (a == null) {
            return Reply.error(72, "invalid account");
        }
        if (!token.equals(a.token)) {
            return Reply.error(6, "token expired");
        }
        return job.apply(a);
    }

    // ---- endpoints

    private synchronized Reply loginVisitor(JsonObject r) {
        String did = str(r, "did");
        for (Account a : byUid.values()) {
            if (a.visitor && !did.isEmpty() && did.equals(a.did)) {
                a.token = newToken();
                return Reply.ok(auth(a, 0));
            }
        }
        Account a = newAccount();
        a.visitor = true;
        a.did = did;
        return Reply.ok(auth(a, granted()));
    }

    private synchronized Reply sendCode(Map<String, String> codes, String to, boolean phone) {
        if (!wellFormed(to, phone)) {
            return Reply.error(27, phone ? "bad phone number" : "bad mail address");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(to, code);
        JsonObject data = new JsonObject();
        data.addProperty("sent", true);
        return Reply.ok(data);
    }

    private synchronized Reply registerWith(Map<String, String> codes, boolean phone, JsonObject r) {
        String id = str(r, phone ? "phone" : "mail");
        Reply bad = checkCode(codes, id, str(r, "code"), phone);
        if (bad != null) {
            return bad;
        }
        if (findBy(phone, id) != null) {
            return Reply.error(29, "account already exists");
        }
        codes.remove(id);
        Account a = newAccount();
        if (phone) {
            a.phone = id;
        } else {
            a.mail = id;
        }
        a.pwd = str(r, "pwd");
        return Reply.ok(auth(a, granted()));
    }

    private synchronized Reply loginWithPassword(boolean phone, JsonObject r) {
        Account a = findBy(phone, str(r, phone ? "phone" : "mail"));
        if (a == null) {
            return Reply.error(3, "account not found");
        }
        if (a.pwd == null || !a.pwd.equals(str(r, "pwd"))) {
            return Reply.error(21, "wrong password");
        }
        a.token = newToken();
        return Reply.ok(auth(a, 0));
    }

    private synchronized Reply forget(Map<String, String> codes, boolean phone, JsonObject r) {
        String id = str(r, phone ? "phone" : "mail");
        Reply bad = checkCode(codes, id, str(r, "code"), phone);
        if (bad != null) {
            return bad;
        }
        Account a = findBy(phone, id);
        if (a == null) {
            return Reply.error(3, "account not found");
        }
        codes.remove(id);
        a.pwd = str(r, "pwd");
        a.token = newToken();
        return Reply.ok(auth(a, 0));
    }

    private synchronized Reply passwordReset(JsonObject r) {
        return signedIn(r, a -> {
            if (a.pwd != null && !a.pwd.equals(str(r, "old_pwd"))) {
                return Reply.error(21, "wrong password");
            }
            a.pwd = str(r, "new_pwd");
            return Reply.ok(auth(a, 0));
        });
    }

    private synchronized Reply loginWithToken(boolean google, String token) {
        if (token.isEmpty()) {
            return Reply.error(24, "no sign-in token");
        }
        for (Account a : byUid.values()) {
            if (token.equals(google ? a.google : a.facebook)) {
                a.token = newToken();
                return Reply.ok(auth(a, 0));
            }
        }
        Account a = newAccount();
        if (google) {
            a.google = token;
        } else {
            a.facebook = token;
        }
        return Reply.ok(auth(a, granted()));
    }

    private synchronized Reply bindToken(boolean google, JsonObject r) {
        String token = str(r, google ? "gtoken" : "ftoken");
        return signedIn(r, a -> {
            if (token.isEmpty()) {
                return Reply.error(24, "no sign-in token");
            }
            for (Account other : byUid.values()) {
                if (other != a && token.equals(google ? other.google : other.facebook)) {
                    return Reply.error(29, "account already bound");
                }
            }
            if (google) {
                a.google = token;
            } else {
                a.facebook = token;
            }
            a.visitor = false;
            JsonObject data = new JsonObject();
            data.addProperty("nickname", a.nickname);
            return Reply.ok(data);
        });
    }

    private synchronized Reply bindMail(JsonObject r) {
        return signedIn(r, a -> {
            String mail = str(r, "mail");
            Reply bad = checkCode(mailCodes, mail, str(r, "code"), false);
            if (bad != null) {
                return bad;
            }
            Account other = findBy(false, mail);
            if (other != null && other != a) {
                return Reply.error(29, "account already exists");
            }
            mailCodes.remove(mail);
            a.mail = mail;
            a.pwd = str(r, "pwd");
            a.visitor = false;
            JsonObject data = new JsonObject();
            data.addProperty("nickname", a.nickname);
            return Reply.ok(data);
        });
    }

    private synchronized Reply updateProfile(JsonObject r) {
        return signedIn(r, a -> {
            if (r.has("nickname") && !r.get("nickname").isJsonNull()) a.nickname = str(r, "nickname");
            if (r.has("avatar") && !r.get("avatar").isJsonNull()) a.avatar = str(r, "avatar");
            if (r.has("cat_name") && !r.get("cat_name").isJsonNull()) a.catName = str(r, "cat_name");
            if (r.has("gender") && !r.get("gender").isJsonNull()) a.gender = str(r, "gender");
            return Reply.ok(auth(a, 0));
        });
    }

    private synchronized Reply fcm(JsonObject r) {
        return signedIn(r, a -> {
            a.fcmToken = str(r, "fcm_token");
            return Reply.ok(new JsonObject());
        });
    }

    private synchronized Reply deleteAccount(JsonObject r) {
        return signedIn(r, a -> {
            byUid.remove(a.uid);
            return Reply.ok(new JsonObject());
        });
    }

    // ---- helpers

    private Reply checkCode(Map<String, String> codes, String id, String code, boolean phone) {
        if (!wellFormed(id, phone)) {
            return Reply.error(27, phone ? "bad phone number" : "bad mail address");
        }
        String sent = codes.get(id);
        if (sent == null) {
            return Reply.error(26, "code expired");
        }
        if (!sent.equals(code)) {
            return Reply.error(22, "wrong code");
        }
        return null;
    }

    private static boolean wellFormed(String id, boolean phone) {
        return phone ? id.matches("\\+?[0-9]{6,16}") : id.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private Account findBy(boolean phone, String id) {
        for (Account a : byUid.values()) {
            if (id.equals(phone ? a.phone : a.mail)) {
                return a;
            }
        }
        return null;
    }

    private Account newAccount() {
        Account a = new Account();
        do {
            a.uid = String.valueOf(10000000 + random.nextInt(90000000));
        } while (byUid.containsKey(a.uid));
        a.token = newToken();
        a.sipPwd = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        a.nickname = "user" + a.uid.substring(4);
        a.inviteCode = Integer.toString(Integer.parseInt(a.uid), 36).toUpperCase();
        byUid.put(a.uid, a);
        return a;
    }

    /** The credit a new account starts with (its wallet opens with Credits.startCredit). */
    private long granted() {
        return credits == null ? 0 : credits.startCredit;
    }

    private String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The sign-in reply: uid, token, sippwd, regcredit and the profile. */
    private JsonObject auth(Account a, long regCredit) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", a.uid);
        o.addProperty("token", a.token);
        o.addProperty("sippwd", a.sipPwd);
        o.addProperty("regcredit", regCredit);
        o.add("profile", profile(a));
        return o;
    }

    /** The profile as the app's UserProfile reads it. */
    private static JsonObject profile(Account a) {
        JsonObject p = new JsonObject();
        p.addProperty("is_visitor", a.visitor);
        p.addProperty("is_visible_reward_invite", !a.visitor);
        List<String> plat = new ArrayList<>();
        if (a.phone != null) plat.add("phone");
        if (a.mail != null) plat.add("mail");
        if (a.google != null) plat.add("Google");
        if (a.facebook != null) plat.add("Facebook");
        p.addProperty("plat", String.join(",", plat));
        p.addProperty("email", a.mail);
        p.addProperty("phone", a.phone);
        p.addProperty("avatar", a.avatar);
        p.addProperty("nickname", a.nickname);
        p.addProperty("cat_name", a.catName);
        p.addProperty("gender", a.gender);
        p.addProperty("code", a.inviteCode);
        return p;
    }

    static String str(JsonObject r, String key) {
        JsonElement e = r.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
