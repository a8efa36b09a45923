/*
 * Part of the StubServer stand-in (a stand-in for the app's own server): the purchase endpoints, with the
 * product list, each user's orders and VIP state, and the Play purchases the server will accept.
 * No Play Store is here, so the "Google side" of a purchase is a table the tests fill: playPurchase(token,
 * productId) records a paid in-app purchase, playSubscription(token, productId) a paid subscription. A token
 * that is not in the table is refused, as Google's verification would refuse it.
 *  - pay/products: the credit products {product_list: [{product_id, credits, price, original_price, desc,
 *    is_hot, new, is_sale, available}]}.
 *  - pay/goo_iap {product_id, iap_token, price, ...}: verifies the token (error 4 unknown token or product
 *    mismatch, 3 unknown product), credits the product's credits once and records the order
 *    {credit, remain_credit}; the same token again: error 82 (already credited), nothing added.
 *  - pay/history: the user's orders, newest first {buy_history: [{status, credit, price, ct, product_id}]}.
 *  - pay/gp {product_id, purchase_token, order_id, pkg_name}: verifies a subscription token and makes the
 *    user VIP {is_vip: true}; the same token again: error 82; unknown token: error 4.
 *  - vip/status: {is_vip}.
 * Errors: 1/6/72 from Accounts.signedIn; 3 bad request, 4 purchase not verified, 82 already verified.
 * Hooked in by StubServer (field purchases, purchases.register(this)).
 */
package com.torneria.freecall.stubserver;

import com.google.gson.JsonObject;
import com.torneria.freecall.stubserver.Accounts.Account;
import com.torneria.freecall.stubserver.StubServer.Reply;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Purchases {

    /** One credit product of pay/products. */
    public static final class Product {
        public final String productId;
        public final long credits;
        public final float price;
        public final float originalPrice;
        public final boolean hot;

        public Product(String productId, long credits, float price, float originalPrice, boolean hot) {
            this.productId = productId;
            this.credits = credits;
            this.price = price;
            this.originalPrice = originalPrice;
            this.hot = hot;
        }
    }

    /** One order of pay/history. */
    public static final class Order {
        public final String productId;
        public final long credit;
        public final String price;
        public final long createTime;
        public final String status;

        Order(String productId, long credit, String price, long createTime, String status) {
            this.productId = productId;
            this.credit = credit;
            this.price = price;
            this.createTime = createTime;
            this.status = status;
        }
    }

    private final Accounts accounts;
    private final Credits credits;
    /** The products offered, in order. */
    public final Map<String, Product> products = new LinkedHashMap<>();
    /** Play's side: paid in-app purchase token -> product id (tests fill it through playPurchase). */
    private final Map<String, String> playPurchases = new HashMap<>();
    /** Play's side: paid subscription token -> product id. */
    private final Map<String, String> playSubscriptions = new HashMap<>();
    /** Tokens already verified (credited or made VIP); each counts once. */
    private final Set<String> verifiedTokens = new HashSet<>();
    /** uid -> orders, oldest first. */
    private final Map<String, List<Order>> orders = new HashMap<>();
    /** uids with an active VIP subscription. */
    private final Set<String> vips = new HashSet<>();

    public Purchases(Accounts accounts, Credits credits) {
        this.accounts = accounts;
        this.credits = credits;
        addProduct(new Product("credit_1000", 1000, 0.99f, 1.99f, false));
        addProduct(new Product("credit_5500", 5500, 4.99f, 9.99f, true));
        addProduct(new Product("credit_12000", 12000, 9.99f, 19.99f, false));
    }

    public synchronized void addProduct(Product p) {
        products.put(p.productId, p);
    }

    /** Records a paid in-app purchase on Play's side, so pay/goo_iap will accept its token. */
    public synchronized void playPurchase(String token, String productId) {
        playPurchases.put(token, productId);
    }

    /** Records a paid subscription on Play's side, so pay/gp will accept its token. */
    public synchronized void playSubscription(String token, String productId) {
        playSubscriptions.put(token, productId);
    }

    /** Whether Play's side holds a paid in-app purchase with this token for this product. */
    public synchronized boolean isPaid(String token, String productId) {
        return !token.isEmpty() && productId.equals(playPurchases.get(token));
    }

    public synchronized boolean isVip(String uid) {
        return vips.contains(uid);
    }

    public synchronized List<Order> ordersOf(String uid) {
        List<Order> list = orders.get(uid);
        return list == null ? new ArrayList<Order>() : new ArrayList<>(list);
    }

    void register(StubServer s) {
        s.addEndpoint("pay/products", r -> accounts.signedIn(r, a -> productList()));
        s.addEndpoint("pay/goo_iap", r -> accounts.signedIn(r, a -> verifyCredit(a, r)));
        s.addEndpoint("pay/history", r -> accounts.signedIn(r, a -> history(a)));
        s.addEndpoint("pay/gp", r -> accounts.signedIn(r, a -> verifySubscription(a, r)));
        s.addEndpoint("vip/status", r -> accounts.signedIn(r, a -> vipStatus(a)));
    }

    private synchronized Reply productList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Product p : products.values()) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("product_id", p.productId);
            o.put("credits", p.credits);
            o.put("price", p.price);
            o.put("original_price", p.originalPrice);
            o.put("desc", p.credits + " credits");
            o.put("is_hot", p.hot);
            o.put("new", false);
            o.put("is_sale", p.originalPrice > p.price);
            o.put("available", true);
            list.add(o);
        }
        return Reply.ok(Collections.singletonMap("product_list", list));
    }

    private synchronized Reply verifyCredit(Account a, JsonObject r) {
        String productId = Accounts.str(r, "product_id");
        String token = Accounts.str(r, "iap_token");
        Product product = products.get(productId);
        if (product == null || token.isEmpty()) {
            return Reply.error(3, "unknown product");
        }
        if (!productId.equals(playPurchases.get(token))) {
            return Reply.error(4, "purchase not verified");
        }
        if (verifiedTokens.contains(token)) {
            return Reply.error(82, "already credited");
        }
        verifiedTokens.add(token);
        long balance = credits.add(a.uid, product.credits);
        String price = Accounts.str(r, "price");
        addOrder(a.uid, new Order(productId, product.credits, price.isEmpty() ? String.valueOf(product.price) : price,
                System.currentTimeMillis(), "success"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("credit", product.credits);
        data.put("remain_credit", balance);
        return Reply.ok(data);
    }

    private void addOrder(String uid, Order order) {
        List<Order> list = orders.get(uid);
        if (list == null) {
            list = new ArrayList<>();
            orders.put(uid, list);
        }
        list.add(order);
    }

    private synchronized Reply history(Account a) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Order> mine = ordersOf(a.uid);
        Collections.reverse(mine);
        for (Order o : mine) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", o.status);
            m.put("credit", o.credit);
            m.put("price", o.price);
            m.put("ct", o.createTime);
            m.put("product_id", o.productId);
            list.add(m);
        }
        return Reply.ok(Collections.singletonMap("buy_history", list));
    }

    private synchronized Reply verifySubscription(Account a, JsonObject r) {
        String productId = Accounts.str(r, "product_id");
        String token = Accounts.str(r, "purchase_token");
        if (token.isEmpty() || !playSubscriptions.containsKey(token)
                || (!productId.isEmpty() && !productId.equals(playSubscriptions.get(token)))) {
            return Reply.error(4, "subscription not verified");
        }
        if (verifiedTokens.contains(token)) {
            return Reply.error(82, "already verified");
        }
        verifiedTokens.add(token);
        vips.add(a.uid);
        return Reply.ok(Collections.singletonMap("is_vip", true));
    }

    private synchronized Reply vipStatus(Account a) {
        return Reply.ok(Collections.singletonMap("is_vip", vips.contains(a.uid)));
    }
}
