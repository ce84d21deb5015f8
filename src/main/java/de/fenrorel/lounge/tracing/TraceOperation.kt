package de.fenrorel.lounge.tracing

/**
 * The trace operations of this package's callers are the app-wide [app.tracing.TraceOperation].
 */
typealias TraceOperation = app.tracing.TraceOperation

typealias RequestTrace = app.tracing.TraceOperation
