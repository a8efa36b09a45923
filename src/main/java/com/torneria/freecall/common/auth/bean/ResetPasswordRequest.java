package com.torneria.freecall.common.auth.bean;

/**
 * Password reset by an SMS or mail code (forget/sms, forget/mail): the same body as a registration,
 * the account's phone or mail, the new password and the code.
 */
public class ResetPasswordRequest extends RegisterRequest {
}
