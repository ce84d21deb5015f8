package immersive

import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import buttons.ButtonAction
import buttons.Buttons
import compose.sheet.internal.V1_2
import designsystem.ImageModel
import designsystem.ResourceImageModel
import designsystem.UrlImageModel
import material.MaterialWidgets

/**
 * The layout of an immersive in-app message, as the composer stand-in runs it: the message as one
 * clickable node holding its image, a close button, the title, the body and the footnote while
 * the message is expanded, and a button for each action that is given.
 */
object ImmersiveMessageLayout {
    @JvmStatic
    fun render(
        title: String,
        body: String,
        image: ImageModel,
        imageContentDescription: String?,
        footnote: String?,
        primaryAction: ButtonAction?,
        secondaryAction: ButtonAction?,
        onDismiss: () -> Unit,
        onMessageClick: () -> Unit,
        modifier: Any?,
        expanded: Boolean,
        composer: m_2,
        changed: Int,
        defaults: Int,
    ) {
        val impl = composer as r_2
        val message = impl.open("ImmersiveMessage")
        message.props["modifier"] = modifier
        message.props["onClick"] = onMessageClick
        message.props["expanded"] = expanded
        try {
            val imageNode = impl.emit("Image")
            when (image) {
                is UrlImageModel -> imageNode.props["url"] = image.url
                is ResourceImageModel -> imageNode.props["resource"] = image.resId
            }
            imageNode.props["contentDescription"] = imageContentDescription
            MaterialWidgets.iconButton(onDismiss, null, true, null, null, composer, 0, 0)
            V1_2.text(composer, title, null, 0L, null, Int.MAX_VALUE)
            if (expanded) {
                V1_2.text(composer, body, null, 0L, null, Int.MAX_VALUE)
                if (footnote != null) {
                    V1_2.text(composer, footnote, null, 0L, null, Int.MAX_VALUE)
                }
            }
            if (primaryAction != null) {
                Buttons.primaryButton(primaryAction.text, null, true, null, primaryAction.onClick, composer, 0)
            }
            if (secondaryAction != null) {
                Buttons.secondaryButton(secondaryAction.text, null, true, null, secondaryAction.onClick, composer, 0)
            }
        } finally {
            impl.close()
        }
    }
}
