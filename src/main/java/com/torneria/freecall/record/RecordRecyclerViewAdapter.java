/*
 * Binds call records to list rows and filters them by search text. A tap on a row opens a detail
 * screen, a tap on the message area starts a call, and a long press deletes the record after
 * confirmation. setData stores the full list and resets the filtered list to it. A Filter from
 * getFilter replaces only the filtered list, and both counting and binding read only the filtered
 * list. When a row's shown name equals its full number, binding fetches the region's country name
 * asynchronously and uses a position tag to guard against recycled rows. The context must be a
 * FragmentActivity, because the delete and call paths cast it.
 */
package com.torneria.freecall.record;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;
import com.torneria.freecall.call.CallHelper;
import com.torneria.freecall.common.contact.ContactRepository;
import com.torneria.freecall.common.db.entity.CallRecordEntity;
import com.torneria.freecall.common.db.entity.ContactEntity;
import com.torneria.freecall.base.PickSpecialBaselines.FlagImageLoader;
import com.torneria.freecall.NibMinderDecoration.CallTimeFormatter;
import com.torneria.freecall.country.Country;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.torneria.freecall.record.helper.CallRecordHelper;
import com.torneria.freecall.record.detail.RecordDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class RecordRecyclerViewAdapter extends RecyclerView.Adapter<RecordRecyclerViewAdapter.RecordViewHolder> implements Filterable {
    private Context mContext;
    /**
     * Full list from setData and the source every filter pass searches. It is null until setData
     * runs.
     */
    private List<CallRecordEntity> mCallRecordList;
    /**
     * Rows actually shown. It is the same list object as mCallRecordList whenever no search text
     * is applied.
     */
    private List<CallRecordEntity> mFilteredList;
    /**
     * Holds the LiveData of the latest contact lookup. Each tap on a row overwrites it.
     */
    private LiveData mCallRecordDataLiveData;

    public RecordRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    class RecordViewHolder extends RecyclerView.ViewHolder {
        private TextView usernameTextView;
        private TextView phoneTextView;
        private TextView timeTextView;
        private ImageView avatarImageView;
        private ImageView flagImageView;
        private LinearLayout detailLinearLayout;
        private RelativeLayout messageRelativeLayout;

        RecordViewHolder(View itemView) {
            super(itemView);
            usernameTextView = (TextView) itemView.findViewById(R.id.username_record_textView);
            phoneTextView = (TextView) itemView.findViewById(R.id.phone_record_textView);
            timeTextView = (TextView) itemView.findViewById(R.id.time_record_textView);
            avatarImageView = (ImageView) itemView.findViewById(R.id.avatar_record_imageView);
            flagImageView = (ImageView) itemView.findViewById(R.id.flag_record_imageView);
            detailLinearLayout = (LinearLayout) itemView.findViewById(R.id.detail_record_linearLayout);
            messageRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.message_record_relativeLayout);
        }
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call, and RecordFragment calls this on every text change.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // constraint must be non-null. Filtering also needs setData to have run, because
                // the loop reads mCallRecordList.
                String strSearch = constraint.toString();
                List<CallRecordEntity> resultList;
                // An empty search returns the full list object itself, with no copy.
                if (strSearch.isEmpty()) {
                    resultList = mCallRecordList;
                } else {
                    List<CallRecordEntity> filteredList = new ArrayList<>();
                    for (CallRecordEntity item : mCallRecordList) {
                        // Matching is a case-sensitive substring test on the number's
                        // String.valueOf form. Example: searching "55" matches a phone number
                        // 15551234.
                        String callNumber = String.valueOf(item.phoneNumber);
                        if (callNumber != null && !callNumber.isEmpty() && callNumber.contains(strSearch)) {
                            filteredList.add(item);
                        }

                        // The contains checks add each record at most once. Example: searching
                        // "Ann" with userName "Anna" adds the record here, and continue skips the
                        // contactName test.
                        if (!filteredList.contains(item) && (item.userName != null && item.userName.contains(strSearch))) {
                            filteredList.add(item);
                            continue;
                        }

                        if (!filteredList.contains(item) && (item.contactName != null && item.contactName.contains(strSearch))) {
                            filteredList.add(item);
                        }
                    }

                    resultList = filteredList;

                }
                results.values = resultList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // This runs on the main thread and swaps only the shown list. The full list stays
                // untouched for the next search.
                mFilteredList = (List<CallRecordEntity>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // The count is zero until setData has supplied a list.
        if(mFilteredList == null) {
            return 0;
        }
        return mFilteredList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_record_recyclerview, parent, false);
        return new RecordViewHolder(view);
    }

    public void setData(List<CallRecordEntity> data) {
        this.mCallRecordList = data;
        this.mFilteredList = mCallRecordList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, final int position) {
        if(mFilteredList == null) {
            return;
        }

        final CallRecordEntity callRecordEntity = mFilteredList.get(position);
        if(callRecordEntity == null) {
            return;
        }
        String countryCode = callRecordEntity.regionCode;

        // The flag is chosen from the record's regionCode.
        FlagImageLoader.loadFlag(mContext, countryCode, holder.flagImageView);

        // A non-empty contactName wins over userName for the row title.
        if(!TextUtils.isEmpty(callRecordEntity.contactName)) {
            holder.usernameTextView.setText(callRecordEntity.contactName);
        } else {
            holder.usernameTextView.setText(callRecordEntity.userName);
        }

        // Statuses 3 and 5 are the ones the icon logic below treats as missed, and they get the
        // red title.
        if(callRecordEntity.callStatus == 3 || callRecordEntity.callStatus == 5) {
            holder.usernameTextView.setTextColor(mContext.getResources().getColor(R.color.tips_red));
        } else {
            holder.usernameTextView.setTextColor(mContext.getResources().getColor(R.color.torneria_message_text_color));
        }

        holder.timeTextView.setText(CallTimeFormatter.formatCallDate(callRecordEntity.callDate));
        if(callRecordEntity.callStatus == 3 || callRecordEntity.callStatus == 5) { // miss call
            holder.avatarImageView.setImageResource(R.mipmap.ic_call_in_miss);
        } else if(callRecordEntity.callStatus == 4) { //incoming call
            holder.avatarImageView.setImageResource(R.mipmap.ic_call_in);
        } else if(callRecordEntity.callStatus == 1) { //outgoing call
            holder.avatarImageView.setImageResource(R.mipmap.ic_outgoing_call);
        } else { // failed call
            holder.avatarImageView.setImageResource(R.mipmap.ic_call_out_fail);
        }

        // When the title is only the number, the second line shows the country name instead of
        // repeating the number.
        if(holder.usernameTextView.getText().toString().equals(callRecordEntity.getFullNumber().toString())) {
            // The tag records which position this holder is bound to. The async callback writes
            // only if the tag still equals the captured position. Example: if row 3's lookup
            // returns after the holder was rebound to row 10, the tag is 10 and the text is left
            // alone.
            holder.phoneTextView.setTag(position);
            // The second line is cleared so text from the holder's previous row does not show
            // while the lookup is pending.
            holder.phoneTextView.setText("");
            com.torneria.freecall.base.PickSpecialBaselines.RegionManager.NibMinderDecoration(mContext).DestGatherRecovery(callRecordEntity.regionCode, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<Country>() {
                @Override
                public void onTask(Task<Country> response) {
                    if (response != null) {
                        Country country = response.getResult();
                        if (country != null) {
                            if ((Integer) holder.phoneTextView.getTag() == position) {
                                holder.phoneTextView.setText(country.getName());
                            }
                        }
                    }
                }
            });

        } else {
            // -1 equals no position, so a lookup still pending from an earlier binding of this
            // holder cannot overwrite this number.
            holder.phoneTextView.setTag(-1);
            holder.phoneTextView.setText(callRecordEntity.getFullNumber().toString());
        }

        holder.detailLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, RecordDetailActivity.class);
                // The entity is passed under the shared RecordExtras key.
                intent.putExtra(RecordExtras.extraNameForCallRecord, callRecordEntity);
                ActivityLauncher.IoEnabledExposures(mContext, intent);
            }
        });

        holder.messageRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the message area places a call.
                tryToGetContactDatToCallLiveData(callRecordEntity);
            }
        });

        // The long press asks for confirmation first. Cancel does nothing, and OK deletes the
        // record through CallRecordViewModel.
        holder.messageRelativeLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new AlertDialog.Builder(mContext).setMessage(R.string.confirm_delete_call_record).
                                setNegativeButton(android.R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                    }
                                }).
                                setPositiveButton(android.R.string.ok,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int which) {
                                                // mContext is cast to FragmentActivity, and the
                                                // ViewModel comes from the activity's scope. The
                                                // deletion runs later on the background executor.
                                                androidx.lifecycle.ViewModelProviders.of((FragmentActivity) mContext).get(CallRecordViewModel.class).deleteCallRecord(callRecordEntity);
                                            }
                                        }).
                                create().show();
                // Returning true consumes the long press, so the message area's click listener
                // does not also fire.
                return  true;
            }
        });
    }

    /**
     * Looks up contacts by the record's number and contact name. On the first emission it starts
     * the call flow with the record carrying the first contact's name, or an empty name when none
     * is found. Each call adds its own observer.
     */
    private void tryToGetContactDatToCallLiveData(CallRecordEntity callRecordEntity) {
        try {
            mCallRecordDataLiveData = ContactRepository.listContacts(callRecordEntity.phoneNumber, callRecordEntity.contactName);
            final LiveData liveData = mCallRecordDataLiveData;
            // The activity is the lifecycle owner here. If mContext is not a LifecycleOwner, the
            // cast throws and the outer catch prints it.
            liveData.observe((LifecycleOwner)mContext, new Observer<List<ContactEntity>>() {
                @Override
                public void onChanged(List<ContactEntity> contactEntities) {
                    // The empty string is what withContactName receives when no contact matches.
                    String callNumber = "";
                    if(contactEntities != null && contactEntities.size() > 0) {
                        ContactEntity contactEntity = contactEntities.get(0);
                        // Only the first match is used, even when the lookup returns several
                        // contacts.
                        callNumber = contactEntity.contactData.getName();
                    }
                    CallHelper.startCallFlow((FragmentActivity) mContext, callRecordEntity.withContactName(callNumber));
                    try{
                        // The local holds the LiveData this observer was added to, so the observer
                        // is removed after the first emission.
                        if (liveData != null) {
                            liveData.removeObserver(this);
                    }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch(Exception e) {
            // This catch covers only failures while starting the lookup or registering the
            // observer. Exceptions raised later inside onChanged do not reach it.
            e.printStackTrace();
        }
    }
}
