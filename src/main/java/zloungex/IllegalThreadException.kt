package zloungex

/**
 * Thrown by a call made on a thread it must not run on (main thread or background).
 */
class IllegalThreadException(message: String) : IllegalStateException(message)
