/*
 * Carries one page change of the buy flow: the page index, the flow type, the number and the
 * chosen price. The parcel constructor reads the fields in the order writeToParcel writes them.
 * The number and the price travel as Serializable objects, and either may be null.
 */
package com.torneria.freecall.secondnumber.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.torneria.freecall.secondnumber.bean.response.BuySecNumPriceBean;

/**
 * A page switch of the buy-number flow (BuySecondNumberActivity, pages 0-7): the page index, the
 * chosen number and price, and the flow type (2 = renewal). Passed between pages in a Bundle.
 */
public class FragmentSwitchBean implements Parcelable {

    private int index;
    /**
     * Set only through LinesNotifyPerformed. Both public constructors leave it at 0, so a renewal
     * bean must call that method, as the flow's pages do when they pass a bean on.
     */
    private int type;
    private BuyNumberDetailBean numberDetail;
    private BuySecNumPriceBean priceBean;

    public FragmentSwitchBean(int index) {
        this.index = index;
    }

    public FragmentSwitchBean(int index, BuyNumberDetailBean numberDetail, BuySecNumPriceBean priceBean) {
        this.index = index;
        this.numberDetail = numberDetail;
        this.priceBean = priceBean;
    }

    /**
     * Must mirror writeToParcel exactly: index, type, number, then price. Swapping two reads would
     * load wrong values or fail the cast.
     */
    protected FragmentSwitchBean(Parcel in) {
        index = in.readInt();
        type = in.readInt();
        numberDetail = (BuyNumberDetailBean) in.readSerializable();
        priceBean = (BuySecNumPriceBean) in.readSerializable();
    }

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }

    /**
     * Sets the flow type; 2 marks a renewal.
     */
    public void LinesNotifyPerformed(int type) {
        this.type = type;
    }

    public BuyNumberDetailBean getNumberDetail() {
        return numberDetail;
    }

    public BuySecNumPriceBean getPriceBean() {
        return priceBean;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeInt(type);
        dest.writeSerializable(numberDetail);
        dest.writeSerializable(priceBean);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FragmentSwitchBean> CREATOR = new Creator<FragmentSwitchBean>() {
        @Override
        public FragmentSwitchBean createFromParcel(Parcel in) {
            return new FragmentSwitchBean(in);
        }

        @Override
        public FragmentSwitchBean[] newArray(int size) {
            return new FragmentSwitchBean[size];
        }
    };
}
