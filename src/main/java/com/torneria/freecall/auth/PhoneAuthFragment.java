/*
 * Reads its page from the arguments, adjusts the title and rows to it, and routes every button to
 * onClick. The activity-scoped AccountViewModel carries the region, the send-again countdown, the
 * loading flag and the status code; the fragment observes them, sets the region and the status
 * code, and calls its actions. A submit or send-code click runs local checks, then validates the
 * number through PhoneNumberHelper and, only on success, calls the view-model action that fits the
 * page.
 */
package com.torneria.freecall.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.auth.account.AccountViewModel;
import com.torneria.freecall.auth.account.AuthSharedViewModel;
import com.torneria.freecall.base.base.BaseFragment;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.torneria.freecall.common.regionpicker.RegionPickDialog;
import com.torneria.freecall.common.ui.widget.LoadingDialogFragment;
import com.torneria.freecall.country.Country;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
import com.bribeza.base.AnonWeeklyNeighbour.TaskConstants;

/**
 * The phone pages of the sign-in screen (AuthActivity, int extra "fragment"): 1 sign in with
 * number and password, 2 register with number, SMS code and password, 3 reset the password with
 * number, SMS code and a new one. The number is read in the region of AccountViewModel and checked
 * before anything is sent; the status code of AccountViewModel drives the hint under each field,
 * with the codes of PhoneBindingActivity (1001 no number, 27 bad number, 1002 no password, 1003
 * no code, and the server's). Page 1 leads to pages 2 and 3; the dialling code opens the region picker.
 */
public class PhoneAuthFragment extends BaseFragment implements View.OnClickListener, RegionPickDialog.SlabInsertsYesterday {

    /**
     * AuthActivity picks this fragment for pages in the range 1 to 3, so these three values must
     * stay consecutive.
     */
    public static final int PAGE_SIGN_IN = 1;
    public static final int PAGE_REGISTER = 2;
    public static final int PAGE_RESET = 3;

    private static final String ARG_PAGE = "page";

    private AccountViewModel viewModel;
    private EditText phoneNumberInput;
    private EditText passwordInput;
    private EditText smsCodeInput;
    /**
     * Each hint sits under its field and is shown by showHint for the status codes that concern
     * it.
     */
    private TextView phoneNumberErrorHint;
    private TextView passwordErrorHint;
    private TextView smsCodeErrorHint;
    private TextView sendSmsCodeButton;
    private TextView regionIsdCodeText;
    /**
     * Non-null only while a loading dialog is shown, so a second false does nothing.
     */
    private LoadingDialogFragment loadingDialog;
    /**
     * Set while the picker is open and cleared once a region is picked.
     */
    private RegionPickDialog regionPickDialog;
    private int page;

    /**
     * The page goes into the arguments so that it survives re-creation of the fragment.
     */
    public static PhoneAuthFragment newInstance(int page) {
        PhoneAuthFragment fragment = new PhoneAuthFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_auth_phone, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments or a missing key fall back to the sign-in page.
        page = getArguments() == null ? PAGE_SIGN_IN : getArguments().getInt(ARG_PAGE, PAGE_SIGN_IN);
        phoneNumberInput = view.findViewById(R.id.phone_number);
        passwordInput = view.findViewById(R.id.password);
        smsCodeInput = view.findViewById(R.id.sms_code);
        phoneNumberErrorHint = view.findViewById(R.id.phone_number_error_hint);
        passwordErrorHint = view.findViewById(R.id.password_error_hint);
        smsCodeErrorHint = view.findViewById(R.id.sms_code_error_hint);
        sendSmsCodeButton = view.findViewById(R.id.send_sms_code);
        regionIsdCodeText = view.findViewById(R.id.region_isd_code);
        TextView submit = view.findViewById(R.id.auth_phone_submit);
        // Example: page 3 gives auth_phone_reset, while 1 and any value other than 2 or 3 give
        // auth_phone_sign_in; the same text labels the submit button.
        int title = page == PAGE_REGISTER ? R.string.auth_phone_register
                : page == PAGE_RESET ? R.string.auth_phone_reset : R.string.auth_phone_sign_in;
        ((TextView) view.findViewById(R.id.auth_phone_title)).setText(title);
        submit.setText(title);
        // Signing in needs no code; its page leads to the register and reset pages.
        if (page == PAGE_SIGN_IN) {
            view.findViewById(R.id.auth_phone_code_row).setVisibility(View.GONE);
            view.findViewById(R.id.auth_phone_to_register).setVisibility(View.VISIBLE);
            view.findViewById(R.id.auth_phone_to_reset).setVisibility(View.VISIBLE);
        }
        // All clicks go to onClick, which tells them apart by view id; the register and reset
        // links are wired on every page, even where they are hidden.
        sendSmsCodeButton.setOnClickListener(this);
        submit.setOnClickListener(this);
        regionIsdCodeText.setOnClickListener(this);
        view.findViewById(R.id.auth_phone_to_register).setOnClickListener(this);
        view.findViewById(R.id.auth_phone_to_reset).setOnClickListener(this);

        // Shared with the host, so the region and the countdown outlive a page change.
        viewModel = ViewModelProviders.of(requireActivity()).get(AccountViewModel.class);
        // Runs again on each region pick, since onRegionClick sets this same LiveData.
        viewModel.getUserInfo().observe(getViewLifecycleOwner(), new Observer<Country>() {
            @Override
            public void onChanged(Country country) {
                regionIsdCodeText.setText("+" + country.getCallingCode());
            }
        });
        viewModel.getCountdown().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer seconds) {
                // Example: 45 shows 45 followed by the timer_second text and blocks taps; at 0 the
                // button reads send again and takes taps.
                if (seconds == 0) {
                    sendSmsCodeButton.setText(getString(R.string.fragment_auth_send_again));
                    sendSmsCodeButton.setClickable(true);
                } else {
                    sendSmsCodeButton.setText(seconds + getString(R.string.timer_second));
                    sendSmsCodeButton.setClickable(false);
                }
            }
        });
        viewModel.getLoading().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // A null value counts as not loading.
                if (loading != null && loading) {
                    loadingDialog = LoadingDialogFragment.showLoading(requireActivity());
                } else if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        });
        // Any status, local or from the server, replaces all three hints via showHint.
        viewModel.getStatusCode().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer status) {
                showHint(status);
            }
        });
    }

    @Override
    public void onRegionClick(Country country) {
        // Updating the shared region refreshes the dialling code through the observer above.
        viewModel.setUserInfo(country);
        if (regionPickDialog != null) {
            regionPickDialog.dismiss();
            regionPickDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.region_isd_code) {
            // The picker opens on the region held now; its pick comes back through onRegionClick.
            regionPickDialog = RegionPickDialog.showDialog(viewModel.getUserInfo().getValue().getCode(), requireActivity(), this);
            return;
        }
        if (v.getId() == R.id.auth_phone_to_register || v.getId() == R.id.auth_phone_to_reset) {
            // The host observes this page number and swaps this fragment for the chosen page.
            ViewModelProviders.of(requireActivity()).get(AuthSharedViewModel.class)
                    .setCurrentPage(v.getId() == R.id.auth_phone_to_register ? PAGE_REGISTER : PAGE_RESET);
            return;
        }
        // An empty number stops every action with 1001 before anything else is checked.
        final String digits = phoneNumberInput.getText().toString().trim();
        if (TextUtils.isEmpty(digits)) {
            viewModel.setStatusCode(1001);
            return;
        }
        final PhoneNumber number = com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper
                .IoEnabledExposures(viewModel.getUserInfo().getValue(), digits);
        // Sending a code skips the password and code checks, since only the number is needed to
        // ask for one.
        final boolean sendCode = v.getId() == R.id.send_sms_code;
        final String password = passwordInput.getText().toString();
        final String smsCode = smsCodeInput.getText().toString().trim();
        if (!sendCode) {
            if (TextUtils.isEmpty(password)) {
                viewModel.setStatusCode(1002);
                return;
            }
            // Only register and reset need the SMS code; sign-in goes ahead with the number and
            // password.
            if (page != PAGE_SIGN_IN && TextUtils.isEmpty(smsCode)) {
                viewModel.setStatusCode(1003);
                return;
            }
        }
        // The number is checked asynchronously; a failed check shows 27 under the number and
        // nothing is sent.
        com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.ChewaSymbolsDependency(number, new TaskCallback<TaskConstants>() {
            @Override
            public void onTask(@NonNull Task<TaskConstants> response) {
                if (!response.isSuccessful()) {
                    viewModel.setStatusCode(27);
                    return;
                }
                // Status 0 matches no case in showHint, so it clears all hints before the request.
                viewModel.setStatusCode(0);
                if (sendCode) {
                    // Example: send code on page 3 asks with "reset"; on any other page it asks
                    // with "register".
                    viewModel.signInWithPhoneCode(number, page == PAGE_RESET ? "reset" : "register");
                } else if (page == PAGE_REGISTER) {
                    viewModel.registerWithPhone(number, smsCode, password);
                } else if (page == PAGE_RESET) {
                    viewModel.resetPasswordWithPhone(number, smsCode, password);
                } else {
                    viewModel.loginWithPhone(number, password);
                }
            }
        });
    }

    private void showHint(Integer status) {
        // All hints are hidden first, so only the latest status shows, and a cleared or unknown
        // code leaves none.
        phoneNumberErrorHint.setVisibility(View.GONE);
        passwordErrorHint.setVisibility(View.GONE);
        smsCodeErrorHint.setVisibility(View.GONE);
        if (status == null) {
            return;
        }
        // Codes 1001 to 1003 are set by this fragment and 27 by the number check; the rest come
        // from the view model, grouped by the field they concern.
        switch (status) {
            case 1001:
                showHint(phoneNumberErrorHint, R.string.auth_error_phone_empty);
                break;
            case 27:
                showHint(phoneNumberErrorHint, R.string.auth_error_phone_text_error);
                break;
            case 29:
            case 7:
                showHint(phoneNumberErrorHint, R.string.auth_error_user_already_exist);
                break;
            case 23:
                showHint(phoneNumberErrorHint, R.string.auth_error_phone_number_not_supported);
                break;
            case 24:
                showHint(phoneNumberErrorHint, R.string.auth_error_security_check_failure);
                break;
            case 1002:
                showHint(passwordErrorHint, R.string.auth_error_password_empty);
                break;
            case 21:
                showHint(passwordErrorHint, R.string.auth_error_password_error);
                break;
            case 1003:
                showHint(smsCodeErrorHint, R.string.auth_error_sms_code_empty);
                break;
            case 22:
                showHint(smsCodeErrorHint, R.string.auth_error_sms_code_error);
                break;
            case 26:
                showHint(smsCodeErrorHint, R.string.auth_error_sms_code_expired);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the text before showing it, so a hint never appears with the previous status's text.
     */
    private void showHint(TextView hint, int text) {
        hint.setText(text);
        hint.setVisibility(View.VISIBLE);
    }
}
