/*
 * A request trace that labels the config fetch with a group and an operation name.
 */
package de.fenrorel.lounge.config.data

import de.fenrorel.lounge.tracing.RequestTrace

private object GetConfig : RequestTrace {
    override val group = "/config"
    override val operationName = "get-phoenix-config"
}
