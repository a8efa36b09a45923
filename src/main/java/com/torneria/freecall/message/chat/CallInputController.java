/*
 * Drives a dial screen's number entry. It wires a region selector, a digit-only number field and
 * an add-contact button found in the given root view, keeps the chosen country in a
 * CallInfoViewModel, and turns the typed number into a call request. The constructor first
 * subscribes to the view model, so countries posted later (from the initial lookup or the region
 * dialog) appear in regionView. It then binds the views and loads the starting country. callNumber
 * validates the text, asks regionView for its country, builds and checks the full number, and
 * hands a formatted string to the caller's DialCallback.
 */
package com.torneria.freecall.message.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.p;

import com.torneria.freecall.R;
import com.bribeza.base.base.BaseActivity;
import com.torneria.freecall.base.base.BaseFragment;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.torneria.freecall.call.CallManager;
import com.torneria.freecall.call.helper.ContactPicker;
import com.torneria.freecall.call.viewmodel.CallInfoViewModel;
import com.torneria.freecall.call.widget.DialRegionView;
import com.torneria.freecall.common.call.Callee;
import com.torneria.freecall.common.contact.ContactData;
import com.torneria.freecall.common.db.entity.ContactEntity;
import com.torneria.freecall.common.regionpicker.RegionPickDialog;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.torneria.freecall.contact.ContactDialogFragment;
import com.torneria.freecall.data.callback.ActionResponse;
import com.torneria.freecall.data.callback.ApiResponse;
import com.torneria.freecall.data.callback.DialCallback;
import com.torneria.freecall.data.callback.ResultCallback;
import com.torneria.freecall.data.region.ImageRequestManager;
import com.torneria.freecall.country.Country;
import com.torneria.freecall.util.DisplayNameUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the listener for both the region dialog (onRegionPicked) and the contact dialog
 * (onContactSelected); it passes itself to RegionPickDialog.show.
 */
public class CallInputController implements RegionPickDialog.RegionPickListener, ContactDialogFragment.ContactSelectedListener {
    private BaseFragment fragment;
    private View rootView;
    private DialRegionView regionView;
    private EditText numberInput;
    private LinearLayout addContactButton;

    /**
     * Stays null when observeRegion's context checks fail; each later use checks for null before
     * posting, and the region dialog then preselects "IN".
     */
    private CallInfoViewModel regionViewModel;
    /**
     * Kept so onRegionPicked can dismiss the dialog opened by the latest click on regionView.
     */
    private RegionPickDialog regionDialog;

    public CallInputController(BaseFragment fragment, View rootView) {
        this.fragment = fragment;
        this.rootView = rootView;

        observeRegion();

        initViews();
    }

    /**
     * Every resource lookup, toast and repository call in this class uses this context, and the
     * region click handler casts it to FragmentActivity.
     */
    private Context getViewContext() {
        return rootView.getContext();
    }

    private void observeRegion() {
        // Both instance checks must pass before the view model is created. If either fails, no
        // observer is registered and onRegionPicked no longer updates regionView, while
        // fillContact still sets it directly.
        if (FragmentActivity.class.isInstance(getViewContext()) && p.class.isInstance(getViewContext())) {
            regionViewModel = ViewModelProviders.of(fragment)
                    .get(CallInfoViewModel.class);

            // The observer is bound to the fragment's lifecycle; null countries are skipped so
            // regionView keeps its last region.
            regionViewModel.getResultData().observe(fragment, new Observer<Country>() {
                @Override
                public void onChanged(@Nullable Country country) {
                    if (country == null) {
                        return;
                    }
                    regionView.setRegion(country);
                }
            });
        }
    }

    private void initViews() {
        regionView = (DialRegionView) rootView.findViewById(R.id.region_code_view);
        numberInput = (EditText) rootView.findViewById(R.id.et_number_input_view);
        addContactButton = (LinearLayout) rootView.findViewById(R.id.add_to_contacts_btn);

        regionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preselects the view model's current country code, or "IN" when there is no view
                // model or no value yet; the cast requires the root view's context to be a
                // FragmentActivity.
                regionDialog = RegionPickDialog.show(regionViewModel == null || regionViewModel.getResultData().getValue() == null ? "IN" : regionViewModel.getResultData().getValue().getCode(),
                        (FragmentActivity) getViewContext(), CallInputController.this);
            }
        });

        addContactButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes both the hosting activity, cast to BaseActivity, and the fragment to the
                // picker.
                ContactPicker.pickContact((BaseActivity)fragment.getActivity(), fragment);
            }
        });

        // Reads the value under the same key that onRegionPicked writes the picked code to; a null
        // or empty result means there was no earlier pick, so the repository's default country is
        // requested instead.
        String regionCode = StorageFacade.EulerProductPredicates("sp_key_call_user_select_region_code", null);
        if (TextUtils.isEmpty(regionCode)) {
            ImageRequestManager.getInstance(getViewContext())
                    .getDefaultCountry(new ResultCallback<Country>() {
                        @Override
                        public void onResult(@NonNull ApiResponse<Country> response) {
                            // The loaded country reaches regionView only through the view model
                            // observer; without a view model it is dropped.
                            if (response.isSuccess() && regionViewModel != null) {
                                regionViewModel.postResult(response.getData());
                            }
                        }
                    });
        } else {
            ImageRequestManager.getInstance(getViewContext())
                    .getCountry(regionCode, new ResultCallback<Country>() {
                        @Override
                        public void onResult(@NonNull ApiResponse<Country> response) {
                            if (response.isSuccess() && regionViewModel != null) {
                                regionViewModel.postResult(response.getData());
                            }
                        }
                    });
        }
    }

    /**
     * Accepts only ASCII digits: "98765" passes, while "+91 98" or "98-76" fail on the plus, space
     * or dash. The pattern also matches an empty string, which is why callNumber rejects empty
     * text before calling this.
     */
    private boolean isNumberValid() {
        String number = numberInput.getText().toString();
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(number);
        return isNum.matches();
    }

    /**
     * A contact chosen in the dialog is called at once, bypassing the number field and its checks.
     */
    @Override
    public void onContactSelected(ContactEntity contact) {
        CallManager.callContact(fragment.getActivity(), contact);
    }

    /**
     * Checks run in order: empty text, then non-digit characters. Each failure shows an inline
     * error and a toast, then returns before any lookup.
     */
    public void callNumber(DialCallback dialCallback) {
        if (TextUtils.isEmpty(numberInput.getText().toString())) {
            numberInput.setError(getViewContext().getResources().getString(R.string.activity_call_empty_phone_number));
            ToastHelper.showShortToast(getViewContext(), false, R.string.activity_call_empty_phone_number);
            return;
        }

        if (!isNumberValid()) {
            numberInput.setError(getViewContext().getResources().getString(R.string.activity_call_invalid_phone_number));
            ToastHelper.showShortToast(getViewContext(), false, R.string.activity_call_invalid_phone_number);
            return;
        }

        // The region lookup is asynchronous, so dialCallback fires later, and only when both this
        // lookup and the number check below succeed; on any failure it is never called.
        regionView.getRegion(getViewContext(), new ResultCallback<Country>() {
            @Override
            public void onResult(@NonNull ApiResponse<Country> response) {
                if (response.isSuccess() && response.getData() != null) {
                    Country country = response.getData();
                    ContactData contact = new ContactData();
                    // Combines the country with the typed digits into the phone number object
                    // stored on the contact; the text is read again here, so edits made while the
                    // lookup ran are included.
                    contact.phoneNumber = com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.IoEnabledExposures(country, numberInput.getText().toString());
                    final Callee callee = new Callee();
                    callee.contact = contact;
                    // Dialing one's own number sets an inline error only, with no toast, and
                    // stops.
                    if (CallManager.isCallingSelf(fragment.getActivity(), callee)) {
                        numberInput.setError(getViewContext().getResources().getString(R.string.activity_call_can_not_dial_own_number));
                        return;
                    }

                    // A second asynchronous check on the built number; a null dialCallback makes
                    // success a no-op, while failure still marks the input invalid.
                    com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.ChewaSymbolsDependency(callee.contact.phoneNumber, new ResultCallback<ActionResponse>() {
                        @Override
                        public void onResult(@NonNull ApiResponse<ActionResponse> response) {
                            if (response.isSuccess()) {
                                if (dialCallback != null) {
                                    // The national number is numeric, so String.valueOf turns it
                                    // into digits before DisplayNameUtils formats it with the
                                    // region code.
                                    dialCallback.onDial(DisplayNameUtils.formatNumber(callee.contact.phoneNumber.getRegionCode(), String.valueOf(callee.contact.phoneNumber.getNationalNumber())));
                                }
                            } else {
                                numberInput.setError(getViewContext().getResources().getString(R.string.activity_call_invalid_phone_number));
                            }
                        }
                    });
                } else {
                    numberInput.setError(getViewContext().getResources().getString(R.string.activity_call_invalid_phone_number));
                    ToastHelper.showShortToast(getViewContext(), false, R.string.activity_call_invalid_phone_number);
                }
            }
        });
    }

    /**
     * A null pick is ignored. Otherwise the code is saved under the key read at startup, posted to
     * the view model (which updates regionView through the observer), and the dialog is closed.
     * Without a view model the save and dismiss still happen, but regionView is left unchanged.
     */
    @Override
    public void onRegionPicked(Country country) {
        if (country == null) {
            return;
        }
        StorageFacade.SkinTraitsChromaticity("sp_key_call_user_select_region_code", country.getCode());
        if (regionViewModel != null) {
            regionViewModel.postResult(country);
        }
        if (regionDialog != null) {
            regionDialog.dismiss();
        }
    }

    /**
     * The national number goes into the field unless it is 0, and the contact's region code is
     * looked up so regionView matches it; the lookup runs even when the number was skipped. The
     * country is set on the view directly, not through the view model or the stored key.
     */
    public void fillContact(ContactData contactData) {
        if (contactData != null) {
            if (contactData.getPhoneNumber() != null) {
                if (contactData.getPhoneNumber().getNationalNumber() != 0L) {
                    numberInput.setText(String.valueOf(contactData.getPhoneNumber().getNationalNumber()));
                }

                ImageRequestManager.getInstance(getViewContext())
                        .getCountry(contactData.getPhoneNumber().getRegionCode(), new ResultCallback<Country>() {
                            @Override
                            public void onResult(ApiResponse<Country> response) {
                                if (response.isSuccess()) {
                                    regionView.setRegion(response.getData());
                                }
                            }
                        });
            }
        }
    }
}
