package com.obratix.android.utils;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Checks the phone, code, password and real-name fields before a form is sent. A check that fails
 * shows its toast, puts the focus on the field at fault and returns false.
 */
public class InputValidator {
    /** The number after the area code: digits only. */
    private static final String PHONE_PATTERN = "[0-9]{6,12}";
    /** The SMS code: digits only. */
    private static final String CODE_PATTERN = "[0-9]{4,8}";
    /** 6 to 16 characters, no white space. */
    private static final String PASSWORD_PATTERN = "\\S{6,16}";
    /** 17 digits and a check character, a digit or X. */
    private static final String ID_NUMBER_PATTERN = "[0-9]{17}[0-9Xx]";

    /** The phone number, without its area code: given and digits only. */
    public static boolean validatePhoneNumber(Context context, TextView phoneText) {
        String phone = text(phoneText);
        if (phone.length() == 0) {
            return fail(context, phoneText, StringResourceIds.obratix_please_input_tel);
        }
        if (!phone.matches(PHONE_PATTERN)) {
            return fail(context, phoneText, StringResourceIds.obratix_tel_format_error_please_input_correct);
        }
        return true;
    }

    /**
     * The password's format. An empty password is an error only when required; left empty on its
     * way out of the field, it is let pass.
     */
    public static boolean validatePassword(Context context, EditText passwordText, boolean required) {
        String password = text(passwordText);
        if (password.length() == 0) {
            return !required || fail(context, passwordText, StringResourceIds.obratix_please_input_password);
        }
        if (!password.matches(PASSWORD_PATTERN)) {
            return fail(context, passwordText, StringResourceIds.obratix_password_format_error_please_input_again);
        }
        return true;
    }

    /**
     * A phone form (register, reset password, guest upgrade): phone number, SMS code, password,
     * and the agreement ticked (forms without one pass true).
     */
    public static boolean validateRegister(Context context, EditText phoneText, EditText codeText,
                                           EditText passwordText, boolean agreed) {
        if (!validatePhoneNumber(context, phoneText)) {
            return false;
        }
        String code = text(codeText);
        if (code.length() == 0) {
            return fail(context, codeText, StringResourceIds.obratix_please_input_verification_code);
        }
        if (!code.matches(CODE_PATTERN)) {
            return fail(context, codeText, StringResourceIds.obratix_captcha_format_error_please_input_correct);
        }
        if (!validatePassword(context, passwordText, true)) {
            return false;
        }
        if (!agreed) {
            ToastUtils.showToast(context, StringResourceIds.obratix_not_agree_agreement);
            return false;
        }
        return true;
    }

    /** The real-name form: a name and an 18 character id number (spaces left out, as sent). */
    public static boolean validate(Context context, EditText nameText, EditText idNumberText) {
        if (text(nameText).length() == 0) {
            return fail(context, nameText, StringResourceIds.obratix_name_not_input);
        }
        String idNumber = text(idNumberText).replace(" ", "");
        if (idNumber.length() == 0) {
            return fail(context, idNumberText, StringResourceIds.obratix_id_no_not_input);
        }
        if (!idNumber.matches(ID_NUMBER_PATTERN)) {
            return fail(context, idNumberText, StringResourceIds.obratix_id_no_input_error);
        }
        return true;
    }

    private static String text(TextView view) {
        return view.getText().toString().replace("\n", "").trim();
    }

    private static boolean fail(Context context, TextView view, int messageId) {
        ToastUtils.showToast(context, messageId);
        view.requestFocus();
        return false;
    }
}
