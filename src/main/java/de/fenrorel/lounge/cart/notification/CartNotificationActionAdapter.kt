/*
 * Wraps a Kotlin lambda as an RxJava Action that runs it on each run call.
 */
package de.fenrorel.lounge.cart.notification

import io.reactivex.functions.Action

internal class CartNotificationActionAdapter(private val function: () -> Unit) : Action {
  override fun run() = function.invoke()
}
