/*
 * Gson model for a reply that pairs an integer success code with a list of TimeLines read from the
 * timelines key.
 */
package com.sybelia.model.rate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RateTimeLine {

    @SerializedName("success")
    private int success;

    @SerializedName("timelines")
    private List<TimeLines> timelines;

    public int getSuccess() {
        return success;
    }

    public List<TimeLines> getTimelines() {
        return timelines;
    }
}
