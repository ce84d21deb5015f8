/*
 * HTTP exception that carries the parsed error body alongside the Retrofit response;
 * getApiErrorBody exposes that body only when it is an ApiErrorBody.
 */
package de.fenrorel.lounge.network.exception;

import errors.ErrorBody;

import de.fenrorel.lounge.network.data.model.ApiErrorBody;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ExtendedHttpException extends HttpException {
    public final ErrorBody body;

    public ExtendedHttpException(ErrorBody errorBody, Response<?> response) {
        super(response);
        this.body = errorBody;
    }

    public final ApiErrorBody getApiErrorBody() {
        ErrorBody errorBody = this.body;
        // Any other ErrorBody type, or a null body, yields null.
        if (errorBody instanceof ApiErrorBody) {
            return (ApiErrorBody) errorBody;
        }
        return null;
    }
}
