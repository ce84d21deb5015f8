/*
 * Binds text and timeout to owner.load, deferring the call until a classifier is supplied.
 */
package app.contextmenu

import android.view.textclassifier.TextClassifier

class TextClassifierLoadSuspend(
    val owner: RetryOwner,
    val text: String,
    val timeoutMillis: Long
) : suspend (TextClassifier) -> Unit {
    override suspend fun invoke(textClassifier: TextClassifier) {
        owner.load(text, timeoutMillis, textClassifier)
    }
}
