/*
 * Generic reply parsed by Gson into an error message, an integer success code and a list of
 * ResponseData; SignUpActivity treats a success of 1 as accepted.
 */
package com.sybelia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseHandler {

    @SerializedName("error")
    private String error;

    @SerializedName("success")
    private int success;

    @SerializedName("data")
    private List<ResponseData> data;

    public String getError() {
        return error;
    }

    public int getSuccess() {
        return success;
    }

    public List<ResponseData> getData() {
        return data;
    }
}
