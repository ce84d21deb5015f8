/*
 * Describes a single trace event for publishing SSO events under the "/auth" group, tagged with
 * the authentication event type.
 */
package de.fenrorel.lounge.authentication.data.tracing

import de.fenrorel.lounge.authentication.data.model.AuthEventType
import app.tracing.TraceOperation as TraceEvent

internal data class SsoPublishEvent(
    private val authEventType: AuthEventType,
) : TraceEvent {
    override val operationName: String = "sso-publish-events"
    override val group: String = "/auth"
    override val extension: Map<String, String> =
        buildMap {
            // The tag value is the enum constant's name, so renaming a constant changes what
            // traces record.
            put("sso.publish_type", authEventType.name)
        }
}
