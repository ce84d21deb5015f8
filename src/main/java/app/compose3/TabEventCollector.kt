/*
 * Suspends while collecting the events, first wrapped by another call, into a handler that carries
 * onEvent and the list state.
 */
package app.compose3

import app.coroutines.lambda.ContinuationLambda
import kotlinx.coroutines.flow.Flow

suspend fun TabEventCollector(events: Flow<*>, onEvent: (Any?) -> Unit, listState: J.z_2) {
    nj.g0_2.m(events).collect(ContinuationLambda(onEvent, 7, listState))
}
