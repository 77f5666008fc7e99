/*
 * Gson wrapper for a search reply: an integer success code plus the list of SearchData found under
 * the data key.
 */
package com.sybelia.model.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResponse {

    @SerializedName("success")
    private int success;

    @SerializedName("data")
    private List<SearchData> data;

    public int getSuccess() {
        return success;
    }

    public List<SearchData> getData() {
        return data;
    }
}
