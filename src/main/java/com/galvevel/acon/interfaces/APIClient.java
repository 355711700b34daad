/*
 * Builds a Retrofit instance with a Gson converter and an OkHttp client whose read, connect and
 * write timeouts are each 60 seconds. Both methods take the base URL from the acon.api.url system
 * property and fall back to a fixed endpoint when it is unset. Each call stores the new instance
 * in the shared static field before returning it, so every call builds a fresh client and replaces
 * the previous one instead of reusing it.
 */
package com.galvevel.acon.interfaces;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {
    /**
     * Holds the most recently built instance; each getClient call overwrites it, and the shown
     * code never reads it to skip a rebuild.
     */
    private static Retrofit retrofit = null;

    // The given base URL is not used; the fixed endpoint below applies when acon.api.url is unset.
    public static Retrofit getClient(String baseURL) {
        String baseURL1 = System.getProperty("acon.api.url", "https://203.0.113.10/AC_PROD_MobileAPI_Core/api/");
        Log.e("@@@@@",""+baseURL1);
        Log.e("APIClient", "Base URL : " + baseURL1);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        // Retrofit requires the base URL to end in a slash so the relative paths in APIInterface
        // resolve beneath it, and the Gson factory converts request and response bodies to and
        // from JSON.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseURL1)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        return retrofit;
    }

    /**
     * Builds the same client as the one-argument overload but does not log the URL it chose.
     */
    public static Retrofit getClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("acon.api.url", "https://203.0.113.10/AC_PROD_MobileAPI_Core/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        return retrofit;
    }
}
