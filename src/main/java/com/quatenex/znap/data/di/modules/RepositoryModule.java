package com.quatenex.znap.data.di.modules;

import com.quatenex.znap.data.api.ApiConstants;
import com.quatenex.znap.data.api.ApiInterface;
import com.quatenex.znap.data.repo.AppRepo;

import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Network objects for the presenters' AppRepo. The base URL is NEW_BASE_URL unless the system
 * property "znap.api.base" names another one, as in ApiClient.
 */
@Module
public class RepositoryModule {

    public RepositoryModule() {
    }

    /**
     * Takes no arguments because the generated component calls it alone: the repo's ApiInterface
     * is built here from this module's own Retrofit.
     */
    @Provides
    AppRepo providesRepo() {
        return new AppRepo(providesApiInterface(providesRetrofit()));
    }

    @Provides
    Retrofit providesRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .addInterceptor(providesHttpLoggingInterceptor())
                .build();

        return new Retrofit.Builder()
                .baseUrl(System.getProperty("znap.api.base", ApiConstants.NEW_BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Provides
    ApiInterface providesApiInterface(Retrofit retrofit) {
        return retrofit.create(ApiInterface.class);
    }

    @Provides
    HttpLoggingInterceptor providesHttpLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // request lines and status codes only: headers carry the bearer token
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return loggingInterceptor;
    }
}
