package de.fenrorel.lounge.pdp.ui

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to an RxJava consumer.
internal class RxConsumer(private val function: (Any?) -> Unit) : Consumer<Any> {
    /**
     * Any value, including null, is forwarded, and exceptions thrown by function propagate out of
     * accept.
     */
    override fun accept(t: Any?) = function.invoke(t)
}
