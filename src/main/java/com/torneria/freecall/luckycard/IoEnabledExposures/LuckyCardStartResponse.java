/*
 * Gson-bound body of the playingcard/deal reply, carrying the dealt card values and the play's
 * cost.
 */
package com.torneria.freecall.luckycard.IoEnabledExposures;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LuckyCardStartResponse {
    /**
     * Must hold at least three values; LuckyCardManager sorts this list in place and reads indices
     * 0 to 2.
     */
    @SerializedName("cards")
    private List<Integer> cards;

    @SerializedName("cost")
    private int cost;

    public int getCost() {
        return cost;
    }

    public void setCards(List<Integer> cards) {
        this.cards = cards;
    }

    public List<Integer> getCards() {
        return cards;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }
}
