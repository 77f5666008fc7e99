/*
 * One timeline entry read by Gson: the adddate string, kept unparsed, and its message text.
 */
package com.sybelia.model.rate;

import com.google.gson.annotations.SerializedName;

public class TimeLines {

    @SerializedName("adddate")
    private String adddate;

    @SerializedName("message")
    private String message;

    public String getAdddate() {
        return adddate;
    }

    public String getMessage() {
        return message;
    }
}
