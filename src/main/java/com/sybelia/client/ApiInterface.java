/*
 * Declares the three server calls the app makes. Sign-up and login post form-encoded fields, and
 * the rate timeline is a plain GET. Each returns a Retrofit Call that the caller either executes
 * or enqueues.
 */
package com.sybelia.client;

import com.sybelia.model.AuthResponse;
import com.sybelia.model.ResponseHandler;
import com.sybelia.model.rate.RateTimeLine;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The server's endpoints, relative to JsonApiClient's base URL.
 */
public interface ApiInterface {

    @FormUrlEncoded
    @POST("signup")
    Call<ResponseHandler> getSignup(@Field("email") String email, @Field("name") String name,
                                    @Field("password") String password, @Field("country") String country,
                                    @Field("website") String website);

    /**
     * The reply carries the user id as text, and LoginFragment parses it to an int before storing
     * it.
     */
    @FormUrlEncoded
    @POST("login")
    Call<AuthResponse> getLogin(@Field("email") String email, @Field("password") String password);

    @GET("ratetimeline")
    Call<RateTimeLine> getRateTimeLine();
}
