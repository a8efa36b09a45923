/*
 * Shows a full-screen region list and a search list, and hands the tapped region to the caller's
 * listener. showDialog sets the current region code and the listener, then shows the dialog at
 * once. onCreateView builds both lists and sends the trimmed search text to the view model.
 * onViewCreated observes the view model's region list, search pattern, result list and selected
 * position: a new region list rebuilds the pick rows and reruns the search, and a new pattern
 * reruns the search, whose matches come back through the result list to the search adapter. Only
 * one list is visible at a time: the search list while a pattern is set, otherwise the pick list.
 */
package com.torneria.freecall.common.regionpicker;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.common.R;
import com.torneria.freecall.country.Country;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Full-screen region picker over RegionPickAdapter (the current region on top, then every region
 * sorted by RegionPickDialogViewModel) and RegionSearchAdapter (regions whose name or calling code
 * match the search text). A tap hands the region to the listener; the caller dismisses the dialog.
 */
public class RegionPickDialog extends DialogFragment {

    /**
     * Gets the region the user tapped.
     */
    public interface SlabInsertsYesterday {
        /**
         * Receives only non-null regions, from either list.
         */
        void onRegionClick(Country region);
    }

    /**
     * Code of the region placed in the top rows and highlighted, compared with Country.getCode;
     * only showDialog sets it.
     */
    private String regionCode;
    /**
     * Only showDialog sets this; a dialog without it closes itself in onCreate.
     */
    private SlabInsertsYesterday listener;
    /**
     * Obtained in onViewCreated, which runs after onCreateView, so the text watcher uses it only
     * once text can be typed.
     */
    private RegionPickDialogViewModel viewModel;
    private RegionPickAdapter pickAdapter;
    private RegionSearchAdapter searchAdapter;
    private RecyclerView pickList;
    private RecyclerView searchList;

    /**
     * Shows the picker at once with regionCode marked as the current region, and returns it.
     */
    public static RegionPickDialog showDialog(String regionCode, @NonNull FragmentActivity activity, SlabInsertsYesterday listener) {
        RegionPickDialog dialog = new RegionPickDialog();
        // Both fields are set before showNow, which runs the transaction at once, so onCreate
        // already sees the listener.
        dialog.regionCode = regionCode;
        dialog.listener = listener;
        dialog.showNow(activity.getSupportFragmentManager(), RegionPickDialog.class.getSimpleName());
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before the dialog is created, which is why it sits in onCreate and not later.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);
        // A picker that the system recreates has lost its caller's listener, so it closes; the
        // caller's region button opens a new one.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_region_pick, container, false);
        pickList = root.findViewById(R.id.region_pick_list);
        searchList = root.findViewById(R.id.region_search_list);
        EditText searchEdit = root.findViewById(R.id.region_search_edit);

        pickAdapter = new RegionPickAdapter(requireContext().getApplicationContext());
        searchAdapter = new RegionSearchAdapter(requireContext().getApplicationContext());
        pickList.setLayoutManager(new LinearLayoutManager(requireContext()));
        searchList.setLayoutManager(new LinearLayoutManager(requireContext()));
        pickList.setAdapter(pickAdapter);
        searchList.setAdapter(searchAdapter);
        // Taps in both lists go through onRegionClick, so the null and listener checks live in one
        // place.
        pickAdapter.setOnItemClickListener(new RegionPickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Country region) {
                onRegionClick(region);
            }
        });
        searchAdapter.setOnItemClickListener(new RegionSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Country region) {
                onRegionClick(region);
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so a pattern of only spaces counts as empty and brings back
                // the pick list.
                viewModel.setSearchPattern(s.toString().trim());
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment; the observers below are tied to the view's lifecycle and stop
        // when the view is destroyed.
        viewModel = ViewModelProviders.of(this).get(RegionPickDialogViewModel.class);
        viewModel.getRegionListLiveData().observe(getViewLifecycleOwner(), new Observer<List<Country>>() {
            @Override
            public void onChanged(List<Country> regions) {
                if (regions != null) {
                    showRegions(regions);
                    // The current pattern is searched again so the search list matches the new
                    // regions; a null pattern just keeps the pick list shown.
                    search(viewModel.getSearchPattern().getValue());
                }
            }
        });
        viewModel.getSearchPattern().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String pattern) {
                search(pattern);
            }
        });
        viewModel.getResultList().observe(getViewLifecycleOwner(), new Observer<List<Country>>() {
            @Override
            public void onChanged(List<Country> result) {
                searchAdapter.setData(result);
            }
        });
        viewModel.getSelectedPosition().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                // The position is the row index that showRegions computed, counted with the title
                // rows.
                pickAdapter.setHighliht(position);
            }
        });
    }

    /**
     * Rows: title, the current region, title, then every region. A null row is a title row.
     */
    private void showRegions(List<Country> regions) {
        List<Country> rows = new ArrayList<>();
        // The title row above the current region.
        rows.add(null);
        Country current = null;
        for (Country region : regions) {
            if (region != null && TextUtils.equals(region.getCode(), regionCode)) {
                current = region;
            }
        }
        if (current != null) {
            rows.add(current);
        }
        rows.add(null);
        // The number of top rows before the full list: 3 when the current region is found, 2 when
        // it is not.
        pickAdapter.setRecommendRegionSize(rows.size());
        int selected = -1;
        for (Country region : regions) {
            // For example, regions A, B, C with B current give the rows null, B, null, A, B, C;
            // B's row in the full list is at index 4, so 4 is selected, not its top row at index
            // 1.
            if (region == current && current != null) {
                selected = rows.size();
            }
            rows.add(region);
        }
        pickAdapter.setData(rows);
        // When no region matches regionCode, the selected position is left as it was.
        if (selected >= 0) {
            viewModel.setSelectedPosition(selected);
        }
    }

    /**
     * An empty pattern shows the full list; otherwise the regions whose name contains it (any
     * case) or whose calling code starts with it (a leading "+" ignored).
     */
    private void search(String pattern) {
        // The list is read straight from the view model; before any list has arrived this is null
        // and the pick list stays shown.
        List<Country> regions = viewModel.getRegionListLiveData().getValue();
        if (TextUtils.isEmpty(pattern) || regions == null) {
            searchList.setVisibility(View.GONE);
            pickList.setVisibility(View.VISIBLE);
            return;
        }
        // For "+86", lower is "+86" and code is "86", which matches calling codes that begin with
        // 86; for "+" alone, code is empty and only names are compared.
        String lower = pattern.toLowerCase(Locale.getDefault());
        String code = pattern.startsWith("+") ? pattern.substring(1) : pattern;
        List<Country> result = new ArrayList<>();
        for (Country region : regions) {
            if (region == null) {
                continue;
            }
            if ((region.getName() != null && region.getName().toLowerCase(Locale.getDefault()).contains(lower))
                    || (!code.isEmpty() && String.valueOf(region.getCallingCode()).startsWith(code))) {
                result.add(region);
            }
        }
        // The matches reach the search adapter through the result-list observer, not directly.
        viewModel.setResultList(result);
        pickList.setVisibility(View.GONE);
        searchList.setVisibility(View.VISIBLE);
    }

    private void onRegionClick(Country region) {
        // Null regions are dropped, and nothing happens when there is no listener.
        if (region != null && listener != null) {
            listener.onRegionClick(region);
        }
    }
}
