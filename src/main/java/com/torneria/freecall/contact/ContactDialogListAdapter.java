/*
 * Backs the contact picker's RecyclerView with two lists: mContactList holds every contact given
 * to initData, and mFilteredList holds the rows shown, which getItemCount and onBindViewHolder
 * read. initData resets both lists to the same contents. The Filter from getFilter narrows by
 * substring on the phone text or the name and swaps in mFilteredList when results are published.
 * Each row shows the name, the phone text and a flag for the region code, and a tap reports that
 * row's contact to the ItemClickListener.
 */
package com.torneria.freecall.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.torneria.freecall.common.db.entity.ContactEntity;
import com.torneria.freecall.base.PickSpecialBaselines.FlagImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ContactDialogListAdapter extends RecyclerView.Adapter implements Filterable {
    private List<ContactEntity> mContactList = new ArrayList<>();
    private List<ContactEntity> mFilteredList = new ArrayList<>();
    private Context mAPPContext;
    private ItemClickListener mItemClickListener;

    public interface ItemClickListener {
        void onItemClick(final ContactEntity contact);
    }

    @Override
    public Filter getFilter() {
        // A new Filter on each call; per android.widget.Filter, performFiltering runs on a worker
        // thread and publishResults on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                final FilterResults results = new FilterResults();
                String query = charSequence.toString();
                if (query.isEmpty()) {
                    // An empty query publishes mContactList itself as the result, not a copy.
                    results.values = mContactList;
                } else {
                    List<ContactEntity> filteredList = new ArrayList<>();
                    for (ContactEntity contact : mContactList) {
                        // Matching is a case-sensitive substring test: query "55" matches any
                        // phone text containing "55", and query "an" matches the name "Dana" but
                        // not "Ann".
                        String phone = String.valueOf(contact.contactData.getPhoneNumber().toString());
                        if (phone != null && !phone.isEmpty() && phone.contains(query)) {
                            filteredList.add(contact);
                        }
                        // The contains check keeps a contact that already matched on phone from
                        // being added a second time.
                        if (!filteredList.contains(contact) && contact.contactData.getName() != null && contact.contactData.getName().contains(query)) {
                            filteredList.add(contact);
                        }

                    }
                    results.values = filteredList;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because both branches of performFiltering store a
                // List<ContactEntity>.
                mFilteredList = (List<ContactEntity>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        if (mFilteredList == null) {
            return 0;
        }
        return mFilteredList.size();
    }

    public void initData(List<ContactEntity> contactList) {
        mContactList.clear();
        mContactList.addAll(contactList);
        mFilteredList.clear();
        mFilteredList.addAll(contactList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ContactViewHolder contactViewHolder = (ContactViewHolder)holder;
        contactViewHolder.nameTextView.setText(mFilteredList.get(position).contactData.getName());
        contactViewHolder.phoneTextView.setText(mFilteredList.get(position).contactData.getPhoneNumber().toString());
        // The flag is chosen by the phone number's region code.
        FlagImageLoader.loadFlag(mAPPContext, mFilteredList.get(position).contactData.getPhoneNumber().getRegionCode(), contactViewHolder.flagImageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // position is captured at bind time, so the tapped contact is read at that
                    // index from whatever mFilteredList holds when the click happens.
                    mItemClickListener.onItemClick(mFilteredList.get(position));
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mAPPContext).inflate(R.layout.dialog_contact_item, viewGroup, false);
        return new ContactViewHolder(view);
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTextView;
        private TextView phoneTextView;
        private ImageView flagImageView;

        public ContactViewHolder(View itemView) {
            super(itemView);
            flagImageView = (ImageView) itemView.findViewById(R.id.contact_flag);
            nameTextView = (TextView) itemView.findViewById(R.id.contact_name);
            phoneTextView = (TextView) itemView.findViewById(R.id.contact_phone);
        }
    }

    public ContactDialogListAdapter(@NonNull Context context) {
        mAPPContext = context;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
