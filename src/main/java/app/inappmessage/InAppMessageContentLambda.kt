/*
 * Builds the top-level content for ImmersiveMessageView. Kind 0 treats receiver as the
 * InAppMessageModalModel and target as the view. It keeps one remembered object created from true
 * and chooses the hero image. It then wraps an InAppMessageLambda body in AppTheme. Unless the
 * early return fires, V(1849434622) is matched by p(false) right after the remembered object is
 * read or stored.
 */
package app.inappmessage

import androidx.compose.runtime.W_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import composables.ComposableBlocks
import de.fenrorel.lounge.R
import designsystem.ResourceImageModel
import designsystem.UrlImageModel
import theme.AppTheme

// One class for several two-argument callbacks; `kind` selects which one runs. (Kinds 1 to 9 and the
// else kind, which no file constructs, are in InAppMessageContentLambdaPending.kt.)
class InAppMessageContentLambda(
    val receiver: Any?,
    val kind: Int,
    val target: Any?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val empty = l_2.a
        when (kind) {
            0 -> {
                val composer = p1 as m_2
                // Only when p2's low two bits equal 2 (for example 6, binary 110) and z() returns
                // true does it call Q() and return without building anything; values such as 3 or
                // 0 fall through.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as r_2
                    if (skipping.z()) {
                        skipping.Q()
                        return Unit
                    }
                }
                val impl = composer as r_2
                impl.V(1849434622)
                var remembered = impl.K()
                // A stored value identical to l_2.a means nothing is kept yet, so b_2.t(true) is
                // created and stored with f0; later runs reuse that same object.
                if (remembered === empty) {
                    remembered = androidx.compose.runtime.b_2.t(true)
                    impl.f0(remembered)
                }
                val expanded = remembered as W_2<*>
                impl.p(false)
                val message = receiver as InAppMessageModalModel
                val imageUrl = message.imageUrl
                // A null imageUrl falls back to the bundled input_hero_image_placeholder drawable
                // instead of a URL image.
                val image = if (imageUrl != null) UrlImageModel(imageUrl) else ResourceImageModel(R.drawable.input_hero_image_placeholder)
                // The body receives the same expanded object, so its callbacks and the rendered
                // value share one remembered instance.
                AppTheme.wrap(
                    false,
                    ComposableBlocks.remember(
                        -858087362,
                        InAppMessageLambda(message, image, target as ImmersiveMessageView, expanded, 0),
                        impl
                    ),
                    impl,
                    48
                )
                return Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
