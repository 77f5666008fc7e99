/*
 * Gson model for one entry in a subcategory listing, carrying customer id, company name, address,
 * mobile, profile picture and state as strings. It has the same fields and JSON keys as SearchData
 * plus state, and exposes only getters.
 */
package com.sybelia.model.subcategory;

import com.google.gson.annotations.SerializedName;

public class SubCategory {

    @SerializedName("customer_id")
    private String customerId;

    @SerializedName("comp_name")
    private String compName;

    @SerializedName("address")
    private String address;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("profilepic")
    private String profilepic;

    @SerializedName("state")
    private String state;

    public String getCustomerId() {
        return customerId;
    }

    public String getCompName() {
        return compName;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProfilepic() {
        return profilepic;
    }

    public String getState() {
        return state;
    }

}
