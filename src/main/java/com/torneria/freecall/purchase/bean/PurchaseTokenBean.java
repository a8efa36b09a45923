/*
 * Holds a single webtoken string with a getter and a setter.
 */
package com.torneria.freecall.purchase.bean;

public class PurchaseTokenBean {
    private String webtoken;
    public String getWebtoken() {
        return webtoken;
    }

    public void setWebtoken(String webtoken) {
        this.webtoken = webtoken;
    }
}
