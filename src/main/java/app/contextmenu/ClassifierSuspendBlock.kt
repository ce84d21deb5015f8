/*
 * Adapts a classifier-taking suspend block into a scope-taking one, running it only when a
 * classifier is present and returning null otherwise.
 */
package app.contextmenu

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.CoroutineScope

class ClassifierSuspendBlock(
    val classifier: TextClassifier?,
    val block: suspend (TextClassifier) -> Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        val classifier = this.classifier
        if (classifier != null) {
            return block(classifier)
        }
        return null
    }
}
