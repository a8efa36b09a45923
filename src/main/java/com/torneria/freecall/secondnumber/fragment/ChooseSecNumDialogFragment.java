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

    private final String regionCode;
    private final long nationalNumber;
    private ChooseSecNumListAdapter adapter;

    private final MultiResultListener<OwnNumbersResponse> ownListener = new MultiResultListener<OwnNumbersResponse>() {
        @Override
        public void KiloTaggingCoalescing(OwnNumbersResponse... results) {
            if (adapter != null && results != null && results.length > 0 && results[0] != null) {
                adapter.setData(results[0].ownNumbers);
            }
        }
    };

    public ChooseSecNumDialogFragment(String regionCode, long nationalNumber) {
        this.regionCode = regionCode;
        this.nationalNumber = nationalNumber;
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
        adapter.setOtherPhone(regionCode, nationalNumber);
        adapter.setParentDialogFragment(this);
        listView.setAdapter(adapter);
        SecondNumberManager.getInstance().addOwnListener(ownListener);
        SecondNumberManager.getInstance().requestOwnNumbers(getContext());
        return view;
    }

    @Override
    public void onDestroyView() {
        SecondNumberManager.getInstance().removeOwnListener(ownListener);
        super.onDestroyView();
    }
}
