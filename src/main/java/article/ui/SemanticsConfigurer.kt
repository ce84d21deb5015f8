/*
 * Exposes applySemantics as a singleton function object for (SemanticsReceiver) -> Unit
 * parameters.
 */
package article.ui

import app.semantics.SemanticsReceiver
import app.semantics.applySemantics

internal object SemanticsConfigurer : (SemanticsReceiver) -> Unit {
    override fun invoke(receiver: SemanticsReceiver) {
        applySemantics(receiver)
    }
}
