package cart.ui.viewholder

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.ui.compose.MessageItem
import app.ui.compose.SpacingTokens
import app.ui.model.CartInlineMessage
import app.ui.model.CartToggleItem
import de.fenrorel.lounge.lux.alert.InlineAlertTypes

/**
 * The Kotlin side of CartComposableAdapter's rows: MessageItem takes a Dp, so its JVM name is
 * mangled and Java calls it through these entries.
 */
object CartRowContent {
    /** The inline message row: the text in bold, in an error alert for an error message, else an info alert. */
    @JvmStatic
    @Composable
    fun InlineMessage(message: CartInlineMessage) {
        val text = buildAnnotatedString {
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(message.text) }
        }
        MessageItem(
            message = text,
            modifier = Modifier.padding(SpacingTokens.standard),
            type = if (message.isError) InlineAlertTypes.ERROR else InlineAlertTypes.INFO
        )
    }

    /** The unavailable items' header label, the content of its toggle row. */
    @JvmStatic
    fun toggleLabel(item: CartToggleItem): @Composable () -> Unit = { Text(item.text) }
}
