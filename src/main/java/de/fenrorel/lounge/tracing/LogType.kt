/*
 * Kinds of trace log entries; the HTTP interceptor logs HttpRequest.
 */
package de.fenrorel.lounge.tracing

enum class LogType {
    HttpRequest, Lifecycle, General
}
