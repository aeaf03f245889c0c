package com.obratix.android.model;

/**
 * An area of CountryList: the server's id for it, its name and its dialing code.
 */
public class CountryCode {
    private final int countryId;
    private final String name;
    private final int code;

    public CountryCode(int countryId, String name, int code) {
        this.countryId = countryId;
        this.name = name;
        this.code = code;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getName() {
        return name;
    }

    /** The dialing code, e.g. 886. */
    public int getCode() {
        return code;
    }
}
