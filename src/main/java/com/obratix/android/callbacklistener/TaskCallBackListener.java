package com.obratix.android.callbacklistener;

import android.os.Bundle;

/**
 * The listener of a task of the task package, called on the main thread: onStart before the
 * request, then onSuccess (extras "code" 1) or onFailed (code 0, with "e_code" and "message")
 * with the task's extras, then onFinish.
 */
public interface TaskCallBackListener {
    void onStart();

    void onSuccess(Bundle result);

    void onFailed(Bundle result);

    void onFinish();
}
