/*
 * Wraps a Kotlin lambda as an RxJava Consumer that passes each accepted value straight to it.
 */
package de.fenrorel.lounge.cart.notification

import io.reactivex.functions.Consumer

internal class CartNotificationConsumerAdapter(private val function: (Any) -> Unit) : Consumer<Any> {
  override fun accept(value: Any) = function.invoke(value)
}
