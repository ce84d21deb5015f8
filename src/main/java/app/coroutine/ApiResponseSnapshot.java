package app.coroutine;

import app.network.ErrorDetails;

import java.util.Map;

/**
 * Reads the getter results once, at construction. The headers map is held by reference, and the
 * body comes from the body argument rather than errorDetails.
 */
public final class ApiResponseSnapshot implements ErrorDetails {
    public final String body;
    public final Map headers;
    public final String message;
    public final Integer statusCode;

    public ApiResponseSnapshot(ErrorDetails errorDetails, String body) {
        this.statusCode = errorDetails.getStatusCode();
        this.headers = errorDetails.getHeaders();
        this.body = body;
        this.message = errorDetails.getMessage();
    }

    @Override
    public final String getBody() {
        return this.body;
    }

    @Override
    public final Integer getStatusCode() {
        return this.statusCode;
    }

    @Override
    public final Map getHeaders() {
        return this.headers;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
