/*
 * Builds a shared list of three CountryCode entries once, at class initialization, in fixed
 * insertion order, next to a public counter that starts at 0.
 */
package com.obratix.android.utils;

import com.obratix.android.model.CountryCode;

import java.util.ArrayList;
import java.util.List;

public class CountryList {

    public static int index = 0;

    /**
     * Raw, mutable and shared by all callers, so any change persists for everyone.
     */
    public static List countries = new ArrayList();

    static {
        CountryCode taiwan = new CountryCode(3, "\u53f0\u6e7e\u5730\u533a", 886);
        CountryCode hongKong = new CountryCode(5, "\u9999\u6e2f\u7279\u522b\u884c\u653f\u533a", 852);
        CountryCode macau = new CountryCode(2, "\u6fb3\u95e8\u7279\u522b\u884c\u653f\u533a", 853);
        countries.add(taiwan);
        countries.add(hongKong);
        countries.add(macau);
    }
}
