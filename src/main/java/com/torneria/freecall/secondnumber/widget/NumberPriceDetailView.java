/*
 * A compound view that inflates its own layout and shows one price entry. The entry appears either
 * as a credit amount or as a money price, with an optional struck-through original price. Each
 * update method switches which of the two rows is visible, so the last one called decides the
 * mode.
 */
package com.torneria.freecall.secondnumber.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torneria.freecall.R;

public class NumberPriceDetailView extends FrameLayout {

    private TextView mPriceDetailTitle;
    private LinearLayout mLlPriceCredit;
    private TextView mPriceCreditNum;
    private LinearLayout mLlPriceMoney;
    private TextView mTvPriceMoney;
    private TextView mTvOriginalPriceMoney;

    public NumberPriceDetailView(@NonNull Context context) {
        this(context, null);
    }

    public NumberPriceDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPriceDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor funnels into this one, so the layout is inflated exactly once,
     * however the view is created.
     */
    public NumberPriceDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * The layout is inflated with this FrameLayout as its parent, so the lookups below find the
     * children inside it. This must happen before any update method runs.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_num_price_detail, this);

        mPriceDetailTitle = findViewById(R.id.tv_num_price_title);

        mLlPriceCredit = findViewById(R.id.ll_num_price_credit);

        mPriceCreditNum = findViewById(R.id.tv_num_price_credit);

        mLlPriceMoney = findViewById(R.id.ll_num_price_money);

        mTvPriceMoney = findViewById(R.id.tv_num_price_money);

        mTvOriginalPriceMoney = findViewById(R.id.tv_num_original_money);

    }

    /**
     * Shows the credit row and hides the money row; the original-price view is not touched.
     */
    public void updatePriceCreditInfo(String priceDetailTitle, String priceCreditNum) {
        mPriceDetailTitle.setText(priceDetailTitle);
        mPriceCreditNum.setText(priceCreditNum);
        mLlPriceMoney.setVisibility(GONE);
        mLlPriceCredit.setVisibility(VISIBLE);
    }

    public void updatePriceMoneyInfo(String priceDetailTitle, String priceMoney, String originalPriceMoney) {
        mPriceDetailTitle.setText(priceDetailTitle);
        mTvPriceMoney.setText(priceMoney);

        // Only a non-empty original price is written and shown. An empty one leaves that view's
        // text, visibility and paint as they were. The argument must not be null, since isEmpty is
        // called on it.
        if (!originalPriceMoney.isEmpty()) {
            mTvOriginalPriceMoney.setText(originalPriceMoney);
            mTvOriginalPriceMoney.setVisibility(VISIBLE);
            // Strike-through is added to the paint's existing flags, so anti-aliasing and the
            // other default flags stay set.
            mTvOriginalPriceMoney.setPaintFlags(mTvOriginalPriceMoney.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        mLlPriceMoney.setVisibility(VISIBLE);
        mLlPriceCredit.setVisibility(GONE);
    }

}
