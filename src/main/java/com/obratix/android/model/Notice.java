/*
 * Reads a notice's fields once from a JSON object and keeps them final. can_close stays the
 * server's int and is not turned into a boolean.
 */
package com.obratix.android.model;

import org.json.JSONObject;

/**
 * The server's notice: a text (type 1) or an image (type 2).
 */
public class Notice {
    private final int status;
    private final int canClose;
    private final int type;
    private final String content;
    private final String imageUrl;

    /**
     * A missing key gives 0 from optInt and an empty string from optString, so a notice without
     * "type" is neither text nor image.
     */
    public Notice(JSONObject json) {
        status = json.optInt("status");
        canClose = json.optInt("can_close");
        type = json.optInt("type");
        content = json.optString("content");
        imageUrl = json.optString("image_url");
    }

    public int getStatus() {
        return status;
    }

    public int getCanClose() {
        return canClose;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Leaves out can_close.
     */
    @Override
    public String toString() {
        return "Notice{status=" + status + ", type=" + type + ", content=" + content + ", image_url=" + imageUrl + "}";
    }
}
