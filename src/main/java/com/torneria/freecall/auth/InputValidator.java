/*
 * Checks auth form input before a phone number is sent on for verification. Each constructor sets
 * one view model, and the other stays null, so each method works only with the view model it posts
 * to. The binding-screen methods post to AccountViewModel; the others post to
 * AuthFragmentViewModel. Each method stops at the first failed check and posts its ErrorCodes
 * value. When every check passes, the number and callback go to
 * PhoneNumberHelper.ChewaSymbolsDependency. The static helpers are standalone checks.
 */
package com.torneria.freecall.auth;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torneria.freecall.auth.viewmodel.AuthFragmentViewModel;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
import com.bribeza.base.AnonWeeklyNeighbour.TaskConstants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputValidator {

    /**
     * Set only by the first constructor; used by the login, registration and confirm-password
     * checks.
     */
    private AuthFragmentViewModel viewModel;

    public InputValidator(AuthFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Set only by the second constructor; used by validatePhoneAndPassword and
     * validatePhoneAndSmsCode.
     */
    private com.torneria.freecall.auth.account.AccountViewModel accountViewModel;

    /**
     * For the phone-binding screen: its checks post their ErrorCodes value as the status code.
     */
    public InputValidator(com.torneria.freecall.auth.account.AccountViewModel accountViewModel) {
        this.accountViewModel = accountViewModel;
    }

    /**
     * Before a bind code is sent: a password, where the account needs one, must not be empty. Only
     * then does the number reach PhoneNumberVerifier with the caller's callback.
     */
    public void validatePhoneAndPassword(PhoneNumber phoneNumber, String password,
                                         TaskCallback<TaskConstants> callback) {
        if (!com.torneria.freecall.common.auth.AuthManager.getInstance().isPasswordNotRequired() && TextUtils.isEmpty(password)) {
            accountViewModel.setStatusCode(ErrorCodes.PASSWORD_EMPTY);
            return;
        }
        com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.ChewaSymbolsDependency(phoneNumber, callback);
    }

    /**
     * Only emptiness of the SMS code is checked here; the number itself goes unchecked before
     * verification.
     */
    public void validatePhoneAndSmsCode(PhoneNumber phoneNumber, String smsCode,
                                        TaskCallback<TaskConstants> callback) {
        if (TextUtils.isEmpty(smsCode)) {
            accountViewModel.setStatusCode(ErrorCodes.SMS_CODE_EMPTY);
            return;
        }
        com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.ChewaSymbolsDependency(phoneNumber, callback);
    }

    /**
     * Posts 0 on success. For example, "abc123" with "abc124" posts PASSWORD_MISMATCH, while "abc"
     * posts PASSWORD_INVALID even when both entries match.
     */
    public void validateConfirmPassword(String password, String againPassword) {
        if (!isValidPassword(password)) {
            viewModel.setErrorTipStateLiveData(ErrorCodes.PASSWORD_INVALID);
            return;
        }

        if (password.equals(againPassword)) {
            viewModel.setErrorTipStateLiveData(0);
        } else {
            viewModel.setErrorTipStateLiveData(ErrorCodes.PASSWORD_MISMATCH);
        }

    }
    /**
     * Checks run in order: number, password, then code. Here the password only has to be
     * non-empty; its length and spaces are not checked.
     */
    public void validateRegistration(PhoneNumber phoneNumber, String password,
                                     String vCode, TaskCallback<TaskConstants> callback) {
        if (phoneNumber.getNationalNumber() <= 0L) {
            viewModel.setErrorTipStateLiveData(ErrorCodes.PHONE_INVALID);
            return;
        }

        if (TextUtils.isEmpty(password)) {
            viewModel.setErrorTipStateLiveData(ErrorCodes.PASSWORD_EMPTY);
            return;
        }
        if (TextUtils.isEmpty(vCode)) {
            viewModel.setErrorTipStateLiveData(ErrorCodes.SMS_CODE_EMPTY);
            return;
        }

        com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.ChewaSymbolsDependency(phoneNumber, callback);

    }

    public void validateLogin(PhoneNumber phoneNumber, String password,
                              TaskCallback<TaskConstants> callback) {
        // isValidPassword already rejects an empty password, so empty input posts PASSWORD_INVALID
        // here. The number is not range-checked in this method.
        if (!isValidPassword(password)) {
            viewModel.setErrorTipStateLiveData(ErrorCodes.PASSWORD_INVALID);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            viewModel.setErrorTipStateLiveData(ErrorCodes.PASSWORD_EMPTY);
            return;
        }

        com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.ChewaSymbolsDependency(phoneNumber, callback);
    }

    public void validateSmsLogin(PhoneNumber phoneNumber, String smsCode,
                                 TaskCallback<TaskConstants> callback) {
        // A national number of zero or below, such as an unset one, fails before the SMS code is
        // looked at.
        if (phoneNumber.getNationalNumber() <= 0L) {
            viewModel.setErrorTipStateLiveData(ErrorCodes.PHONE_INVALID);
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            viewModel.setErrorTipStateLiveData(ErrorCodes.SMS_CODE_EMPTY);
            return;
        }

        com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.ChewaSymbolsDependency(phoneNumber, callback);
    }

    public static boolean isValidEmail(String email) {
        boolean isValid = false;

        if(email != null && !"".equals(email)) {
            String expression = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
            CharSequence inputStr = email;
            // The pattern is compiled again on every call.
            Pattern pattern = Pattern.compile(expression);
            Matcher matcher = pattern.matcher(inputStr);
            if (matcher.matches()) {
                isValid = true;
            }
        }
        return isValid;
    }

    /**
     * Long.parseLong throws NumberFormatException on empty or non-numeric text, and leading zeros
     * are lost ("0123" becomes 123). isDigitsOnly can screen the input first.
     */
    public static void verifyPhone(int countryCode, String phone,
                                   TaskCallback<TaskConstants> callback) {
        PhoneNumber phoneNumber = new PhoneNumber();
        phoneNumber.setCountryCode(countryCode);
        phoneNumber.setNationalNumber(Long.parseLong(phone));
        com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.ChewaSymbolsDependency(phoneNumber, callback);
    }

     /**
      * An empty string returns true. Character.isDigit also accepts non-ASCII Unicode digits,
      * which Long.parseLong may still accept.
      */
     public static boolean isDigitsOnly(@NonNull String str) {
        int size = str.length();

        for(int i = 0; i < size; ++i) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Valid means 6 to 16 characters inclusive with no space character. For example, "abcde"
     * fails, "abc def" fails and "abcdef" passes; tabs and other whitespace are not rejected.
     */
    public static boolean isValidPassword(String password) {
        if (TextUtils.isEmpty(password) || password.length() > 16
                || password.length() < 6 || password.contains(" ")) {
            return false;
        }
        return true;
    }

}
