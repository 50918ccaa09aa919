/*
 * Names error codes: five auth codes whose text equals their field name, plus one int code for an
 * empty snapshot; the class has no methods or state.
 */
package com.meldazo.dyneduapp.system;

public class MyErrors {

    public static final String AUTH_ERROR_CODE_INVALID_EMAIL = "AUTH_ERROR_CODE_INVALID_EMAIL";
    public static final String AUTH_ERROR_CODE_WRONG_LOGIN = "AUTH_ERROR_CODE_WRONG_LOGIN";
    public static final String AUTH_ERROR_CODE_USER_ALREADY_EXISTS = "AUTH_ERROR_CODE_USER_ALREADY_EXISTS";
    public static final String AUTH_ERROR_CODE_USER_NOT_FOUND = "AUTH_ERROR_CODE_USER_NOT_FOUND";
    /**
     * Both the field name and its text spell NETWROK, so any code matching this code must use that
     * exact spelling.
     */
    public static final String AUTH_ERROR_CODE_NETWROK_ERROR = "AUTH_ERROR_CODE_NETWROK_ERROR";
    /**
     * The only int code here, so it is compared with == and can never equal one of the String
     * codes above.
     */
    public static final int ERROR_CODE_SNAPSHOT_EMPTY = 99;
}
