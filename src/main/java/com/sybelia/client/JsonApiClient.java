package com.sybelia.client;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the whole app. The server's address is the system property
 * "sybelia.api.url", read once, and by default the server stand-in on this machine.
 */
public class JsonApiClient {

    private static final String BASE_URL = System.getProperty("sybelia.api.url", "http://localhost:8080/");

    private static JsonApiClient ourInstance;
    private final ApiInterface client;

    public static synchronized JsonApiClient getInstance() {
        if (ourInstance == null) {
            ourInstance = new JsonApiClient();
        }
        return ourInstance;
    }

    private JsonApiClient() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        client = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks run on the main thread, as they do on a device.
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .build()
                .create(ApiInterface.class);
    }

    public ApiInterface getClient() {
        return client;
    }
}
