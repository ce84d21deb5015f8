/*
 * Forwards a session identifier, a serializable key and a TelemetryOption to Applier's
 * constructor, adding nothing.
 */
package forms;

import app.async.Applier;

import java.io.Serializable;

import com.lorrovia.sdk.ubform.telemetry.TelemetryOption;

public final class TelemetryEvent extends Applier {

    public TelemetryEvent(String sessionIdentifier, Serializable key, TelemetryOption data) {
        super(sessionIdentifier, key, data);
    }
}
