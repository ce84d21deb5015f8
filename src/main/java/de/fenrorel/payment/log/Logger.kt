package de.fenrorel.payment.log

/**
 * The payments module's logger instance that PaymentsLogger creates on first use; nothing reads a
 * member of it.
 */
internal class Logger
