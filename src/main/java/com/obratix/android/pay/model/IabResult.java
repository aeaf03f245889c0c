/*
 * Pairs a billing code with its text; only getMessage shows them.
 */
package com.obratix.android.pay.model;

/** A billing response code with its message. */
public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    /**
     * Joins the two, e.g. message "failed" with response 7 gives "failed (response: 7)".
     */
    public String getMessage() {
        return message + " (response: " + response + ")";
    }
}
