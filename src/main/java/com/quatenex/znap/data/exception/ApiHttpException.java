/*
 * A Retrofit HttpException subtype built from a Response, keeping that response's status code and
 * message.
 */
package com.quatenex.znap.data.exception;

import retrofit2.HttpException;
import retrofit2.Response;

public class ApiHttpException extends HttpException {

    public ApiHttpException(Response<?> response) {
        super(response);
    }
}
