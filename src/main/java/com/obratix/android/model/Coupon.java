/*
 * Holds one coupon's fields, read once from the server's JSON object. The fields are final and
 * have no setters.
 */
package com.obratix.android.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A coupon the server offers after a login.
 */
public class Coupon implements Serializable {
    /**
     * Java serialization checks this fixed id, so a stored or passed coupon still reads back while
     * the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private final String id;
    private final String title;
    private final String itemName;
    private final String itemSuffix;
    private final String startTime;
    private final String endTime;

    /**
     * optString returns an empty string for a missing key instead of throwing, so a coupon with
     * missing fields still builds, with those fields empty.
     */
    public Coupon(JSONObject json) {
        id = json.optString("id");
        title = json.optString("title");
        itemName = json.optString("item_name");
        itemSuffix = json.optString("item_suffix");
        startTime = json.optString("start_time");
        endTime = json.optString("end_time");
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemSuffix() {
        return itemSuffix;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
