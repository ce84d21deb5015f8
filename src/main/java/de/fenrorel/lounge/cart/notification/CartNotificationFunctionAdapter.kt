/*
 * Wraps a Kotlin lambda as an RxJava Function from Any to Any that returns the lambda's result.
 */
package de.fenrorel.lounge.cart.notification

import io.reactivex.functions.Function

internal class CartNotificationFunctionAdapter(private val function: (Any) -> Any) : Function<Any, Any> {
  override fun apply(value: Any) = function.invoke(value)
}
