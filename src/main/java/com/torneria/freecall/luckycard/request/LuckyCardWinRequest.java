/*
 * Holds three integers that Gson maps to the JSON keys card, cost and peek; the public constructor
 * or the setters fill them.
 */
package com.torneria.freecall.luckycard.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class LuckyCardWinRequest extends BaseRequest {
    /**
     * Private, so outside code must pass all three values through the public constructor.
     */
    private LuckyCardWinRequest() {
        super();
    }

    @SerializedName("card")
    private int card;
    @SerializedName("cost")
    private int cost;
    @SerializedName("peek")
    private int peek;

    public int getCard() {
        return card;
    }

    public int getCost() {
        return cost;
    }

    public int getPeek() {
        return peek;
    }

    public void setCard(int card) {
        this.card = card;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setPeek(int peek) {
        this.peek = peek;
    }

    /**
     * The cardStatus argument is stored under the JSON key card.
     */
    public LuckyCardWinRequest(int cardStatus, int cost, int peek) {
        this.card = cardStatus;
        this.cost = cost;
        this.peek = peek;
    }
}
