/*
 * One search result bound by Gson from its JSON keys: customer id, company name, address, mobile
 * and profile picture, all kept as strings. Getters return them unchanged, and a missing key
 * leaves null.
 */
package com.sybelia.model.search;

import com.google.gson.annotations.SerializedName;

public class SearchData {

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
}
