/*
 * Shows the purchase options for a second number as up to two NumberPriceDetailView children, one
 * priced in credits and one in money. setBuyNumPriceBean reads the bean to decide which children
 * are visible and fills each visible one. It also attaches the bean as that child's tag along with
 * the caller's click listener, so a click handler can read the bean back from the clicked view.
 */
package com.torneria.freecall.secondnumber.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torneria.freecall.R;
import com.torneria.freecall.secondnumber.bean.response.BuySecNumPriceBean;

public class NumberPriceItemView extends FrameLayout {

    /**
     * Both children come from the inflated layout, and each is used in one mode only: money or
     * credit.
     */
    private NumberPriceDetailView mMoneyView;
    private NumberPriceDetailView mCreditView;

    public NumberPriceItemView(@NonNull Context context) {
        this(context, null);
    }

    public NumberPriceItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPriceItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public NumberPriceItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_num_price_item, this);

        mMoneyView = findViewById(R.id.num_price_detail_money);

        mCreditView = findViewById(R.id.num_price_detail_credit);
    }

    /**
     * GONE is used rather than INVISIBLE, so a hidden option takes no space in the layout.
     */
    private void setPriceCreditAvailable(boolean available) {
        mCreditView.setVisibility(available ? VISIBLE : GONE);
    }

    private void setPriceMoneyAvailable(boolean available) {
        mMoneyView.setVisibility(available ? VISIBLE : GONE);
    }

    private void updatePriceCreditInfo(String priceDetailTitle, String priceCreditNum) {
        mCreditView.updatePriceCreditInfo(priceDetailTitle, priceCreditNum);
    }

    private void updatePriceMoneyInfo(String priceDetailTitle, String priceMoney, String originalPriceMoney) {
        mMoneyView.updatePriceMoneyInfo(priceDetailTitle, priceMoney, originalPriceMoney);
    }

    /**
     * The two checks are independent, so a bean can show both options, one, or neither; with
     * neither, both children are gone.
     */
    public void setBuyNumPriceBean(@NonNull BuySecNumPriceBean buySecNumPriceBean,
                                   @NonNull View.OnClickListener listenerCredit, @NonNull View.OnClickListener listenerPurchase) {
        if (buySecNumPriceBean.isCreditAvailable()) {
            setPriceCreditAvailable(true);
            // Credits become text through String.valueOf with no prefix, so a credit count of 300
            // shows as "300".
            updatePriceCreditInfo(buySecNumPriceBean.getCreditTitle(),
                    String.valueOf(buySecNumPriceBean.getCredits()));
            // The tag carries the bean to listenerCredit, which receives this child as the clicked
            // view.
            mCreditView.setTag(buySecNumPriceBean);
            mCreditView.setOnClickListener(listenerCredit);
        } else {
            setPriceCreditAvailable(false);
        }

        if (buySecNumPriceBean.isMoneyAvailable()) {
            setPriceMoneyAvailable(true);
            // getPriceInfo() must not be null when money is available. Both prices get a "$"
            // prefix, e.g. 4.99 and 9.99 show as "$4.99" and a struck-through "$9.99". A missing
            // original price is passed as an empty string.
            updatePriceMoneyInfo(buySecNumPriceBean.getPriceInfo().getTitle(),
                    "$" + buySecNumPriceBean.getPriceInfo().getPrice(),
                    TextUtils.isEmpty(buySecNumPriceBean.getPriceInfo().getOriginalPrice()) ? ""
                            : "$" + buySecNumPriceBean.getPriceInfo().getOriginalPrice());
            // This follows the credit row's pattern: the purchase listener gets this child, whose
            // tag holds the same bean.
            mMoneyView.setTag(buySecNumPriceBean);
            mMoneyView.setOnClickListener(listenerPurchase);
        } else {
            setPriceMoneyAvailable(false);
        }
    }

}
