package com.obratix.android.callbacklistener;

/**
 * A failure handed to the game: the result's error_code and error_msg.
 */
public class ObraTixError {
    private final int errorCode;
    private final String errorMessage;

    public ObraTixError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
