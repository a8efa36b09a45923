/*
 * Lists phone numbers from OwnNumberBean items inside a dialog so one can be picked as the sender.
 * The host first passes the recipient through setOtherPhone and the enclosing dialog through
 * setParentDialogFragment. Tapping a number then opens MessageChatListActivity with the recipient,
 * its region and the chosen sender in the extras, and dismisses that dialog. Rows come from the
 * inherited BaseRecyclerViewAdapter data list, filled through setData.
 */
package com.torneria.freecall.secondnumber.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;
import com.torneria.freecall.base.widget.BaseDialogFragment;
import com.torneria.freecall.base.widget.baserecyclerview.BaseRecyclerViewAdapter;
import com.torneria.freecall.message.MessageChatListActivity;
import com.torneria.freecall.secondnumber.bean.OwnNumberBean;

import java.util.List;

public class ChooseSecNumListAdapter extends BaseRecyclerViewAdapter<OwnNumberBean> {

    /**
     * Assigned from the tapped row just before the chat screen is launched, and only used to carry
     * that value into the bundle.
     */
    private String fromPhoneNum;
    private String mPhoneRegionCode;
    private long toPhoneNum;
    private BaseDialogFragment mParentDialogFragment;

    public ChooseSecNumListAdapter(Context c) {
        super(c);

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final OwnNumberBean ownNumber = getItem(position);
        // A null item leaves the row unbound.
        if (ownNumber == null) {
            return;
        }

        if (holder instanceof NumberItemHolder) {
            final NumberItemHolder numberHolder = (NumberItemHolder) holder;
            numberHolder.bind(ownNumber.phoneNumber);

            // The click handler is attached to the number text view, not the whole item view, so
            // only taps on the number start a chat.
            numberHolder.getNumberView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fromPhoneNum = ownNumber.phoneNumber;

                    Intent chatIntent = new Intent(mContext, MessageChatListActivity.class);
                    Bundle args = new Bundle();
                    // is_new is always true here. region_code and number describe the recipient
                    // given to setOtherPhone, and from_number is the tapped sender. If
                    // setOtherPhone was never called, the recipient values go out as null and 0.
                    args.putBoolean("is_new", true);
                    args.putString("region_code", mPhoneRegionCode);
                    // to Number
                    args.putLong("number", toPhoneNum);
                    // from Number
                    args.putString("from_number", fromPhoneNum);
                    chatIntent.putExtras(args);
                    ActivityLauncher.IoEnabledExposures(mContext, chatIntent);
                    // Dismissal needs setParentDialogFragment to have been called before any tap.
                    mParentDialogFragment.dismiss();
                }
            });
        }

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = mInflater.inflate(R.layout.list_item_display_caller_number, parent, false);

        return new NumberItemHolder(view);
    }

    /*
     * 列表内容填充
     */
    public void setData(List<OwnNumberBean> mOwnNumberBean) {
        // A null or empty list is ignored, so the rows already shown stay in place rather than
        // being cleared.
        if (mOwnNumberBean == null || mOwnNumberBean.size() == 0) {
            return;
        }

        setDataList(mOwnNumberBean);
        notifyDataSetChanged();
    }

    private class NumberItemHolder extends RecyclerView.ViewHolder {
        private TextView numberView;

        NumberItemHolder(@NonNull View itemView) {
            super(itemView);
            numberView = itemView.findViewById(R.id.display_caller_number);
        }

        void bind(String phoneNumber) {
            numberView.setText(phoneNumber);
        }

        TextView getNumberView() {
            return numberView;
        }
    }

    /*
     * to Number
     */
    public void setOtherPhone(String regionCode, long otherPhone) {
        mPhoneRegionCode = regionCode;
        toPhoneNum = otherPhone;
    }

    public void setParentDialogFragment(BaseDialogFragment parent) {
        mParentDialogFragment = parent;
    }
}
