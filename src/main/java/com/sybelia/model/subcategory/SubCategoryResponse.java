/*
 * Gson wrapper pairing an integer success code with the SubCategory list under the data key of a
 * subcategory reply.
 */
package com.sybelia.model.subcategory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategoryResponse {

    @SerializedName("success")
    private int success;

    @SerializedName("data")
    private List<SubCategory> data;

    public int getSuccess() {
        return success;
    }

    public List<SubCategory> getData() {
        return data;
    }
}
