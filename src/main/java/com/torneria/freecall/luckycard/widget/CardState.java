/*
 * Holds the face a card shows when revealed: a credit amount, a background drawable, a text color
 * resource and an index. A value of -1 in any field means unset; LuckyCardView.setBg skips it and
 * setCredit turns it into empty text. The no-arg constructor leaves all four fields at -1.
 */
package com.torneria.freecall.luckycard.widget;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

public class CardState {
    private int credit = -1;

    @DrawableRes
    private int bgRes = -1;

    @ColorRes
    private int colorRes = -1;

    private int index = -1;
    /**
     * Stores the values as given, without checking them.
     */
    public CardState(int credit, @DrawableRes int bgRes, @ColorRes int colorRes, int index) {
        this.credit = credit;
        this.bgRes = bgRes;
        this.colorRes = colorRes;
        this.index = index;
    }

    public CardState() {
    }

    @DrawableRes
    public int getBgRes() {
        return bgRes;
    }

    public int getCredit() {
        return credit;
    }

    @ColorRes
    public int getColorRes() {
        return colorRes;
    }

    public int getIndex() {
        return index;
    }

    public void setBgRes(@DrawableRes int bgRes) {
        this.bgRes = bgRes;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public void setColorRes(@ColorRes int colorRes) {
        this.colorRes = colorRes;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
