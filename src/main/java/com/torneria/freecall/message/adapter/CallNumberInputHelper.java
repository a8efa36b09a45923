/*
 * Wires the dial screen's number field, region selector and add-to-contacts button to
 * CallFragmentViewModel, whose current-region LiveData feeds the region view. The constructor
 * observes that LiveData, then binds the views and loads the start region: the code saved under
 * "sp_key_call_user_select_region_code" if present, else the one RegionManager yields. Picking a
 * region saves its code, pushes it to the view model and closes the dialog. dial validates the
 * digits, resolves the region and number asynchronously, refuses the user's own number and only
 * then hands an E.164 string to its callback.
 */
package com.torneria.freecall.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.NibMinderDecoration.PhoneNumberFormatter;
import com.torneria.freecall.R;
import com.torneria.freecall.country.Country;
import com.bribeza.base.base.BaseActivity;
import com.torneria.freecall.base.base.BaseFragment;
import com.torneria.freecall.call.NibMinderDecoration.ContactLookupHelper;
import com.torneria.freecall.call.vm.CallFragmentViewModel;
import com.torneria.freecall.call.widget.DialRegionView;
import com.torneria.freecall.common.call.Callee;
import com.torneria.freecall.common.contact.ContactData;
import com.torneria.freecall.common.regionpicker.RegionPickDialog;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.torneria.freecall.contact.ContactDialogFragment;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskConstants;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;

import java.util.regex.Pattern;

/**
 * Drives the number input, region picker and add-to-contacts button of the dial screen.
 */

public class CallNumberInputHelper implements RegionPickDialog.SlabInsertsYesterday,
        ContactDialogFragment.ContactSelectedListener {
    /**
     * Serves as lifecycle owner for the region observer and as the source of the activity used for
     * dialing and contact picking.
     */
    private BaseFragment baseFragment;

    /**
     * Stays null when the view's context is not both a FragmentActivity and a LifecycleOwner; each
     * use checks for null, and the region picker then falls back to "IN".
     */
    private CallFragmentViewModel callViewModel;
    private DialRegionView regionCodeView;

    private LinearLayout addToContactsBtn;

    private EditText numberInput;

    /**
     * Kept only so onRegionClick can dismiss the picker it opened; null until the region view is
     * first clicked.
     */
    private RegionPickDialog regionPickDialog;

    private View rootView;


    public CallNumberInputHelper(BaseFragment baseFragment, View rootView) {
        this.baseFragment = baseFragment;
        this.rootView = rootView;
        // The view model must be obtained before initViews, because the region callbacks started
        // there push their result only when callViewModel is non-null.
        observeCurrentRegion();
        initViews();
    }

    private void observeCurrentRegion() {
        if (!(FragmentActivity.class.isInstance(getContext())
                && LifecycleOwner.class.isInstance(getContext()))) {
            return;
        }
        // The view model is scoped to baseFragment, so the fragment and this helper share the same
        // current-region LiveData.
        callViewModel = ViewModelProviders.of(baseFragment).get(CallFragmentViewModel.class);

        callViewModel.getCurrentRegionAsLiveData()
                .observe(baseFragment,
                        new Observer<Country>() {
                            @Override
                            public void onChanged(@Nullable final Country currentRegion) {

                                // Null values are ignored, so the region view keeps the last
                                // region it showed.
                                if (currentRegion == null) {
                                    return;
                                }
                                regionCodeView.setRegion(currentRegion);
                            }
                        });
    }

    private boolean isNumericInput() {
        String string = numberInput.getText().toString();
        // The whole text must match [0-9]*, so "0123" passes while "+91 123" or "12-3" fail; an
        // empty string also matches, which is why dial checks emptiness first.
        return Pattern.compile("[0-9]*").matcher(string).matches();
    }

    private void initViews() {
        regionCodeView = (DialRegionView) rootView.findViewById(R.id.region_code_view);
        numberInput = (EditText) rootView.findViewById(R.id.et_number_input_view);
        addToContactsBtn = (LinearLayout) rootView.findViewById(R.id.add_to_contacts_btn);
        regionCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker preselected on the view model's current region code, or "IN"
                // when there is no view model or no region yet; the choice comes back through
                // onRegionClick.
                regionPickDialog = RegionPickDialog.showDialog(
                        callViewModel == null || callViewModel.getCurrentRegionAsLiveData().getValue()
                                == null ? "IN" : callViewModel.getCurrentRegionAsLiveData().getValue().getCode(),
                        (FragmentActivity)getContext(),
                        CallNumberInputHelper.this);
            }
        });

        addToContactsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactLookupHelper.requestContactsPermissionAndPick(
                        (BaseActivity) CallNumberInputHelper.this.baseFragment.getActivity(),
                        CallNumberInputHelper.this.baseFragment);
            }
        });

        // A region picked earlier, stored by onRegionClick, takes precedence over the default
        // region from RegionManager.
        String region = StorageFacade.getString("sp_key_call_user_select_region_code", null);


        if (TextUtils.isEmpty(region)) {
            // No saved code, so RegionManager's ChewaSymbolsDependency supplies the region, pushed
            // to the view model only when the task succeeds.
            com.torneria.freecall.base.PickSpecialBaselines.RegionManager.NibMinderDecoration(getContext()).ChewaSymbolsDependency(
                    new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<Country>() {
                        @Override
                        public void onTask(@NonNull Task<Country> task) {
                            if (task.isSuccessful() && callViewModel != null) {
                                callViewModel.setCurrentRegion(task.getResult());
                            }
                        }
                    });
        } else {
            // The saved code is resolved to a Country through DestGatherRecovery; the view model
            // then updates, and the observer copies it into regionCodeView.
            com.torneria.freecall.base.PickSpecialBaselines.RegionManager.NibMinderDecoration(getContext()).DestGatherRecovery(region, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<Country>() {
                @Override
                public void onTask(@NonNull Task<Country> task) {
                    if (task.isSuccessful() && callViewModel != null) {
                        callViewModel.setCurrentRegion(task.getResult());
                    }
                }
            });
        }
    }

    private Context getContext() {
        return rootView.getContext();
    }

    /**
     * Produces an E.164 string for callback.KiloTaggingCoalescing; every failure instead sets an
     * error on the input and returns without calling back. A null callback still runs all checks
     * and shows errors.
     */
    public void dial(com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener callback) {


        // Empty and non-digit input are rejected before any lookup. Each sets the inline error and
        // passes the same string resource to ToastHelper.showShortToast.
        if (TextUtils.isEmpty(numberInput.getText().toString())) {
            numberInput.setError(getContext().getResources()
                    .getString(R.string.activity_call_empty_phone_number));
            ToastHelper.showShortToast(getContext(), false, R.string.activity_call_empty_phone_number);
            return;
        }

        if (!isNumericInput()) {
            numberInput.setError(getContext().getResources()
                    .getString(R.string.activity_call_invalid_phone_number));
            ToastHelper.showShortToast(getContext(), false, R.string.activity_call_invalid_phone_number);
            return;
        }


        // Region lookup is asynchronous; a failed task or a null result is reported with the same
        // invalid-number message used for non-digit input.
        regionCodeView.getRegion(getContext(),
                new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<Country>() {
                    @Override
                    public void onTask(@NonNull Task<Country> task) {
                        if (!task.isSuccessful() || task.getResult() == null) {
                            numberInput.setError(getContext().getResources()
                                    .getString(R.string.activity_call_invalid_phone_number));
                            ToastHelper.showShortToast(getContext(), false, R.string.activity_call_invalid_phone_number);
                            return;
                        }

                        Country regionContact = task.getResult();
                        ContactData phoneNumber = new ContactData();
                        // The typed digits are interpreted in the resolved region, then wrapped in
                        // ContactData and Callee because CallHelper.isOwnNumber takes a Callee.
                        phoneNumber.phoneNumber = com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.IoEnabledExposures(regionContact, numberInput.getText().toString());
                        Callee callee = new Callee();
                        callee.contact = phoneNumber;
                        boolean calleeIsSelf = com.torneria.freecall.call.CallHelper.isOwnNumber(
                                CallNumberInputHelper.this.baseFragment.getActivity(), callee);
                        // Dialing one's own number sets only the inline error, with no toast,
                        // unlike the earlier rejections.
                        if (calleeIsSelf) {
                            numberInput.setError(getContext().getResources()
                                    .getString(R.string.activity_call_can_not_dial_own_number));
                            return;
                        }
                        com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.ChewaSymbolsDependency(callee.contact.phoneNumber,
                                new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<TaskConstants>() {
                                    @Override
                                    public void onTask(@NonNull Task<TaskConstants> task) {
                                        // A failed check on the built number also sets only the
                                        // inline error.
                                        if (!task.isSuccessful()) {
                                            numberInput.setError(getContext().getResources()
                                                    .getString(R.string.activity_call_invalid_phone_number));
                                            return;
                                        }
                                        if (callback != null) {
                                            // The string is rebuilt from the parsed region code
                                            // and national number rather than from the typed text.
                                            callback.KiloTaggingCoalescing(PhoneNumberFormatter.toE164(callee.contact.phoneNumber.getRegionCode(),
                                                    String.valueOf(callee.contact.phoneNumber.getNationalNumber())));
                                        }
                                    }
                                });
                    }
                });
    }


    @Override
    public void onContactSelected(com.torneria.freecall.common.db.entity.ContactEntity contactEntity) {
        // A contact chosen in ContactDialogFragment is dialed at once through CallHelper, without
        // the checks dial performs.
        com.torneria.freecall.call.CallHelper.callContactEntity(baseFragment.getActivity(), contactEntity);
    }

    public void fillFromContact(ContactData contactData) {
        if (contactData == null) {
            return;
        }
        if (contactData.getPhoneNumber() == null) {
            return;
        }
        // A national number of 0 leaves the field's text unchanged, yet the region lookup below
        // still runs.
        if (contactData.getPhoneNumber().getNationalNumber() != 0) {
            numberInput.setText(String.valueOf(contactData.getPhoneNumber().getNationalNumber()));
        }
        com.torneria.freecall.base.PickSpecialBaselines.RegionManager.NibMinderDecoration(getContext()).DestGatherRecovery(contactData.getPhoneNumber()
                        .getRegionCode(),
                new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<Country>() {
                    @Override
                    public void onTask(Task<Country> task) {
                        if (task.isSuccessful()) {
                            // Sets the view directly rather than through the view model, so the
                            // contact's region is neither saved under the region key nor pushed to
                            // callViewModel.
                            regionCodeView.setRegion(task.getResult());
                        }
                    }
                });
    }

    @Override
    public void onRegionClick(Country region) {
        if (region == null) {
            return;
        }
        // Saving first makes this choice the start region the next time initViews runs.
        StorageFacade.put(
                "sp_key_call_user_select_region_code", region.getCode());
        if (callViewModel != null) {
            callViewModel.setCurrentRegion(region);
        }

        // Null when onRegionClick arrives without the region view having opened a picker.
        if (regionPickDialog != null) {
            regionPickDialog.dismiss();
        }

    }
}
