/*
 * Builds one reusable credit-task row from a fixed layout inflated into this FrameLayout: an icon,
 * a title, a description, and an action label with a loading spinner. Texts and icon come either
 * from four XML attributes when the view is inflated from a layout, or from initData at runtime,
 * which overrides them. The child views are exposed through getters, so a screen can change text,
 * enablement or spinner visibility directly.
 */
package com.torneria.freecall.common.credit.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torneria.freecall.res.R;

public class CreditItemView extends FrameLayout {

    private ImageView mImgCreditItemIcon;
    private TextView mTvCreditItemTitle;
    private TextView mTvCreditItemDesc;
    private TextView mTvCreditItemAction;
    private ProgressBar mPbCreditLoading;

    public CreditItemView(Context context) {
        this(context, null);
    }


    public CreditItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so initUI runs exactly once per instance whichever
     * constructor is used.
     */
    public CreditItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context, attrs);
    }

    private void initUI(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's children directly to the
        // FrameLayout, which is why the lookups below must come after this call.
        LayoutInflater.from(getContext()).inflate(R.layout.view_credit_item, this);

        mTvCreditItemTitle = this.findViewById(R.id.tv_credit_item_title);
        mTvCreditItemDesc = this.findViewById(R.id.tv_credit_item_desc);
        mTvCreditItemAction = this.findViewById(R.id.tv_credit_item_action);
        mImgCreditItemIcon = this.findViewById(R.id.img_credit_item_icon);
        mPbCreditLoading = this.findViewById(R.id.pb_credit_item_loading);

        // attrs is null when the view is built in code through the one-argument constructor; the
        // row then keeps the layout's own texts until initData is called.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CreditItemView, 0, 0);
            // An absent attribute yields resource id 0, which getString below cannot resolve, so
            // XML usage must set all four attributes.
            int create_type = a.getResourceId(R.styleable.CreditItemView_item_icon, 0);
            int item_title = a.getResourceId(R.styleable.CreditItemView_item_title, 0);
            int item_desc = a.getResourceId(R.styleable.CreditItemView_item_desc, 0);
            int item_action = a.getResourceId(R.styleable.CreditItemView_item_action, 0);

            mImgCreditItemIcon.setImageResource(create_type);
            mTvCreditItemTitle.setText(getResources().getString(item_title));
            mTvCreditItemDesc.setText(getResources().getString(item_desc));
            mTvCreditItemAction.setText(getResources().getString(item_action));

            // Recycling returns the array to the shared pool, so it must follow the last read from
            // it.
            a.recycle();
        }

    }

    public ProgressBar getPbCreditLoading() {
        return mPbCreditLoading;
    }

    public TextView getTvCreditItemAction() {
        return mTvCreditItemAction;
    }

    public TextView getTvCreditItemDesc() {
        return mTvCreditItemDesc;
    }

    public TextView getTvCreditItemTitle() {
        return mTvCreditItemTitle;
    }

    public void initActionListener(OnClickListener clickListener) {
        if (mTvCreditItemAction != null){
            mTvCreditItemAction.setOnClickListener(clickListener);
        }
    }

    public void initData(int titleId, String title, String desc, String action, int drawableId){
        mTvCreditItemTitle.setText(title);
        mTvCreditItemDesc.setText(desc);
        mTvCreditItemAction.setText(action);
        mImgCreditItemIcon.setImageResource(drawableId);
    }

    /**
     * Only the action label's enabled state changes; its click listener stays attached, but a
     * disabled label no longer delivers clicks to it.
     */
    public void setBtnState(boolean enable) {
        mTvCreditItemAction.setEnabled(enable);
    }

    /** Shows or hides the row's icon (hidden while the row is in its disabled style). */
    public void setCreditIconVisible(boolean visible) {
        mImgCreditItemIcon.setVisibility(visible ? VISIBLE : GONE);
    }

}
