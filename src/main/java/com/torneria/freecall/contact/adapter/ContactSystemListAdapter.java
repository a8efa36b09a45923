/*
 * Shows system contacts in a RecyclerView, grouped under letter headers. initData copies a contact
 * list and a parallel index list with one key per contact, and getItemViewType compares
 * neighbouring keys to choose between a row with a header and a plain row. Binding fills the
 * avatar, name, number and flag from the entity at that position. Tapping a row calls the
 * registered OnItemClickListener, and tapping the detail icon opens ContactSystemDetailActivity
 * with the contact id. The index list must keep the same length and order as the displayed list.
 */
package com.torneria.freecall.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.NibMinderDecoration.AvatarLoader;
import com.torneria.freecall.R;
import com.torneria.freecall.common.db.entity.SystemContactEntity;
import com.torneria.freecall.contact.ContactSystemDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ContactSystemListAdapter extends RecyclerView.Adapter {

    /**
     * View type for the first row of each letter group; it inflates the layout that also shows the
     * letter.
     */
    private static final int      ITEM_WITH_HEAD    = 0;
    private static final int      ITEM_WITHOUT_HEAD = 1;
    private              Context  mAPPContext;
    private              OnItemClickListener mItemClickListener;
    private List<SystemContactEntity> mContactList = new ArrayList<>();
    /**
     * Rows are counted and bound from mFilteredList; initData fills it with the same contacts as
     * mContactList.
     */
    private List<SystemContactEntity> mFilteredList = new ArrayList<>();
    /**
     * Parallel to mFilteredList: mIndexList.get(i) is the section key of row i.
     */
    private List<String> mIndexList = new ArrayList<>();
    /**
     * One instance is shared by every row's detail icon. It reads the contact id from the view's
     * tag, which is set at bind time, and does nothing when the tag is missing or is not a String.
     */
    private View.OnClickListener mItemEntranceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null && v.getTag() instanceof String) {
                ContactSystemDetailActivity.start(v.getContext(), (String) v.getTag());
            }
        }
    };

    public ContactSystemListAdapter(@NonNull Context context) {
        this.mAPPContext = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each type needs its own layout and holder class, because onBindViewHolder casts the
        // holder according to getItemViewType for the same position.
        if (viewType == ITEM_WITH_HEAD) {
            return new ContactItemHeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_list_head, parent, false));
        } else {
            return new ContactItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_list, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM_WITH_HEAD:
                initItemHead((ContactItemHeadViewHolder) holder, position);
                break;
            case ITEM_WITHOUT_HEAD:
                initItem((ContactItemViewHolder) holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mFilteredList == null ? 0 : mFilteredList.size();
    }

    /**
     * 与前一项索引字母不同的项显示字母头
     */
    @Override
    public int getItemViewType(int position) {
        // With keys [A, A, B], row 0 is always a header, row 1 matches row 0 and is plain, and row
        // 2 differs and gets a "B" header. The index list must hold at least as many keys as there
        // are rows.
        if (position == 0) {
            return ITEM_WITH_HEAD;
        }

        String indexPrev = mIndexList.get(position - 1);
        String index = mIndexList.get(position);
        if (indexPrev.equals(index)) {
            return ITEM_WITHOUT_HEAD;
        }
        return ITEM_WITH_HEAD;
    }

    /**
     * Copies both arguments into the adapter's own lists, so later changes to the caller's lists
     * do not reach the rows until initData is called again. It then redraws every row.
     */
    public void initData(List<SystemContactEntity> contactList, List<String> indexs) {
        mContactList.clear();
        mContactList.addAll(contactList);
        mFilteredList.clear();
        mFilteredList.addAll(contactList);
        mIndexList.clear();
        mIndexList.addAll(indexs);
        notifyDataSetChanged();
    }

    private void initItem(@NonNull ContactItemViewHolder holder, final int position) {
        AvatarLoader.loadDefaultAvatar(
                mAPPContext, mFilteredList.get(position).contactData.getPhoneNumber()
                        .getNationalNumber(), holder.mAvatar, false
        );
        holder.mContactName.setText(mFilteredList.get(position).contactData.getName());
        holder.mContactPhone.setText(mFilteredList.get(position).contactData.getPhoneNumber()
                .toString());
        String regionCode = mFilteredList.get(position).contactData
                .getPhoneNumber().getRegionCode();
        // Holders are recycled, so the flag is cleared when there is no region code; otherwise the
        // row would keep the flag of the contact it showed before.
        if (regionCode != null) {
            com.torneria.freecall.base.PickSpecialBaselines.FlagImageLoader.loadFlag(
                    mAPPContext, regionCode, holder.mFlag
            );
        } else {
            com.bumptech.glide.Glide.with(mAPPContext).clear(holder.mFlag);
        }
        // position is captured at bind time, and the size check prevents an out-of-range read if
        // the list has shrunk before the tap.
        holder.mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null && mFilteredList.size() > position) {
                    mItemClickListener.onItemClick(mFilteredList.get(position));
                }
            }
        });

        // The tag carries the contact id to mItemEntranceClickListener, which acts only when the
        // tag is a String.
        holder.mImgDetailEntrance.setTag(mFilteredList.get(position).id);
        holder.mImgDetailEntrance.setOnClickListener(mItemEntranceClickListener);

    }

    /**
     * Same binding as initItem, plus the group letter taken from the index list at this position.
     */
    private void initItemHead(@NonNull ContactItemHeadViewHolder holder, final int position) {
        AvatarLoader.loadDefaultAvatar(
                mAPPContext, mFilteredList.get(position).contactData
                        .getPhoneNumber().getNationalNumber(), holder.mAvatar, false
        );

        holder.mLetter.setText(mIndexList.get(position));
        holder.mContactName.setText(mFilteredList.get(position).contactData.getName());
        holder.mContactPhone.setText(mFilteredList.get(position).contactData.getPhoneNumber()
                .toString());
        String regionCode = mFilteredList.get(position).contactData
                .getPhoneNumber().getRegionCode();
        if (regionCode != null) {
            com.torneria.freecall.base.PickSpecialBaselines.FlagImageLoader.loadFlag(
                    mAPPContext, regionCode, holder.mFlag
            );
        } else {
            com.bumptech.glide.Glide.with(mAPPContext).clear(holder.mFlag);
        }
        holder.mItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClickListener != null && mFilteredList.size() > position) {
                    mItemClickListener.onItemClick(mFilteredList.get(position));
                }
            }
        });

        holder.mImgDetailEntrance.setTag(mFilteredList.get(position).id);
        holder.mImgDetailEntrance.setOnClickListener(mItemEntranceClickListener);
    }

    /**
     * Holder for the first row of a letter group. It finds the same views as ContactItemViewHolder
     * plus the letter view.
     */
    public class ContactItemHeadViewHolder extends RecyclerView.ViewHolder {
        private ImageView mAvatar;
        private ImageView mFlag;
        private TextView  mContactName;
        private TextView  mContactPhone;
        private View      mItem;
        private TextView  mLetter;
        private ImageView mImgDetailEntrance;

        public ContactItemHeadViewHolder(View itemView) {
            super(itemView);
            mAvatar = (ImageView) itemView.findViewById(R.id.contact_avatar);
            mFlag = (ImageView) itemView.findViewById(R.id.contact_flag);
            mContactName = (TextView) itemView.findViewById(R.id.contact_name);
            mContactPhone = (TextView) itemView.findViewById(R.id.contact_phone);
            mItem = itemView.findViewById(R.id.ll_item_contact);
            mLetter = (TextView) itemView.findViewById(R.id.tv_contact_index);
            mImgDetailEntrance = (ImageView) itemView.findViewById(R.id.img_sys_detail_entrance);
        }
    }

    public class ContactItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView mAvatar;
        private ImageView mFlag;
        private TextView  mContactName;
        private TextView  mContactPhone;
        private View      mItem;
        private ImageView mImgDetailEntrance;

        public ContactItemViewHolder(View itemView) {
            super(itemView);
            mAvatar = (ImageView) itemView.findViewById(R.id.contact_avatar);
            mFlag = (ImageView) itemView.findViewById(R.id.contact_flag);
            mContactName = (TextView) itemView.findViewById(R.id.contact_name);
            mContactPhone = (TextView) itemView.findViewById(R.id.contact_phone);
            mItem = itemView.findViewById(R.id.ll_item_contact);
            mImgDetailEntrance = (ImageView) itemView.findViewById(R.id.img_sys_detail_entrance);
        }
    }

    /**
     * Receives the entity of the tapped row. Only one listener is held, and setting a new one
     * replaces the old one.
     */
    public interface OnItemClickListener {
        void onItemClick(SystemContactEntity contact);
    }

    /**
     * Passing null turns off row taps, because both click handlers check for null before calling.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

}
