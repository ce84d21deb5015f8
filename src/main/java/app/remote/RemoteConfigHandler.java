/*
 * Wraps one target whose type depends on kind: kinds 0 and 1 hold an analytics EventBuilder, and
 * any other kind holds an HttpURLConnection. close sends the event or disconnects the connection,
 * so try-with-resources delivers whatever the report methods added. readErrorBody turns a failed
 * HTTP response into a message. The three report methods add error details to the event. Every
 * method casts target, so calling one on the wrong kind throws ClassCastException.
 */
package app.remote;

import app.collections.MapUtils;

import abtesting.assignment.Assignment;

import text.StringUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.Map;

import kotlin.Pair;

import de.fenrorel.lounge.util.ErrorLogger;

import analytics.EventBuilder;

public final class RemoteConfigHandler implements Closeable {

    public final int kind;
    public final Object target;

    public RemoteConfigHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                ((EventBuilder) this.target).send();
                return;
            case 1:
                ((EventBuilder) this.target).send();
                return;
            default:
                ((HttpURLConnection) this.target).disconnect();
                return;
        }
    }

    /**
     * Returns null for a 2xx status. Otherwise it returns a header naming the URL and status,
     * followed by the error stream with each line ending in a newline. For example, status 404
     * with body "x" gives "Unable to fetch <url>. Failed with 404\nx\n".
     */
    public String readErrorBody() {
        boolean success;
        HttpURLConnection con = (HttpURLConnection) target;
        try {
            final int responseCode = con.getResponseCode();
            // An IOException here counts as failure. The later getResponseCode call may then throw
            // again and reach the catch that returns the exception message.
            success = responseCode >= 200 && responseCode < 300;
        } catch (IOException ignored) {
            success = false;
        }

        if (!success) {
            try {
                StringBuilder errorBuilder = new StringBuilder();
                errorBuilder.append("Unable to fetch ")
                        .append(con.getURL())
                        .append(". Failed with ")
                        .append(con.getResponseCode())
                        .append("\n");
                final InputStream errorStream = con.getErrorStream();
                // When there is no error stream, only the header line is returned.
                if (errorStream == null) {
                    return errorBuilder.toString();
                }
                final BufferedReader r = new BufferedReader(new InputStreamReader(errorStream));
                StringBuilder total = new StringBuilder();
                try {
                    String line;
                    while ((line = r.readLine()) != null) {
                        total.append(line).append('\n');
                    }
                } finally {
                    // Close failures are swallowed, so only read errors reach the outer catch.
                    try {
                        r.close();
                    } catch (Exception e1) {
                        // ignore
                    }
                }
                String errorBody = total.toString();
                errorBuilder.append(errorBody);

                return errorBuilder.toString();
            } catch (IOException e) {
                // Any IOException while building the message is logged, and its message is
                // returned instead; that message may be null.
                ErrorLogger.logError("get error failed ", e);
                return e.getMessage();
            }
        }
        return null;
    }

    /**
     * Marks the event as an error and adds the event name, the exception and the raw remote data.
     * These methods only fill the event; close sends it.
     */
    public void reportFeatureParsingError(Exception exception, Object data) {
        EventBuilder event = (EventBuilder) target;
        event.putBoolean("error", true);
        event.putTag("error.message", exception.getMessage());
        Map<String, Object> fields = MapUtils.mapOf(
                new Pair("event", "feature_parsing_error"),
                new Pair("error.object", exception),
                new Pair("feature_remote_object", data)
        );
        event.putAll(fields);
    }

    /**
     * Same shape as the feature report but with experiment keys, and it accepts any Throwable.
     */
    public void reportExperimentParsingError(Throwable exception, Object data) {
        EventBuilder event = (EventBuilder) target;
        event.putBoolean("error", true);
        event.putTag("error.message", exception.getMessage());
        Map<String, Object> fields = MapUtils.mapOf(
                new Pair("event", "experiment_parsing_error"),
                new Pair("error.object", exception),
                new Pair("experiment_remote_object", data)
        );
        event.putAll(fields);
    }

    /**
     * Reports the experiment profile as invalid when any of its fields is blank.
     */
    public void reportInvalidExperimentProfile(Assignment assignment) {
        final boolean notValid = StringUtils.isBlank(assignment.getName())
                || StringUtils.isBlank(assignment.getExperimentId())
                || StringUtils.isBlank(assignment.getDescription())
                || StringUtils.isBlank(assignment.getCampaign());
        // A profile with all four fields non-blank leaves the event untouched.
        if (notValid) {
            EventBuilder event = (EventBuilder) target;
            event.putBoolean("error", true);
            event.putBoolean("experiment.profile.invalid", true);

            // The labels differ from the getters: the experiment id is written as projectId, the
            // description as control and the campaign as variant. For example, name "a", a blank
            // id, description "c" and campaign "d" give "name=a, projectId=, control=c,
            // variant=d".
            String name = assignment.getName();
            String experimentId = assignment.getExperimentId();
            String control = assignment.getDescription();
            String variant = assignment.getCampaign();

            String profileToString = "name=" +
                    name +
                    ", projectId=" +
                    experimentId +
                    ", control=" +
                    control +
                    ", variant=" +
                    variant;
            Map<String, Object> fields = MapUtils.mapOf(
                    new Pair("event", "experiment_invalid_profile"),
                    new Pair("experiment_profile_fields", profileToString)
            );
            event.putAll(fields);
        }
    }
}
