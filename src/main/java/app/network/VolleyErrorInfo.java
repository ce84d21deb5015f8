/*
 * Adapts a Volley error to ErrorDetails by copying its localized message and, when one is present,
 * the HTTP status code of its network response.
 */
package app.network;

import app.volley.ResponseInfo;

import com.android.volley.VolleyError;

import java.util.Map;

public final class VolleyErrorInfo implements ErrorDetails {
    public final String message;
    public final Integer statusCode;

    public VolleyErrorInfo(VolleyError error) {
        this.message = error.getLocalizedMessage();
        ResponseInfo response = error.networkResponse;
        // statusCode stays null when the error carries no network response.
        this.statusCode = response == null ? null : Integer.valueOf(response.statusCode);
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final Integer getStatusCode() {
        return this.statusCode;
    }

    @Override
    public final String getBody() {
        // Body and headers are not taken from the error, so both of these getters return null.
        return null;
    }

    @Override
    public final Map getHeaders() {
        return null;
    }
}
