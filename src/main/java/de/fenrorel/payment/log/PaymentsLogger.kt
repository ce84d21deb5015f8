/*
 * Groups a lazily created logger, a fixed logging level and numbered log levels.
 */
package de.fenrorel.payment.log

object PaymentsLogger {
  /**
   * LoggerFactory runs only on first access.
   */
  private val LOGGER: Logger by lazy(LoggerFactory)
  const val NONE: Int = 0
  private val level: LogLevel = LogLevel.VERBOSE

  enum class LogLevel(val ordinaryValue: Int) {
    VERBOSE(2), DEBUG(3), INFO(4),
    WARNING(5), ERROR(6)
  }
}
