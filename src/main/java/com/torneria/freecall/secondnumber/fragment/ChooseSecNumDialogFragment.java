/*
 * Shows a dialog listing the user's own second numbers so one can be chosen for a conversation
 * with another number. The other party's region code and national number travel in the arguments
 * and are handed to the list adapter, together with this dialog as the adapter's parent. The list
 * fills when SecondNumberManager delivers owned numbers to the listener added in onCreateView.
 * onDestroyView removes that listener again, so each view adds and removes it exactly once.
 */
package com.torneria.freecall.secondnumber.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener;
import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.BaseDialogFragment;
import com.torneria.freecall.secondnumber.SecondNumberManager;
import com.torneria.freecall.secondnumber.adapter.ChooseSecNumListAdapter;
import com.torneria.freecall.secondnumber.bean.OwnNumbersResponse;

/**
 * Dialog listing the user's own second numbers (fetched through SecondNumberManager) so one can be
 * picked as the sender of a new chat to the given region code and national number.
 */
public class ChooseSecNumDialogFragment extends BaseDialogFragment {

    /**
     * Keys written by the two-argument constructor and read back in onCreateView.
     */
    private static final String ARG_REGION_CODE = "region_code";
    private static final String ARG_NATIONAL_NUMBER = "national_number";
    /**
     * Created in onCreateView and still null before that; the listener checks for this.
     */
    private ChooseSecNumListAdapter adapter;

    /**
     * Uses only the first result. No results, a null first result, or a missing adapter leave the
     * list as it was.
     */
    private final MultiResultListener<OwnNumbersResponse> ownListener = new MultiResultListener<OwnNumbersResponse>() {
        @Override
        public void KiloTaggingCoalescing(OwnNumbersResponse... results) {
            if (adapter != null && results != null && results.length > 0 && results[0] != null) {
                adapter.setData(results[0].ownNumbers);
            }
        }
    };

    /**
     * Needed so the system can recreate the dialog; it sets no arguments, and onCreateView's
     * requireArguments throws when none were set.
     */
    public ChooseSecNumDialogFragment() {
    }

    /**
     * The number is kept in the arguments, so a dialog that the system recreates shows it again.
     */
    public ChooseSecNumDialogFragment(String regionCode, long nationalNumber) {
        Bundle args = new Bundle();
        args.putString(ARG_REGION_CODE, regionCode);
        args.putLong(ARG_NATIONAL_NUMBER, nationalNumber);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_display_caller_number, container, false);
        view.findViewById(R.id.display_caller_id_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView listView = view.findViewById(R.id.display_caller_id_number_list_view);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChooseSecNumListAdapter(getContext());
        // getLong gives 0 if the key is absent.
        adapter.setOtherPhone(requireArguments().getString(ARG_REGION_CODE), requireArguments().getLong(ARG_NATIONAL_NUMBER));
        adapter.setParentDialogFragment(this);
        listView.setAdapter(adapter);
        // The listener is registered before the request on the next line is made.
        SecondNumberManager.getInstance().addOwnListener(ownListener);
        SecondNumberManager.getInstance().requestOwnNumbers(getContext());
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes the listener before the view goes, so later results do not reach an adapter
        // whose view is destroyed.
        SecondNumberManager.getInstance().removeOwnListener(ownListener);
        super.onDestroyView();
    }
}
