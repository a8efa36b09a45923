/*
 * Builds the contact tab once per view: onCreateView wires the list, the side bar and the
 * empty-view button, and onViewCreated loads the banner ad and observes the contact loader. Each
 * loader result replaces the adapter data and refills the shared letter list, which the side bar
 * then searches to find where to scroll. A row tap turns the contact into a new ContactEntity and
 * hands it to CallHelper.
 */
package com.torneria.freecall.contact.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bribeza.base.base.BaseActivity;
import com.google.android.gms.ads.AdRequest;
import com.torneria.freecall.base.base.BaseFragment;
import com.bribeza.base.network.LoadableResult;
import com.torneria.freecall.call.CallHelper;
import com.torneria.freecall.call.NibMinderDecoration.SystemContactRepository;
import com.torneria.freecall.common.contact.ContactData;
import com.torneria.freecall.common.db.entity.ContactEntity;
import com.torneria.freecall.common.db.entity.SystemContactEntity;
import com.torneria.freecall.contact.AddContactActivity;
import com.torneria.freecall.contact.ContactIndexHelper;
import com.torneria.freecall.contact.adapter.ContactSystemListAdapter;
import com.torneria.freecall.contact.widget.YoloWaveSideBar;
import com.torneria.freecall.databinding.FragmentContactFavBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's contact tab: the device contacts (read once from the contacts provider into
 * the local table by SystemContactRepository, then served from it) as an A-Z list with a side
 * index bar. A row calls the contact, its arrow opens ContactSystemDetailActivity; with no
 * contacts the empty view offers AddContactActivity.
 */
public class ContactFragment extends BaseFragment {

    private FragmentContactFavBinding binding;
    private ContactSystemListAdapter adapter;
    /**
     * Shared by the loader observer, which clears and refills it on every result, and by the
     * side-bar listener, which looks letters up in it.
     */
    private final List<String> indexes = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentContactFavBinding.inflate(inflater, container, false);
        adapter = new ContactSystemListAdapter(requireContext().getApplicationContext());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        binding.contactList.setLayoutManager(layoutManager);
        binding.contactList.setAdapter(adapter);
        adapter.setOnItemClickListener(new ContactSystemListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SystemContactEntity contact) {
                // Ignores rows without contact data, and taps after the fragment has left its
                // activity, since the call needs both.
                if (contact.contactData == null || getActivity() == null) {
                    return;
                }
                // The call helper takes a ContactEntity, so a fresh one is built that carries only
                // the name and the number.
                ContactEntity entity = new ContactEntity();
                entity.contactData = new ContactData(contact.contactData.getName(), contact.contactData.getPhoneNumber());
                CallHelper.callContactEntity(getActivity(), entity);
            }
        });
        binding.sideBar.setOnSelectIndexItemListener(new YoloWaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String letter) {
                // A letter's place in indexes is used directly as the list position; a letter with
                // no contacts gives -1, and the touch is ignored.
                int position = indexes.indexOf(letter);
                if (position >= 0) {
                    // Offset 0 puts the section's first row at the top of the list.
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        binding.tvContactAddFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(v.getContext(), AddContactActivity.class));
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Any failure while loading the ad is only printed, so it cannot stop the tab from
            // showing.
            binding.adView.loadAd(new AdRequest.Builder().build());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The loader needs a BaseActivity; under any other host nothing is loaded, and neither
        // visibility below is set.
        if (!(getActivity() instanceof BaseActivity)) {
            return;
        }
        // Observed with the view's lifecycle, so the observer is removed when the view is
        // destroyed.
        SystemContactRepository.loadSystemContactsIfNeeded((BaseActivity) getActivity()).observe(getViewLifecycleOwner(),
                new Observer<LoadableResult<List<SystemContactEntity>>>() {
                    @Override
                    public void onChanged(LoadableResult<List<SystemContactEntity>> result) {
                        // A failed or null result counts as an empty list, which shows the empty
                        // view instead of the list.
                        List<SystemContactEntity> contacts = result.isSuccessful() && result.getResult() != null
                                ? result.getResult() : new ArrayList<SystemContactEntity>();
                        indexes.clear();
                        indexes.addAll(ContactIndexHelper.getContactIndexes(contacts));
                        adapter.initData(contacts, indexes);
                        // Exactly one of the empty view and the list is visible after each result.
                        binding.llContactEmpty.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
                        binding.contactList.setVisibility(contacts.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                });
    }
}
