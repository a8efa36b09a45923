/*
 * Renders a card per OwnNumberBean with alias, formatted number, validity range, country name,
 * flag and two action icons. The country comes from two chained asynchronous steps. First
 * PhoneNumberHelper.NibMinderDecoration parses the raw number into a PhoneNumber, then
 * RegionManager looks up the Country for its region code. Those callbacks can arrive after the
 * holder is recycled, so the name view is tagged with the bound bean and results apply only while
 * that same bean is bound. The settings and message icons launch SecNumManageActivity and
 * MessageActivity through ActivityLauncher, casting the context to Activity, so the adapter must
 * be built with an Activity.
 */
package com.torneria.freecall.secondnumber.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.NibMinderDecoration.PhoneNumberFormatter;
import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;
import com.torneria.freecall.base.PickSpecialBaselines.RegionManager;
import com.torneria.freecall.country.Country;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.torneria.freecall.base.widget.baserecyclerview.BaseRecyclerViewAdapter;
import com.torneria.freecall.message.MessageActivity;
import com.torneria.freecall.secondnumber.SecNumManageActivity;
import com.torneria.freecall.secondnumber.SecondNumberUtils;
import com.torneria.freecall.secondnumber.bean.OwnNumberBean;
import com.bribeza.base.AnonWeeklyNeighbour.Task;

public class SecNumListAdapter extends BaseRecyclerViewAdapter<OwnNumberBean> {

    public SecNumListAdapter(Context c) {
        super(c);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            // Only SecondNumberListVH holders are bound. onCreateViewHolder here creates no other
            // kind of holder.
            if (SecondNumberListVH.class.isInstance(holder)) {
                final OwnNumberBean ownNumber = getItem(position);
                if (ownNumber == null) {
                    return;
                }

                final SecondNumberListVH numberHolder = (SecondNumberListVH) holder;
                // Clear the name and flag and retag before starting the lookup. A recycled card
                // then shows neither the old country nor a late result meant for the bean it held
                // before.
                numberHolder.numberCountryName.setTag(ownNumber);
                numberHolder.numberCountryName.setText("");
                numberHolder.numberCountryFlag.setImageDrawable(null);

                // 拿到号码，显示所属国家logo
                // + 显示号码
                com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.NibMinderDecoration(mContext, ownNumber.phoneNumber, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<PhoneNumber>() {
                    @Override
                    public void onTask(@NonNull Task<PhoneNumber> task) {
                        // A failed parse or a null result leaves the country name empty and the
                        // flag blank.
                        if (task.isSuccessful() && task.getResult() != null) {
                            PhoneNumber pn = task.getResult();
                            RegionManager manager = RegionManager.NibMinderDecoration(mContext);
                            manager.DestGatherRecovery(pn.getRegionCode(), new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<Country>() {
                                @Override
                                public void onTask(@NonNull Task<Country> task) {
                                    // This is an identity comparison. The result is used only if
                                    // this exact bean object is still the tag, meaning the holder
                                    // has not been rebound since the lookup began.
                                    if (numberHolder.numberCountryName.getTag() == ownNumber
                                            && task.isSuccessful() && task.getResult() != null) {
                                        numberHolder.numberCountryName.setText(task.getResult().getName());
                                        // A null bitmap leaves the flag cleared.
                                        Bitmap logoBm = task.getResult().loadFlag(mContext);
                                        if (logoBm != null)
                                            numberHolder.numberCountryFlag.setImageBitmap(logoBm);
                                    }
                                }
                            });
                        }
                    }
                });

                numberHolder.numberAlias.setText(ownNumber.alias);
                numberHolder.numberDetail.setText(PhoneNumberFormatter.formatWithContext(mContext, ownNumber.phoneNumber));
                numberHolder.numberValidDate.setText(SecondNumberUtils.formatDateRange(ownNumber.createTime, ownNumber.expireTime));

                /*
                 * 到期提醒
                 */
                if (SecondNumberUtils.isExpiringSoon(ownNumber.expireTime)) {
                    // Both branches set the colour and the reminder visibility on every bind.
                    // Holders are recycled, so a card that showed an expiring number must be reset
                    // when it is rebound to one that is not.
                    numberHolder.numberValidDate.setTextColor(mContext.getResources().getColor(R.color.color_F63737));
                    numberHolder.numberValidDateRemind.setVisibility(View.VISIBLE);
                } else {
                    numberHolder.numberValidDate.setTextColor(mContext.getResources().getColor(R.color.torneria_message_text_color));
                    numberHolder.numberValidDateRemind.setVisibility(View.GONE);
                }

                numberHolder.numSetting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, SecNumManageActivity.class);
                        Bundle args = new Bundle();
                        // The manage screen receives the whole bean as a Parcelable under this
                        // key. The message screen below gets only the phone number string under
                        // the same key name.
                        args.putParcelable("extra_key_sec_number_do", ownNumber);
                        intent.putExtras(args);
                        // The cast requires the adapter's context to be an Activity. Both launches
                        // pass the same request code, 9000.
                        ActivityLauncher.KiloTaggingCoalescing((Activity) mContext, intent, 9000);
                    }
                });

                // 去消息中心
                numberHolder.gotoMsg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, MessageActivity.class);
                        Bundle args = new Bundle();
                        args.putString("extra_key_sec_number_do", ownNumber.phoneNumber);
                        intent.putExtras(args);
                        ActivityLauncher.KiloTaggingCoalescing((Activity) mContext, intent, 9000);
                    }
                });
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = mInflater.inflate(R.layout.list_item_second_number, parent, false);
        return new SecondNumberListVH(view);
    }


    /**
     * The fields are package-private so the binding code reads them directly. Each view is looked
     * up once per inflated row rather than on every bind.
     */
    public class SecondNumberListVH extends RecyclerView.ViewHolder {
        TextView numberAlias;
        TextView numberDetail;
        ImageView numberCountryFlag;
        TextView numberCountryName;
        TextView numberValidDate;
        TextView numberValidDateRemind;
        View gotoMsg;
        ImageView numSetting;

        public SecondNumberListVH(@NonNull View itemView) {
            super(itemView);
            numberAlias = itemView.findViewById(R.id.tv_sec_num_number_alias);
            numberDetail = itemView.findViewById(R.id.tv_sec_num_detail_num);
            numberCountryFlag = itemView.findViewById(R.id.img_sec_num_country_flag);
            numberCountryName = itemView.findViewById(R.id.tv_sec_num_list_country_name);
            numberValidDate = itemView.findViewById(R.id.tv_sec_num_valid_date_tv);
            numberValidDateRemind = itemView.findViewById(R.id.tv_sec_num_valid_date_remind_tv);
            gotoMsg = itemView.findViewById(R.id.iv_msg_in);
            numSetting = itemView.findViewById(R.id.iv_num_setting);
        }
    }
}
