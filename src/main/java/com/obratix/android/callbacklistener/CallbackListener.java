package com.obratix.android.callbacklistener;

import android.os.Bundle;

/**
 * The game's listener for an ObraTix call. Called on the SDK's waiting thread.
 */
public interface CallbackListener {
    /** The result's fields, as strings. */
    void onSuccess(Bundle result);

    /** The screen's result was a failure: its error_code and error_msg. */
    void onFailed(ObraTixError error);

    /** The call could not be made or answered. */
    void onError(ObraTixError error);
}
