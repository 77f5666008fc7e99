/*
 * Holds the fields Gson reads from an authentication reply, each bound by its JSON key; every
 * value is a string except success. Keys absent from the JSON leave the field null, or 0 for
 * success, and the class exposes only getters.
 */
package com.sybelia.model;

import com.google.gson.annotations.SerializedName;

public class AuthResponse {

    @SerializedName("email")
    private String email;

    @SerializedName("loginip")
    private String loginip;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("mobile_verify")
    private String mobile_verify;

    @SerializedName("name")
    private String name;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("success")
    private int success;

    public int getSuccess() {
        return success;
    }

    public String getEmail() {
        return email;
    }

    public String getLoginip() {
        return loginip;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobile_verify() {
        return mobile_verify;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }
}
