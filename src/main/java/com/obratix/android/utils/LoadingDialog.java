package com.obratix.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one loading or message dialog the SDK shows at a time; showing another, or dismiss(),
 * closes the previous one.
 */
public class LoadingDialog {
    private static Dialog dialog;

    /** A progress dialog with the title (may be null) and the message of messageId. */
    public static void show(Context context, Object title, int messageId, boolean indeterminate, boolean cancelable) {
        dismiss();
        dialog = ProgressDialog.show(context, title == null ? null : String.valueOf(title), context.getString(messageId), indeterminate, cancelable);
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /** A message with an icon and an OK button. */
    public static void showMessage(Activity activity, String title, String message, int iconId) {
        dismiss();
        dialog = new AlertDialog.Builder(activity).setIcon(iconId).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
