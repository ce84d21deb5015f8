package app.logging

import timber.log.Timber

/** A Timber tree whose subclasses log without a tag: the tag Timber passes is dropped. */
abstract class LogTree : Timber.Tree() {

    abstract fun log(priority: Int, message: String, t: Throwable?)

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = log(priority, message, t)
}
