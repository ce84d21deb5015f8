/*
 * Wraps Compose content inside a classic Android View. Setting type stores the value in Compose
 * state, which makes Content run again. Content draws nothing while type is null and otherwise
 * draws the content inside AppTheme.
 */
package de.fenrorel.lounge.solnomex.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import app.ui.content3.ComposableContentWrapper
import androidx.compose.runtime.currentComposer
import app.ui.content3.ContentVariant as MessageContent
import theme.AppTheme

internal class SolnoMexMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : AbstractComposeView(context, attrs) {

    /**
     * Snapshot state, so a write through type triggers recomposition of Content.
     */
    private val typeState = mutableStateOf<MessageContent?>(null)

    var type: MessageContent?
        get() = typeState.value
        set(value) {
            typeState.value = value
        }

    @Composable
    override fun Content() {
        type?.let { messageContent ->
            AppTheme(false) {
                // The wrapper is built with the current content and called directly with the
                // current composer.
                ComposableContentWrapper(messageContent, 0).invoke(currentComposer, 0)
            }
        }
    }
}
