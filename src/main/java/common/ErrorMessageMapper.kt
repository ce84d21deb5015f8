package common

import app.helpers.TaggedWrapper

/** The message that a plus page shows for a failure, by the app's own rules (TaggedWrapper.errorMessage). */
class ErrorMessageMapper(private val messages: TaggedWrapper) {

    fun map(throwable: Throwable): String = messages.errorMessage(throwable)
}
