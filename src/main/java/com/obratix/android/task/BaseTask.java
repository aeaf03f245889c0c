/*
 * Common AsyncTask base. Subclasses work in doInBackground and return the shared extras Bundle,
 * which serves as both input and result. onPreExecute calls listener.onStart. onPostExecute reads
 * "code" to call onFailed for 0 or onSuccess for 1, then calls onFinish. Each listener call is
 * skipped when the listener is null.
 */
package com.obratix.android.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.obratix.android.callbacklistener.TaskCallBackListener;
import com.obratix.android.utils.ToastUtils;

public abstract class BaseTask extends AsyncTask {
    protected Context context;
    protected TaskCallBackListener listener;
    protected Bundle extras;
    public BaseTask(Context context, TaskCallBackListener listener, Bundle extras) {
        this.context = context;
        this.listener = listener;
        this.extras = extras;
    }

    /**
     * Setting code 0 makes dispatchResult choose onFailed. e_code and message travel in the same
     * bundle to the listener.
     */
    public void fail(int eCode, String message) {
        extras.putInt("code", 0);
        extras.putInt("e_code", eCode);
        extras.putString("message", message);
    }

    protected void dispatchResult(Bundle result) {
        // A code other than 0 or 1 fires neither callback, only onFinish.
        switch (result.getInt("code")) {
            case 0:
                if (listener != null) {
                    listener.onFailed(result);
                }
                break;
            case 1:
                if (listener != null) {
                    listener.onSuccess(result);
                }
        }
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * Shows only the first value. onProgressUpdate, which calls this, runs on the main thread.
     */
    protected void showToast(String... values) {
        if (values != null) {
            ToastUtils.showToast(context, values[0]);
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        dispatchResult((Bundle)result);
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        showToast((String[])values);
    }
}
