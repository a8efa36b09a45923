/*
 * Shows a searchable list of call records, either all records or the missed-only query, with an
 * empty-state view and a banner ad. The mode is read from the arguments in onCreateView, before
 * either onViewCreated or onActivityCreated uses it. onActivityCreated first finds the views, then
 * wires the search events, then observes the ViewModel's LiveData. Each list emitted hides the
 * loading layout and either shows the empty view for the current mode or hands the list to the
 * adapter. Each change to the search text is passed to the adapter's Filter.
 */
package com.torneria.freecall.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.torneria.freecall.base.base.BaseFragment;
import com.torneria.freecall.call.CallHelper;
import com.torneria.freecall.common.db.entity.CallRecordEntity;
import com.torneria.freecall.common.ui.widget.LoadingLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class RecordFragment extends BaseFragment {

    private RecyclerView recordRecyclerView;
    private RecordRecyclerViewAdapter adapter;
    private ImageView cancelImageView;
    private EditText searchEditText;
    private LoadingLayout loadingLayout;
    private LinearLayout noRecordLinearLayout;
    private LinearLayout noMissLinearLayout;
    private InputMethodManager inputMethodManager;
    private CallRecordViewModel viewModel;
    /**
     * Key in the arguments Bundle written by the Boolean constructor and read in onCreateView.
     */
    private static final String ARG_MISSED_ONLY = "missed_only";
    /**
     * Stays false when there are no arguments, so a fragment built with the no-argument
     * constructor shows all records.
     */
    private boolean missedOnly;

    public RecordFragment() {}

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must come first, because initEvent and observeCallRecords dereference the views
        // and the adapter that it assigns.
        initView(getView());
        initEvent();
        observeCallRecords();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to CallHelper whatever the resultCode; the request code
        // decides there whether it is a contact pick.
        CallHelper.handleContactPickResult(getActivity(), requestCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // A missing Bundle or a missing key both give false, which means the full list.
        missedOnly = getArguments() != null && getArguments().getBoolean(ARG_MISSED_ONLY);
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_record, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume makes the field unfocusable, so the keyboard does not open by itself. The
        // field becomes focusable again only through the click listener set in initEvent.
        if(searchEditText != null) {
            searchEditText.setFocusable(false);
            searchEditText.clearFocus();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // missedOnly is already set here, because onCreateView runs before onViewCreated.
        initAdView();
    }

    private void initEvent() {
        cancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with an empty sequence. That restores the
                // adapter's full list and hides this icon.
                searchEditText.setText("");
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke starts a new filter pass. The Filter computes the result off the
                // main thread and publishes it back on it.
                adapter.getFilter().filter(s);
                // The clear icon is visible only while there is search text.
                if (s.length() == 0) {
                    cancelImageView.setVisibility(View.GONE);
                } else {
                    cancelImageView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // getActivity() is non-null here, because this runs from onActivityCreated.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditText.setFocusable(true);
                searchEditText.setFocusableInTouchMode(true);
                searchEditText.requestFocus();
                searchEditText.findFocus();
                // SHOW_FORCED opens the keyboard even though the focus came from code rather than
                // a touch.
                inputMethodManager.showSoftInput(searchEditText, InputMethodManager.SHOW_FORCED);

            }
        });
    }

    private void initView(View view) {
        recordRecyclerView = (RecyclerView) view.findViewById(R.id.record_record_recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recordRecyclerView.setLayoutManager(linearLayoutManager);
        cancelImageView = (ImageView) view.findViewById(R.id.cancel_record_imageView);
        searchEditText = (EditText) view.findViewById(R.id.search_record_editText);
        loadingLayout = (LoadingLayout) view.findViewById(R.id.record_loading_view);
        // The adapter is given the activity, not the fragment. It later casts that context to
        // FragmentActivity and LifecycleOwner for deletes and contact lookups.
        adapter = new RecordRecyclerViewAdapter(getActivity());
        recordRecyclerView.setAdapter(adapter);
        noRecordLinearLayout = (LinearLayout) view.findViewById(R.id.no_record_record_linearLayout);
        noMissLinearLayout = (LinearLayout) view.findViewById(R.id.no_record_miss_linearLayout);
    }

    /**
     * The mode is kept in the arguments and read into missedOnly when the view is made, so a
     * fragment that the system recreates with the no-argument constructor keeps it. A null Boolean
     * here throws NullPointerException on unboxing.
     */
    public RecordFragment(Boolean missedOnly) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_MISSED_ONLY, missedOnly);
        setArguments(args);
    }

    private void observeCallRecords() {
        // This instance is scoped to the fragment. The adapter's delete path gets a separate
        // instance scoped to the activity, and both take their DAO from
        // DatabaseManager.getInstance().
        viewModel = ViewModelProviders.of(this).get(CallRecordViewModel.class);
        LiveData<List<CallRecordEntity>> entityLiveData;
        // The query is chosen once. Showing the other mode takes a new fragment with different
        // arguments.
        if (missedOnly) {
            entityLiveData = viewModel.getMissedCallRecords();
        } else {
            entityLiveData = viewModel.getAllCallRecords();
        }

        entityLiveData.observe(this, new Observer<List<CallRecordEntity>>() {
            @Override
            public void onChanged(List<CallRecordEntity> callRecordEntities) {
                // A null emission changes nothing, so the loading layout stays visible until a
                // non-null list arrives.
                if (callRecordEntities == null) {
                    return;
                }
                // An empty list is not passed to setData. The adapter keeps its previous rows, and
                // the RecyclerView is hidden instead. Example: with missedOnly true, only
                // noMissLinearLayout becomes visible.
                if (callRecordEntities.size() == 0) {
                    if (missedOnly) {
                        noMissLinearLayout.setVisibility(View.VISIBLE);
                        noRecordLinearLayout.setVisibility(View.GONE);
                    } else {
                        noMissLinearLayout.setVisibility(View.GONE);
                        noRecordLinearLayout.setVisibility(View.VISIBLE);
                    }
                    recordRecyclerView.setVisibility(View.GONE);
                    hideLoading();
                    return;
                }

                noRecordLinearLayout.setVisibility(View.GONE);
                noMissLinearLayout.setVisibility(View.GONE);
                recordRecyclerView.setVisibility(View.VISIBLE);
                hideLoading();
                // setData resets the adapter's filtered list to the whole list. Any search text
                // already typed is not applied again until the text changes.
                adapter.setData(callRecordEntities);
            }
        });
    }

    private void initAdView() {
        View view = getView().findViewById(R.id.adView_container);

        // The ad container is hidden in missed-only mode, so an ad loads only in the full-list
        // mode.
        if(missedOnly) {
            // admob view
            view.setVisibility(View.GONE);
        } else {
            // Any Throwable from building or loading the ad is printed and swallowed, so the list
            // still works if ads fail.
            try {
                AdView adView = getView().findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Nothing in this class makes the loading layout visible again once it has been hidden.
     */
    private void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }
}
