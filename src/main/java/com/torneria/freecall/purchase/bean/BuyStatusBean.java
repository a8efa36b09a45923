/*
 * Pairs a numeric id with a flag telling whether it has been bought, set through the two-argument
 * constructor or the setters.
 */
package com.torneria.freecall.purchase.bean;

public class BuyStatusBean {
    private int id;

    private boolean isBuy;

    /**
     * Leaves id at 0 and the bought flag false.
     */
    public BuyStatusBean() {
    }

    public int getId() {
        return id;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public void setId(int id) {
        this.id = id;
    }

    public BuyStatusBean(boolean isBuy, int id) {
        this.isBuy = isBuy;
        this.id = id;
    }
}
