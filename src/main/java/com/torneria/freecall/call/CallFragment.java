/*
 * Hosts the call tab: onCreateView inflates the main layout and the dial pad into its container,
 * and onViewCreated fills the history pager, wires the dial keys, the call entry and the dial
 * button, and subscribes to the dial pad ViewModel. Dialing goes from CallNumberInputHelper to a
 * background parse into a PhoneNumber, then back on the main thread into CallHelper.startCallFlow.
 * All these steps share the binding, dialPad and inputHelper fields, and the two bindings exist
 * only between onCreateView and onDestroyView.
 */
package com.torneria.freecall.call;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.MainHandlerHolder;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ThenCiphersStretching;
import com.torneria.freecall.base.base.BaseFragment;
import com.torneria.freecall.call.vm.CallFragmentViewModel;
import com.torneria.freecall.call.vm.DialPadVisibilityVM;
import com.torneria.freecall.country.Country;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.torneria.freecall.common.call.Callee;
import com.torneria.freecall.common.contact.ContactData;
import com.torneria.freecall.core.IoEnabledExposures.PreferenceKeys;
import com.torneria.freecall.core.utils.NibMinderDecoration_2;
import com.torneria.freecall.databinding.FragmentCallBinding;
import com.torneria.freecall.databinding.FragmentDialPadBinding;
import com.torneria.freecall.message.adapter.CallNumberInputHelper;
import com.torneria.freecall.record.RecordFragment;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The call tab: the call history (all and missed) in a pager, and the dial pad, which the dial
 * button shows or hides. A dialed number is validated by CallNumberInputHelper and then goes
 * through the start-call flow (registration, own number, call confirm).
 */
public class CallFragment extends BaseFragment {
    private FragmentCallBinding binding;
    private FragmentDialPadBinding dialPad;
    private CallNumberInputHelper inputHelper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentCallBinding.inflate(inflater, container, false);
        // The dial pad is attached straight into callDialPadContainer (attachToRoot true), so
        // showing or hiding that container shows or hides the whole dial pad.
        dialPad = FragmentDialPadBinding.inflate(inflater, binding.callDialPadContainer, true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page order must match the titles below: the first RecordFragment is the "all" tab
        // and the second, built with true, is the "missed" tab.
        List<Fragment> pages = new ArrayList<Fragment>(Arrays.asList(new RecordFragment(false), new RecordFragment(true)));
        List<String> titles = Arrays.asList(getString(R.string.fragment_call_tab_all), getString(R.string.fragment_call_tab_missed));
        // The child fragment manager is used so the record pages belong to this fragment and go
        // with it.
        binding.callViewpager.setAdapter(new CallFragmentPager(getChildFragmentManager(), pages, titles));
        binding.callTablayout.setupWithViewPager(binding.callViewpager);

        // The helper works on the dial pad's root view; it must exist before dial() or
        // onActivityResult use it.
        inputHelper = new CallNumberInputHelper(this, dialPad.getRoot());
        dialPad.callDialPadView.setOnDialKeyListener(new com.torneria.freecall.call.widget.DialPadView.OnDialKeyListener() {
            @Override
            public void onDialKey(String key) {
                dialPad.numberInputView.input(key);
                // The key tone plays unless the user turned the preference off; with nothing
                // stored it defaults to on.
                if (StorageFacade.getBoolean(PreferenceKeys.DIAL_KEYBOARD_TONE_SWITCH, true)) {
                    NibMinderDecoration_2.getInstance().playTone(key);
                }
            }
        });
        dialPad.enterCallLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dial();
            }
        });
        binding.callDialBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the pad: a visible pad is hidden with GONE, and a hidden or invisible
                // one is shown.
                boolean show = binding.callDialPadContainer.getVisibility() != View.VISIBLE;
                binding.callDialPadContainer.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
        observeDialPadRequests();
    }

    /**
     * The call confirm dialog's edit button sends the dial pad's visibility and the region and
     * number back through DialPadManager; DialPadVisibilityVM hands them to this screen.
     */
    private void observeDialPadRequests() {
        // The ViewModel is scoped to this fragment, so only requests posted on this fragment's
        // instance arrive here.
        DialPadVisibilityVM dialPadVM = ViewModelProviders.of(this).get(DialPadVisibilityVM.class);
        // Both observers use the view lifecycle, so they stop at onDestroyView, when the bindings
        // become null.
        dialPadVM.getVisibilityLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                binding.callDialPadContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
        dialPadVM.getDialNumberChangeLiveData().observe(getViewLifecycleOwner(), new Observer<android.util.Pair<Country, String>>() {
            @Override
            public void onChanged(android.util.Pair<Country, String> dialNumber) {
                // The region goes to CallFragmentViewModel and the number into the dial pad's
                // field, so the pad reopens with what the confirm dialog showed.
                ViewModelProviders.of(CallFragment.this).get(CallFragmentViewModel.class).setCurrentRegion(dialNumber.first);
                ((android.widget.EditText) dialPad.numberInputView.findViewById(R.id.et_number_input_view)).setText(dialNumber.second);
            }
        });
    }

    /**
     * The helper hands back the validated number in E.164 form; it is parsed off the main thread
     * and dialed through CallHelper.startCallFlow.
     */
    private void dial() {
        inputHelper.dial(new com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<Object>() {
            @Override
            public void KiloTaggingCoalescing(final Object... results) {
                // Nothing happens when the helper returns no number or the fragment is already
                // detached.
                if (results == null || results.length == 0 || results[0] == null || getContext() == null) {
                    return;
                }
                // The application context is taken on the main thread, so the background task
                // holds no reference to the activity's context.
                final android.content.Context context = getContext().getApplicationContext();
                ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The parse runs on the executor from ThenCiphersStretching rather than on
                        // the main thread; results[0] is turned into text with String.valueOf.
                        final PhoneNumber phoneNumber = com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.PickSpecialBaselines(context, String.valueOf(results[0]));
                        MainHandlerHolder.KiloTaggingCoalescing().post(new Runnable() {
                            @Override
                            public void run() {
                                // Back on the main thread the activity is checked again, because
                                // the fragment may have left it or it may be finishing while the
                                // parse ran.
                                FragmentActivity activity = getActivity();
                                if (activity == null || activity.isFinishing()) {
                                    return;
                                }
                                Callee callee = new Callee();
                                // The new Callee's contact holds only the parsed number, with null
                                // as the first ContactData argument.
                                callee.contact = new ContactData(null, phoneNumber);
                                CallHelper.startCallFlow(activity, callee);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * The dial pad's add-contact button picks a phone contact for this fragment; the picked number
     * and its region fill the dial pad.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick brings no data and is ignored, as is a result that arrives before
        // onViewCreated has created the helper.
        if (data == null || inputHelper == null) {
            return;
        }
        // ContactLookupHelper checks the request code and loads the contact, and the callback
        // checks inputHelper again before it fills the pad.
        com.torneria.freecall.call.NibMinderDecoration.ContactLookupHelper.handlePickResult(getContext(), requestCode, data,
                new com.torneria.freecall.call.NibMinderDecoration.ContactLookupHelper.ContactCallback() {
                    @Override
                    public void onContactLoaded(@NonNull ContactData contactData) {
                        if (inputHelper != null) {
                            inputHelper.fillFromContact(contactData);
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bindings are cleared so the fragment keeps no views once its view is destroyed; the
        // fragment itself can outlive its view while it is on the back stack.
        binding = null;
        dialPad = null;
    }
}
