package com.obratix.android.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obratix.android.activity.ForeignPayActivity;
import com.obratix.android.activity.TouristActivity;

/**
 * Moves a payment between the payment screen and the guest payment gate, with the extras it was
 * given, so that the same caller gets the payment's result.
 */
public class PayCallbackHelper {
    /** The server closed payment for guests (-15): the guest payment gate. */
    public static void handle(ForeignPayActivity activity, Bundle extras) {
        start(activity, TouristActivity.class, "touristpay", extras);
    }

    /** The guest was upgraded on the payment gate: the payment goes on. */
    public static void continuePay(TouristActivity activity, Bundle extras) {
        start(activity, ForeignPayActivity.class, "pay", extras);
    }

    private static void start(Activity activity, Class<? extends Activity> screen, String intent, Bundle extras) {
        Intent next = new Intent(activity, screen);
        next.putExtras(extras);
        next.putExtra("intent", intent);
        activity.startActivity(next);
    }
}
