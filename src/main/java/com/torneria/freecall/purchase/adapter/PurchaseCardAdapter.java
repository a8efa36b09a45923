/*
 * Renders purchasable credit packages as cards in a list-style view backed by a list of
 * ProductOrderBean. getView reuses or inflates a card and fills its flag, prices and credit text
 * from the item at that position. It then applies the selected or normal style according to the
 * item's selected field. The list reference is shared with the caller and swapped through
 * setDataList, which triggers a redraw; getCount and getItem both treat a null list as empty.
 */
package com.torneria.freecall.purchase.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneria.freecall.R;
import com.torneria.freecall.purchase.bean.ProductOrderBean;

import java.util.List;

public class PurchaseCardAdapter extends BaseAdapter {

    private Context mContext;
    private List<ProductOrderBean> mDataList;

    public PurchaseCardAdapter(Context context, List<ProductOrderBean> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // A null or empty list yields null here; getView then hits a NullPointerException in its
        // handler and returns the card without filling it.
        if(mDataList == null || mDataList.size() == 0) return null;
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;

        if(view == null){
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // With a null parent, the root's layout_ attributes in the layout file are not
            // applied; a non-null convertView is reused without inflating.
            view = inflater.inflate(R.layout.purchase_card_item, null);
        }

        ImageView flagView = view.findViewById(R.id.img_purchase_flag);
        TextView orderCreditView = view.findViewById(R.id.tv_order_credit);
        TextView orderCurPriceView = view.findViewById(R.id.tv_current_price);
        TextView orderOriPriceView = view.findViewById(R.id.tv_original_price);

        try{

            ProductOrderBean item = (ProductOrderBean) getItem(position);

            // New takes precedence over hot, so an item marked both shows only the new flag; an
            // item with neither hides the flag.
            if(item.isNew()){
                flagView.setImageResource(R.mipmap.ic_purchase_new_flag);
                flagView.setVisibility(View.VISIBLE);
            }else if(item.isHot()){
                flagView.setImageResource(R.mipmap.ic_purchase_hot_flag);
                flagView.setVisibility(View.VISIBLE);
            }else{
                flagView.setVisibility(View.GONE);
            }

            // The original price shows only as a discount, struck through: price 4.99 with
            // original 9.99 shows $9.99 crossed out beside $4.99, while equal prices hide it.
            // INVISIBLE rather than GONE keeps its space, so cards stay the same size.
            if(item.getOriginalPrice() > item.getPrice()){
                orderOriPriceView.setText(("$" + item.getOriginalPrice()));
                orderOriPriceView.setVisibility(View.VISIBLE);
                orderOriPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                orderOriPriceView.setVisibility(View.INVISIBLE);
            }

            orderCurPriceView.setText(("$" + item.getPrice()));
            // The credit text is whatever string that call returns for the item's credit count.
            orderCreditView.setText(com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.PickSpecialBaselines(item.getCredits()));

            // Both branches restyle the same views, so a recycled card does not keep the other
            // state's colors or divider.
            if(item.isSelected()){
                setCardSelected(view);
            }else{
                setCardNormal(view);
            }

            // Tags the card with its list index so code holding only the view can map it back to
            // its item.
            view.setTag(position);

        }catch (NullPointerException e){
            e.printStackTrace();
        }

        return view;

    }

    /**
     * Unselected style: unselected background, light credit-label and original-price colors,
     * primary-color current price, divider visible.
     */
    private void setCardNormal(View view){
        view.findViewById(R.id.img_purchase_shape).setBackground(mContext.getResources().getDrawable(R.drawable.bg_purchase_unselected));
        ((TextView)view.findViewById(R.id.tv_purchase_credit_credits)).setTextColor(mContext.getResources().getColor(R.color.torneria_message_light_text_color));
        TextView currentPriceTextView = view.findViewById(R.id.tv_current_price);
        TextView originalPriceTextView = view.findViewById(R.id.tv_original_price);
        currentPriceTextView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        originalPriceTextView.setTextColor(mContext.getResources().getColor(R.color.torneria_message_light_text_color));
        view.findViewById(R.id.tv_line).setVisibility(View.VISIBLE);
    }

    /**
     * Selected style: selected background, white prices, divider hidden. It must touch the same
     * views as setCardNormal for reused cards to switch cleanly.
     */
    private void setCardSelected(View view){
        view.findViewById(R.id.img_purchase_shape).setBackground(mContext.getResources().getDrawable(R.drawable.bg_purchase_selected));
        ((TextView)view.findViewById(R.id.tv_purchase_credit_credits)).setTextColor(mContext.getResources().getColor(R.color.torneria_message_text_color));
        TextView currentPriceTextView = view.findViewById(R.id.tv_current_price);
        TextView originalPriceTextView = view.findViewById(R.id.tv_original_price);
        currentPriceTextView.setTextColor(mContext.getResources().getColor(R.color.white));
        originalPriceTextView.setTextColor(mContext.getResources().getColor(R.color.white));
        view.findViewById(R.id.tv_line).setVisibility(View.GONE);
    }


    /**
     * Keeps the caller's list by reference, so changes made to that list later appear only after
     * another notify.
     */
    public void setDataList(List<ProductOrderBean> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }
}
