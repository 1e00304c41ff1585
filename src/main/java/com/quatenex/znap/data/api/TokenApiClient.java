/*
 * Builds the Retrofit instance for the token endpoints and caches it in a static field. It parses
 * replies with Gson, uses 100-second connect and read timeouts, and logs only headers.
 */
package com.quatenex.znap.data.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TokenApiClient {

    public static Retrofit tokenRetrofit;
    public static final String TOEKN_BASE_URL = "https://secure.paytabs.com/apiv3/";

    public static Retrofit getTokenRetrofit(){

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // request bodies carry the merchant secret key and customer password, so only headers are logged
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        //define the connection timeout

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();

        // Only the first call builds the Retrofit instance, so the client created above is
        // attached only then and later calls return the cached one. A base URL supplied through
        // the znap.gateway.base property must end in a slash, or baseUrl throws.
        if (tokenRetrofit==null){
            tokenRetrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("znap.gateway.base", TOEKN_BASE_URL))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return tokenRetrofit;
    }

}
