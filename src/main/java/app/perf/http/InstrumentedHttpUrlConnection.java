/*
 * Wraps an HttpURLConnection so that calls reaching the response also feed one metric builder and
 * timer shared by every method. prepareRequest, called first by the response-side methods, stamps
 * the connect start once and passes the request method on each call. The response methods then
 * pass the status code, and either wrap a stream body in InstrumentedInputStream with the same
 * builder and timer or finish the builder at once. An IOException from the connection goes with
 * the timer and builder to HashUtils.applyTraceMetric and is then rethrown unchanged.
 */
package app.perf.http;

import S7.a_2;
import T7.e_2;
import app.perf.proto.MetricProto;
import app.util3.HashUtils;

import com.google.firebase.perf.util.m_2;
import com.google.protobuf.s_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public final class InstrumentedHttpUrlConnection {
    public final HttpURLConnection connection;
    public final m_2 timer;
    public final e_2 metricBuilder;
    /**
     * -1 means not yet set; prepareRequest and connect fill it from the timer's a field on their
     * first call only, so later calls keep the first value.
     */
    public long connectStartTime = -1;
    /**
     * Stays -1 until getResponseCode or getResponseMessage first runs, then holds the timer.b()
     * value from that call.
     */
    public long responseStartTime = -1;

    public static final a_2 logger = a_2.d();

    public InstrumentedHttpUrlConnection(HttpURLConnection connection, m_2 timer, e_2 metricBuilder) {
        this.connection = connection;
        this.metricBuilder = metricBuilder;
        this.timer = timer;
        // The URL is given to the builder once, at construction, so it is already set before any
        // response method runs.
        metricBuilder.p(connection.getURL().toString());
    }

    /**
     * The response code is read and passed before the content is fetched, so it reaches the
     * builder even when getContent then throws.
     */
    public final Object getContent() throws IOException {
        m_2 requestTimer = timer;
        prepareRequest();
        int responseCode = connection.getResponseCode();
        e_2 networkRequestMetricBuilder = metricBuilder;
        networkRequestMetricBuilder.d(responseCode);
        Object content;
        try {
            content = connection.getContent();
        } catch (IOException exception) {
            HashUtils.applyTraceMetric(requestTimer, networkRequestMetricBuilder, networkRequestMetricBuilder);
            throw exception;
        }
        // A stream body is wrapped with the same builder and timer rather than finished here; for
        // any other object the content type, content length and timer.b() are passed and b() is
        // called at once.
        if (content instanceof InputStream) {
            networkRequestMetricBuilder.j(connection.getContentType());
            return new InstrumentedInputStream((InputStream) content, networkRequestMetricBuilder, requestTimer);
        } else {
            networkRequestMetricBuilder.j(connection.getContentType());
            networkRequestMetricBuilder.l(connection.getContentLength());
            networkRequestMetricBuilder.m(requestTimer.b());
            networkRequestMetricBuilder.b();
            return content;
        }
    }

    /**
     * Same path as getContent(), with the classes array forwarded to the connection's getContent.
     */
    public final Object getContent(Class[] classes) throws IOException {
        m_2 requestTimer = timer;
        prepareRequest();
        int responseCode = connection.getResponseCode();
        e_2 networkRequestMetricBuilder = metricBuilder;
        networkRequestMetricBuilder.d(responseCode);
        Object content;
        try {
            content = connection.getContent(classes);
        } catch (IOException exception) {
            HashUtils.applyTraceMetric(requestTimer, networkRequestMetricBuilder, networkRequestMetricBuilder);
            throw exception;
        }
        if (content instanceof InputStream) {
            networkRequestMetricBuilder.j(connection.getContentType());
            return new InstrumentedInputStream((InputStream) content, networkRequestMetricBuilder, requestTimer);
        } else {
            networkRequestMetricBuilder.j(connection.getContentType());
            networkRequestMetricBuilder.l(connection.getContentLength());
            networkRequestMetricBuilder.m(requestTimer.b());
            networkRequestMetricBuilder.b();
            return content;
        }
    }

    /**
     * Unlike the other response methods, a failure to read the response code is only logged, so
     * the error stream is still fetched and no IOException escapes.
     */
    public final InputStream getErrorStream() {
        InputStream inputStream;
        HttpURLConnection URLConnection = connection;
        e_2 networkRequestMetricBuilder = metricBuilder;
        prepareRequest();
        try {
            networkRequestMetricBuilder.d(URLConnection.getResponseCode());
        } catch (IOException exception) {
            logger.a("IOException thrown trying to obtain the response code");
        }
        inputStream = URLConnection.getErrorStream();
        // A null error stream is returned as null, without a wrapper.
        if (inputStream != null) {
            inputStream = new InstrumentedInputStream(inputStream, networkRequestMetricBuilder, timer);
            return inputStream;
        }
        return inputStream;
    }

    /**
     * The content type is passed before the stream is opened, so it is set even when
     * getInputStream throws.
     */
    public final InputStream getInputStream() throws IOException {
        m_2 requestTimer = timer;
        prepareRequest();
        int responseCode = connection.getResponseCode();
        e_2 networkRequestMetricBuilder = metricBuilder;
        networkRequestMetricBuilder.d(responseCode);
        networkRequestMetricBuilder.j(connection.getContentType());
        InputStream instrumentedInputStream;
        try {
            instrumentedInputStream = connection.getInputStream();
            if (instrumentedInputStream != null) {
                instrumentedInputStream = new InstrumentedInputStream(instrumentedInputStream, networkRequestMetricBuilder, requestTimer);
                return instrumentedInputStream;
            }
        } catch (IOException exception) {
            HashUtils.applyTraceMetric(requestTimer, networkRequestMetricBuilder, networkRequestMetricBuilder);
            throw exception;
        }
        // Reached only when the connection returned a null stream, so the result is null.
        return instrumentedInputStream;
    }

    /**
     * Does not call prepareRequest, so opening the request body stamps no connect start and passes
     * no method; only a non-null stream is wrapped.
     */
    public final OutputStream getOutputStream() throws IOException {
        OutputStream outputStream;
        m_2 requestTimer = timer;
        e_2 networkRequestMetricBuilder = metricBuilder;
        try {
            outputStream = connection.getOutputStream();
            if (outputStream != null) {
                outputStream = new InstrumentedOutputStream(outputStream, networkRequestMetricBuilder, requestTimer);
                return outputStream;
            }
        } catch (IOException exception) {
            HashUtils.applyTraceMetric(requestTimer, networkRequestMetricBuilder, networkRequestMetricBuilder);
            throw exception;
        }
        return outputStream;
    }

    public final int getResponseCode() throws IOException {
        prepareRequest();
        // the response start time is recorded only once
        if (responseStartTime == -1L) {
            responseStartTime = timer.b();
            // The same start time is also written into the MetricProto held in the builder's d
            // field.
            s_2 protoBuilder = metricBuilder.d;
            protoBuilder.i();
            MetricProto.setTimeMicros((MetricProto) protoBuilder.b, responseStartTime);
        }
        try {
            int responseCode = connection.getResponseCode();
            metricBuilder.d(responseCode);
            return responseCode;
        } catch (IOException exception) {
            HashUtils.applyTraceMetric(timer, metricBuilder, metricBuilder);
            throw exception;
        }
    }

    public final String getResponseMessage() throws IOException {
        HttpURLConnection URLConnection = connection;
        prepareRequest();
        // Same once-only stamp as getResponseCode, so whichever of the two runs first sets
        // responseStartTime.
        if (responseStartTime == -1L) {
            responseStartTime = timer.b();
            s_2 protoBuilder = metricBuilder.d;
            protoBuilder.i();
            MetricProto.setTimeMicros((MetricProto) protoBuilder.b, responseStartTime);
        }
        try {
            String message = URLConnection.getResponseMessage();
            // The status code is read after the message; an IOException from either goes to
            // applyTraceMetric.
            metricBuilder.d(URLConnection.getResponseCode());
            return message;
        } catch (IOException exception) {
            HashUtils.applyTraceMetric(timer, metricBuilder, metricBuilder);
            throw exception;
        }
    }

    /**
     * Runs on every response-side call; only the connect stamp is guarded, so the method is passed
     * to c() again each time.
     */
    public final void prepareRequest() {
        if (connectStartTime == -1) {
            timer.d();
            connectStartTime = timer.a;
            metricBuilder.i(connectStartTime);
        }
        // without an explicit method, a connection with output counts as POST
        String method = connection.getRequestMethod();
        if (method != null) {
            metricBuilder.c(method);
        } else if (connection.getDoOutput()) {
            metricBuilder.c("POST");
        } else {
            metricBuilder.c("GET");
        }
    }

    /**
     * Stamps the connect start the same way as prepareRequest but passes no request method.
     */
    public final void connect() throws IOException {
        long l = connectStartTime;
        e_2 networkRequestMetricBuilder = metricBuilder;
        m_2 requestTimer = timer;
        if (l == -1L) {
            requestTimer.d();
            connectStartTime = requestTimer.a;
            networkRequestMetricBuilder.i(connectStartTime);
        }
        try {
            connection.connect();
        } catch (IOException exception) {
            HashUtils.applyTraceMetric(requestTimer, networkRequestMetricBuilder, networkRequestMetricBuilder);
            throw exception;
        }
    }

    @Override
    public final boolean equals(Object o) {
        return connection.equals(o);
    }

    @Override
    public final int hashCode() {
        return connection.hashCode();
    }

    @Override
    public final String toString() {
        return connection.toString();
    }
}
