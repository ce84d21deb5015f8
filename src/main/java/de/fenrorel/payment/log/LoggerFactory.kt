/*
 * Supplies a new Logger on each call, usable as a lazy initializer.
 */
package de.fenrorel.payment.log

internal object LoggerFactory : () -> Logger {
  override fun invoke(): Logger {
    return Logger()
  }
}
