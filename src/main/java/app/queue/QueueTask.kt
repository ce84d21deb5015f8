package app.queue

import app.compose3.SwitchLambda

/** Single queued task: a [key] and its execution body. */
internal data class QueueTask(
    val key: String,
    val lambda: SwitchLambda,
)
