/*
 * RecyclerView adapter for system contacts grouped by index letter. setData takes the contacts
 * together with a parallel list of letters, such as the one
 * ContactIndexHelper.getIndexLettersOfContacts returns. getItemViewType compares each position's
 * letter with the previous one and makes the first row of each group a header. A header row shows
 * the letter above the same contact content a plain row shows. In both row kinds, taps go to
 * OnContactClickListener, and the entrance icon opens ContactSystemDetailActivity using the
 * contactId in its tag.
 */
package com.torneria.freecall.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.g0;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.torneria.freecall.common.db.entity.SystemContactEntity;
import com.torneria.freecall.contact.ContactSystemDetailActivity;
import com.torneria.freecall.country.flag.FlagLoader;
import com.torneria.freecall.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ContactListAdapter extends RecyclerView.Adapter {

    /**
     * A head row is still a contact row, and it also displays its group's index letter.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;

    private OnContactClickListener contactClickListener;
    /**
     * Copy of the last contact list passed to setData.
     */
    private List<SystemContactEntity> contacts = new ArrayList<>();
    /**
     * Rows shown, indexed by adapter position and paired one-to-one with sectionIndexes.
     */
    private List<SystemContactEntity> filteredContacts = new ArrayList<>();
    /**
     * Index letter for each position, in the same order as filteredContacts. getItemViewType and
     * bindHeadView read it at the same position, so it must be at least as long as
     * filteredContacts.
     */
    private List<String> sectionIndexes = new ArrayList<>();

    private Context appContext;


    public ContactListAdapter(@g0 Context context) {
        appContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so the first row of each letter group gets the
        // layout with the index view.
        if (viewType == TYPE_HEAD) {
            // 首字母索引头
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_list_head, parent, false);
            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_list, parent, false);
            return new ContactViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@g0 RecyclerView.ViewHolder holder, final int position) {
        // The casts below are valid because onCreateViewHolder chose the holder class from this
        // same getItemViewType result.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEAD) {
            bindHeadView((HeaderViewHolder) holder, position);
        } else if (viewType == TYPE_ITEM) {
            bindItemView((ContactViewHolder) holder, position);
        }
    }

    private void bindItemView(@g0 ContactViewHolder viewHolder, final int position) {
        // The phone number's national number is the key for the avatar image.
        ImageLoader.loadAvatar(appContext, filteredContacts.get(position).contact.getPhoneNumber().getNationalNumber(), viewHolder.avatarView, Boolean.FALSE);
        viewHolder.nameView.setText(filteredContacts.get(position).contact.getName());
        viewHolder.phoneView.setText(filteredContacts.get(position).contact.getPhoneNumber().toString());
        String isoCode = filteredContacts.get(position).contact.getPhoneNumber().getIsoCode();
        // When the number has no ISO code, the flag load is skipped.
        if (isoCode != null) {
            FlagLoader.loadFlag(appContext, isoCode, viewHolder.flagView);
        }
        viewHolder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position was captured at bind time, and the size check stops an out-of-range
                // read if the list has changed since.
                if (contactClickListener != null && filteredContacts.size() > position) {
                    contactClickListener.onContactClick(filteredContacts.get(position));
                }
            }
        });

        // The entrance listener reads this contactId back from the tag to open the detail screen.
        viewHolder.entranceView.setTag(filteredContacts.get(position).contactId);
        viewHolder.entranceView.setOnClickListener(entranceClickListener);

    }

    private void bindHeadView(@g0 HeaderViewHolder viewHolder, final int position) {
        // Binds the same contact content as bindItemView, plus the group letter taken from
        // sectionIndexes.
        ImageLoader.loadAvatar(appContext, filteredContacts.get(position).contact.getPhoneNumber().getNationalNumber(), viewHolder.avatarView, Boolean.FALSE);
        viewHolder.indexView.setText(sectionIndexes.get(position));
        viewHolder.nameView.setText(filteredContacts.get(position).contact.getName());
        viewHolder.phoneView.setText(filteredContacts.get(position).contact.getPhoneNumber().toString());
        String isoCode = filteredContacts.get(position).contact.getPhoneNumber().getIsoCode();
        if (isoCode != null) {
            FlagLoader.loadFlag(appContext, isoCode, viewHolder.flagView);
        }
        viewHolder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contactClickListener != null && filteredContacts.size() > position) {
                    contactClickListener.onContactClick(filteredContacts.get(position));
                }
            }
        });
        // 跳转按钮的点击事件
        viewHolder.entranceView.setTag(filteredContacts.get(position).contactId);
        viewHolder.entranceView.setOnClickListener(entranceClickListener);

    }

    @Override
    public int getItemCount() {
        // The row count follows filteredContacts only, so sectionIndexes must have an entry for
        // every one of these rows.
        return null == filteredContacts ? 0 : filteredContacts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The first row always starts a group.
        if (position == 0) {
            return TYPE_HEAD;
        }
        // Letters [A, A, B, #] give head, item, head, head. Strings are compared only with the
        // previous position, so a letter that appears again after a different letter starts
        // another header.
        if ((sectionIndexes.get(position - 1).equals(sectionIndexes.get(position)))) {
            return TYPE_ITEM;
        } else {
            return TYPE_HEAD;
        }
    }

    /**
     * contacts 与 contactIndexes 按位置一一对应，两者数量须一致。
     */
    public void setData(List<SystemContactEntity> contacts, List<String> contactIndexes) {
        // Both inputs are copied into the adapter's own lists, replacing the previous data
        // completely before the single refresh.
        this.contacts.clear();
        this.contacts.addAll(contacts);
        filteredContacts.clear();
        filteredContacts.addAll(contacts);
        sectionIndexes.clear();
        sectionIndexes.addAll(contactIndexes);
        notifyDataSetChanged();
    }

    public void setOnContactClickListener(OnContactClickListener clickListener) {
        this.contactClickListener = clickListener;
    }

    /**
     * Receives the contact for a tapped row, whether it is a head row or a plain row.
     */
    public interface OnContactClickListener {
        public void onContactClick(SystemContactEntity contactEntity);
    }

    /**
     * Holds the same views as ContactViewHolder plus indexView, looked up once from
     * item_contact_list_head.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatarView;
        private ImageView flagView;
        private TextView nameView;
        private TextView phoneView;
        private View containerView;
        private TextView indexView;
        private ImageView entranceView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.contact_avatar);
            flagView = itemView.findViewById(R.id.contact_flag);
            nameView = itemView.findViewById(R.id.contact_name);
            phoneView = itemView.findViewById(R.id.contact_phone);
            containerView = itemView.findViewById(R.id.ll_item_contact);
            indexView = itemView.findViewById(R.id.tv_contact_index);
            entranceView = itemView.findViewById(R.id.img_sys_detail_entrance);

        }
    }

    /**
     * Holder for plain rows, looked up once from item_contact_list.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatarView;
        private ImageView flagView;
        private TextView nameView;
        private TextView phoneView;
        private View containerView;
        private ImageView entranceView;

        public ContactViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.contact_avatar);
            flagView = itemView.findViewById(R.id.contact_flag);
            nameView = itemView.findViewById(R.id.contact_name);
            phoneView = itemView.findViewById(R.id.contact_phone);
            containerView = itemView.findViewById(R.id.ll_item_contact);
            entranceView = itemView.findViewById(R.id.img_sys_detail_entrance);

        }
    }

    /**
     * A single listener is shared by all rows. It opens the system detail screen only when the tag
     * is a String contact id, and otherwise the tap does nothing.
     */
    private View.OnClickListener entranceClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getTag() != null && v.getTag() instanceof String) {
                ContactSystemDetailActivity.start(v.getContext(), (String) v.getTag());
            }
        }
    };
}
