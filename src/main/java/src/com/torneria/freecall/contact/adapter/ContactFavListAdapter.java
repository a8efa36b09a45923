/*
 * RecyclerView adapter for favourite contacts, with text search. initData copies the given
 * contacts into both a master list and a displayed list. The filter from getFilter matches the
 * query against the master list and hands the matching subset to publishResults, which swaps the
 * displayed list and refreshes. Binding reads only the displayed list. A row tap goes to the
 * registered OnItemClickListener, and the entrance icon carries the contact id in its tag and
 * opens ContactDetailActivity.
 */
package com.torneria.freecall.contact.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.g0;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.torneria.freecall.common.db.entity.ContactEntity;
import com.torneria.freecall.contact.ContactDetailActivity;
import com.torneria.freecall.country.flag.FlagLoader;
import com.torneria.freecall.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ContactFavListAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Master list: the full set last given to initData, which the filter searches.
     */
    private List<ContactEntity> mContactList = new ArrayList<>();
    /**
     * Rows actually shown: getItemCount and onBindViewHolder index into this list by adapter
     * position.
     */
    private List<ContactEntity> mFilteredList = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private Context mAPPContext;

    public ContactFavListAdapter(@g0 Context app) {
        mAPPContext = app;
    }

    @Override
    public Filter getFilter() {
        // Android's Filter runs performFiltering on a worker thread and publishResults on the UI
        // thread, so the displayed list is only replaced on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                String inputCharacter = constraint.toString();
                // An empty query shows everything, and the result is the master list object itself
                // rather than a copy.
                if (inputCharacter.isEmpty()) {
                    filterResults.values = mContactList;
                } else {
                    List<ContactEntity> filteredList = new ArrayList<>();
                    // Matching is a case-sensitive substring test, first on the phone number text,
                    // then on the name. The contains check stops a contact from being added twice
                    // when both match. For example, the query "an" matches the name "Dan" but not
                    // "Anna".
                    for (ContactEntity item : mContactList) {
                        String name = String.valueOf(item.contact.getPhoneNumber().toString());
                        if (null != name && !name.isEmpty() && name.contains(inputCharacter)) {
                            filteredList.add(item);
                        }
                        if (!filteredList.contains(item) && null != item.contact.getName() && item.contact.getName().contains(inputCharacter)) {
                            filteredList.add(item);
                        }
                    }
                    filterResults.values = filteredList;
                }
                return filterResults;
            }


            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering always stores a List of ContactEntity;
                // notifyDataSetChanged then rebinds every row against the new list.
                mFilteredList = (List<ContactEntity>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // A null displayed list counts as zero rows instead of throwing.
        if (null == mFilteredList) {
            return 0;
        }
        return mFilteredList.size();
    }

    /**
     * The entries are copied into the adapter's own lists, so later changes to the caller's list
     * do not reach the adapter. Any active filter is reset, and all contacts show again.
     */
    public void initData(List<ContactEntity> contactList) {
        mContactList.clear();
        mContactList.addAll(contactList);
        mFilteredList.clear();
        mFilteredList.addAll(contactList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The national number is the key used to load the avatar.
        long id = mFilteredList.get(position).contact.getPhoneNumber().getNationalNumber();

        ImageLoader.loadAvatar(mAPPContext, id, ((FavViewHolder) holder).avatarView, Boolean.FALSE);
        ((FavViewHolder) holder).nameView.setText(mFilteredList.get(position).contact.getName());
        ((FavViewHolder) holder).phoneView.setText(mFilteredList.get(position).contact.getPhoneNumber().toString());
        FlagLoader.loadFlag(mAPPContext, mFilteredList.get(position).contact.getPhoneNumber().getIsoCode(), ((FavViewHolder) holder).flagView);

        // 点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, so the size check prevents an out-of-range
                // read if the list has shrunk after a filter before the row is rebound.
                if (mItemClickListener != null && mFilteredList.size() > position) {
                    ContactEntity contact = mFilteredList.get(position);
                    mItemClickListener.onItemClick(contact);
                }
            }
        });
        // 跳转按钮的点击事件
        ((FavViewHolder) holder).entranceView.setTag(mFilteredList.get(position).contactId);
        ((FavViewHolder) holder).entranceView.setOnClickListener(mItemEntranceClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView supplies the layout params and attaches
        // the view itself.
        View view = LayoutInflater.from(mAPPContext).inflate(R.layout.item_fav_contact_list, parent, false);
        RecyclerView.ViewHolder holder = new FavViewHolder(view);
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Looks up the row's views in item_fav_contact_list once per holder, so binding does not
     * repeat findViewById.
     */
    public class FavViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private ImageView flagView;
        private TextView nameView;
        private TextView phoneView;
        private ImageView entranceView;

        public FavViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.contact_avatar);
            flagView = itemView.findViewById(R.id.contact_flag);
            nameView = itemView.findViewById(R.id.contact_name);
            phoneView = itemView.findViewById(R.id.contact_phone);
            entranceView = itemView.findViewById(R.id.img_sys_detail_entrance);
        }
    }

    /**
     * A single listener is shared by every row's entrance icon. It reads the contact id from the
     * clicked view's tag, and a tag that is not a String makes the tap do nothing.
     */
    private View.OnClickListener mItemEntranceClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getTag() != null && v.getTag() instanceof String) {
                ContactDetailActivity.start(v.getContext(), (String) v.getTag());
            }
        }
    };

    /**
     * Callback for a tap on a whole row, given the entity shown at that position.
     */
    public interface OnItemClickListener {
        void onItemClick(ContactEntity contactEntity);
    }
}
