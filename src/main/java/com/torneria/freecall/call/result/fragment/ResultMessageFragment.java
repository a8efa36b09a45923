/*
 * Fills the result summary in onViewCreated from the Callee and CallingInfo parcelables stored in
 * the arguments under the CallHelper keys. The region name arrives later through a RegionManager
 * task callback, so binding is a field that onDestroyView clears and the callback checks. The
 * call-back button hands the same Callee to CallHelper.startCallFlow, and the add-contact button
 * opens AddContactActivity with the callee's number.
 */
package com.torneria.freecall.call.result.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torneria.freecall.R;
import com.torneria.freecall.base.PickSpecialBaselines.FlagImageLoader;
import com.torneria.freecall.call.CallHelper;
import com.torneria.freecall.call.CallingInfo;
import com.torneria.freecall.common.call.Callee;
import com.torneria.freecall.contact.AddContactActivity;
import com.torneria.freecall.contact.ContactKeys;
import com.torneria.freecall.country.Country;
import com.torneria.freecall.databinding.FragmentResultMessageBinding;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;

/**
 * The call summary on the result screen: who was called, the region, the call type, the duration
 * and the credits spent, with a button to call back.
 */
public class ResultMessageFragment extends Fragment {
    private FragmentResultMessageBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentResultMessageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        final Callee callee = args == null ? null : (Callee) args.getParcelable(CallHelper.EXTRA_CALLEE);
        CallingInfo callingInfo = args == null ? null : (CallingInfo) args.getParcelable(CallHelper.EXTRA_CALLING_INFO);
        // Without a callee and its number the views stay as the layout has them and no buttons are
        // wired.
        if (callee == null || callee.contact == null || callee.contact.phoneNumber == null) {
            return;
        }
        // The shown name falls back in order: the contact name, then the callee info's nickname,
        // then the raw number; country code 49 and national number 301234567 give "+49 301234567".
        String name = callee.contact.name;
        if (TextUtils.isEmpty(name) && callee.info != null) {
            name = callee.info.getNickname();
        }
        if (TextUtils.isEmpty(name)) {
            name = "+" + callee.contact.phoneNumber.getCountryCode() + " " + callee.contact.phoneNumber.getNationalNumber();
        }
        binding.nameCallResultTextView.setText(name);
        // The call type is always shown as outgoing.
        binding.tvCallDetailType.setText(R.string.activity_call_result_out);

        String regionCode = callee.contact.phoneNumber.getRegionCode();
        // The flag and the region name both need a region code; with none, both stay as the layout
        // has them.
        if (!TextUtils.isEmpty(regionCode)) {
            FlagImageLoader.loadFlag(requireContext(), regionCode, binding.ivCallDetailRegion);
            com.torneria.freecall.base.PickSpecialBaselines.RegionManager.NibMinderDecoration(requireContext())
                    .DestGatherRecovery(regionCode, new TaskCallback<Country>() {
                        @Override
                        public void onTask(@NonNull Task<Country> task) {
                            // The binding check covers a callback that arrives after
                            // onDestroyView; a failed or empty lookup leaves the name unset.
                            if (binding != null && task.isSuccessful() && task.getResult() != null) {
                                binding.tvCallDetailRegionName.setText(task.getResult().getName());
                            }
                        }
                    });
        }

        // Duration and cost are shown only when calling info was passed.
        if (callingInfo != null) {
            // The duration is split into minutes and seconds: 125 gives 2 and 5.
            binding.dateCallDetailCallDuration.setText(getString(R.string.activity_call_result_duration,
                    (int) (callingInfo.duration / 60), (int) (callingInfo.duration % 60)));
            binding.pointCallResultTextView.setText(getString(R.string.activity_call_result_spend,
                    String.valueOf(callingInfo.cost)));
        }

        binding.callContactCallResultImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    // Calls the same callee again through the normal start-call flow; nothing
                    // happens when the fragment is detached.
                    CallHelper.startCallFlow(getActivity(), callee);
                }
            }
        });
        // As on a call record's detail: the new-contact screen, prefilled with the region, number and name.
        binding.addContactCallResultImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), AddContactActivity.class);
                intent.putExtra(ContactKeys.REGION_CODE, callee.contact.phoneNumber.getRegionCode());
                intent.putExtra(ContactKeys.NATIONAL_NUMBER, callee.contact.phoneNumber.getNationalNumber());
                intent.putExtra(ContactKeys.CONTACT_NAME, callee.contact.name);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that neither the fragment nor a pending region callback holds views once the
        // view is gone.
        binding = null;
    }
}
