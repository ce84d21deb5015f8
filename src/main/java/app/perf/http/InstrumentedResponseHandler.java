/*
 * Wraps an Apache HttpClient ResponseHandler so each response first passes the timer's b() value,
 * the status code and, when the headers supply them, content length and type to the shared
 * builder.
 */
package app.perf.http;

import T7.e_2;

import com.google.firebase.perf.util.m_2;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

/**
 * The instrumented http response handler.
 *
 */
public final class InstrumentedResponseHandler implements ResponseHandler {
    public final ResponseHandler delegate;
    public final m_2 timer;
    public final e_2 metricBuilder;

    public InstrumentedResponseHandler(ResponseHandler delegate, m_2 timer, e_2 metricBuilder) {
        this.delegate = delegate;
        this.timer = timer;
        this.metricBuilder = metricBuilder;
    }

    @Override
    public final Object handleResponse(HttpResponse response) throws IOException {
        metricBuilder.m(timer.b());
        metricBuilder.d(response.getStatusLine().getStatusCode());
        Long contentLength = ResponseHeaders.getContentLength(response);
        if (contentLength != null) {
            metricBuilder.l(contentLength.longValue());
        }
        String contentType = ResponseHeaders.getContentType(response);
        if (contentType != null) {
            metricBuilder.j(contentType);
        }
        // b() runs before the delegate is called, so the delegate's own handling time and any
        // exception it throws come after everything passed to the builder.
        metricBuilder.b();
        return delegate.handleResponse(response);
    }
}
