/*
 * Bundles what one card symbol shows: a number, a credit value, a color resource and a drawable
 * resource. Each field can be set alone through its setter, or all four at once through the
 * four-argument constructor.
 */
package com.torneria.freecall.luckycard.widget;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

public class LuckyCardSymbolParams {
    /**
     * card number
     */
    private int cardNum = -1;
    /**
     * card credit text int value
     */
    private int cardCreditText = -1;
    /**
     * card credit text color int value
     */
    @ColorRes private int cardCreditTextColor = -1;
    /**
     * card image
     */
    @DrawableRes private int bgResourceId = -1;

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    public int getCardCreditText() {
        return cardCreditText;
    }

    public void setCardCreditText(int cardCreditText) {
        this.cardCreditText = cardCreditText;
    }

    @ColorRes
    public int getCardCreditTextColor() {
        return cardCreditTextColor;
    }

    @DrawableRes
    public int getBgResourceId() {
        return bgResourceId;
    }

    public void setBgResourceId(@DrawableRes int bgResourceId) {
        this.bgResourceId = bgResourceId;
    }

    public int getCardNum() {
        return cardNum;
    }

    public void setCardCreditTextColor(@ColorRes int cardCreditTextColor) {
        this.cardCreditTextColor = cardCreditTextColor;
    }

    /**
     * Argument order differs from field order: credit value, drawable, color, then card number;
     * both resource ids are plain ints, so swapping them still compiles.
     */
    public LuckyCardSymbolParams(
            int cardCreditText, @DrawableRes int bgResourceId, @ColorRes int cardCreditTextColor, int cardNum) {
        this.cardCreditText = cardCreditText;
        this.bgResourceId = bgResourceId;
        this.cardCreditTextColor = cardCreditTextColor;
        this.cardNum = cardNum;
    }

    /**
     * Leaves every field at -1 until its setter is called.
     */
    public LuckyCardSymbolParams() {}
}
