/*
 * Builds a request description for the Lorrovia SDK. The constructor fixes the URL, headers and
 * method, and asks ConfigProvider.buildBody to turn the JSON payload into the body string from the
 * adapter, a method name and the URL.
 */
package app.network;

import com.lorrovia.sdk.ubform.net.http.LorroviaHttpRequestMethod;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Request sent through Lorrovia; every field is fixed at construction and kind never changes
 * afterwards.
 */
public final class LorroviaRequest implements HttpRequest {
    // 1 builds the body for a PATCH request, any other value for a POST request.
    public final int kind;
    public final String body;
    public final HashMap headers;
    public final String method;
    public final String url;

    public LorroviaRequest(String url, HashMap headers, ConfigProvider requestAdapter, JSONObject body, int kind) {
        this.kind = kind;
        // The two branches differ only in the method name given to buildBody. The method field is
        // POST in both, so getMethod returns POST for every kind.
        switch (kind) {
            case 1:
                this.method = LorroviaHttpRequestMethod.POST.name();
                this.url = url;
                this.headers = headers;
                this.body = ConfigProvider.buildBody(requestAdapter, LorroviaHttpRequestMethod.PATCH.name(), url, body);
                return;
            default:
                this.method = LorroviaHttpRequestMethod.POST.name();
                this.url = url;
                this.headers = headers;
                this.body = ConfigProvider.buildBody(requestAdapter, LorroviaHttpRequestMethod.POST.name(), url, body);
                return;
        }
    }

    @Override
    public final String getBody() {
        // Every case returns the same field, so kind has no effect on what any getter returns.
        switch (this.kind) {
            case 0:
                return this.body;
            default:
                return this.body;
        }
    }

    @Override
    public final String getMethod() {
        switch (this.kind) {
            case 0:
                return this.method;
            default:
                return this.method;
        }
    }

    @Override
    public final String getUrl() {
        switch (this.kind) {
            case 0:
                return this.url;
            default:
                return this.url;
        }
    }

    @Override
    public final HashMap getHeaders() {
        switch (this.kind) {
            case 0:
                return this.headers;
            default:
                return this.headers;
        }
    }
}
