package com.quatenex.znap.utils;

import com.quatenex.znap.app.AppConstants;
import com.quatenex.znap.data.exception.ApiHttpException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Transformers shared by the repository and the presenters.
 */
public class RxJavaUtils {

    /**
     * Subscribes on the io scheduler and delivers results on the Android main thread.
     */
    public static <T> Observable.Transformer<T, T> applyObserverSchedulers() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Turns network failures into errors whose message can be shown to the user as is: a timeout
     * gives EXCEPTION_REQUEST_TIMEOUT, any other I/O failure EXCEPTION_NO_NETWORK_CONNECTION, and an
     * HTTP error status an ApiHttpException carrying the response.
     */
    public static <T> Observable.Transformer<T, T> applyErrorTransformer() {
        return observable -> observable
                .onErrorResumeNext(throwable -> Observable.<T>error(mapError(throwable)));
    }

    private static Throwable mapError(Throwable throwable) {
        if (throwable instanceof SocketTimeoutException) {
            return new IOException(AppConstants.EXCEPTION_REQUEST_TIMEOUT, throwable);
        }
        if (throwable instanceof IOException) {
            return new IOException(AppConstants.EXCEPTION_NO_NETWORK_CONNECTION, throwable);
        }
        if (throwable instanceof HttpException) {
            return new ApiHttpException(((HttpException) throwable).response());
        }
        if (throwable.getMessage() == null) {
            return new RuntimeException(AppConstants.API_UNKNOWN_FAILURE_MSG, throwable);
        }
        return throwable;
    }
}
