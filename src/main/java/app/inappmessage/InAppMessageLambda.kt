/*
 * Kind 0 renders the immersive message. It reads the title, body, button texts, conditions text
 * and image description from the model, builds up to two button actions plus two more callbacks,
 * and passes them to ImmersiveMessageLayout.render. Each callback is an InAppDismissAction on the
 * owning view and the shared expanded object, told apart by kinds 0 to 3. Each is cached through
 * the composer and rebuilt only when h(view) reports a change or nothing is stored yet. Call order
 * on the composer matters: every V(...) is closed by a matching p(false).
 */
package app.inappmessage

import androidx.compose.runtime.W_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import buttons.ButtonAction
import designsystem.ImageModel
import immersive.ImmersiveMessageLayout

// One class for several composable bodies; `kind` selects which one runs. (Kind 1, kind 2 with its
// constructor and the else kind, which no file constructs, are in InAppMessageLambdaPending.kt.)
class InAppMessageLambda(
    val payload: Any?,
    val content: Any?,
    val owner: Any?,
    val scope: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val empty = l_2.a
        when (kind) {
            0 -> {
                val composer = p1 as m_2
                // Same early exit as in InAppMessageContentLambda: low bits equal to 2 together
                // with z() returning true skip all rendering.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = composer as r_2
                    if (skipping.z()) {
                        skipping.Q()
                        return Unit
                    }
                }
                val message = payload as InAppMessageModalModel
                // A null title or message becomes non-null text, so render never receives null for
                // either.
                val title = message.title ?: ""
                val body = message.message ?: ""
                val impl = composer as r_2
                // This group encloses the whole primary-button choice and is closed after the
                // if/else, so both branches leave the nesting balanced.
                impl.V(11778352)
                val primaryText = message.positiveButtonText
                val expanded = scope as W_2<*>
                val view = owner as ImmersiveMessageView
                val openPaymentSettingsAction: ButtonAction?
                if (primaryText == null) {
                    openPaymentSettingsAction = null
                } else {
                    impl.V(-1633490746)
                    val changed = impl.h(view)
                    var rememberedValue = impl.K()
                    // The cached action is reused unless h(view) reports a change or nothing is
                    // stored; on the first run the stored value is l_2.a, so InAppDismissAction
                    // kind 0 is created and stored.
                    if (changed || rememberedValue === empty) {
                        rememberedValue = InAppDismissAction(view, expanded, 0)
                        impl.f0(rememberedValue)
                    }
                    val onClick = rememberedValue as () -> Unit
                    impl.p(false)
                    openPaymentSettingsAction = ButtonAction(primaryText, onClick)
                }
                impl.p(false)
                impl.V(11787152)
                val secondaryText = message.negativeButtonText
                val openSettingsAction: ButtonAction?
                if (secondaryText == null) {
                    openSettingsAction = null
                } else {
                    impl.V(-1633490746)
                    val changed = impl.h(view)
                    var rememberedValue = impl.K()
                    if (changed || rememberedValue === empty) {
                        rememberedValue = InAppDismissAction(view, expanded, 1)
                        impl.f0(rememberedValue)
                    }
                    val onClick = rememberedValue as () -> Unit
                    impl.p(false)
                    openSettingsAction = ButtonAction(secondaryText, onClick)
                }
                impl.p(false)
                // The dismiss and message-click callbacks (kinds 2 and 3) are built whatever the
                // button texts are.
                impl.V(-1633490746)
                val changed = impl.h(view)
                var rememberedValue = impl.K()
                if (changed || rememberedValue === empty) {
                    rememberedValue = InAppDismissAction(view, expanded, 2)
                    impl.f0(rememberedValue)
                }
                val onDismiss = rememberedValue as () -> Unit
                impl.p(false)
                impl.V(-1633490746)
                val changed2 = impl.h(view)
                var rememberedValue2 = impl.K()
                if (changed2 || rememberedValue2 === empty) {
                    rememberedValue2 = InAppDismissAction(view, expanded, 3)
                    impl.f0(rememberedValue2)
                }
                val onMessageClick = rememberedValue2 as () -> Unit
                impl.p(false)
                // Read after the callbacks are built, so the layout gets the current Boolean from
                // the object shared with InAppMessageContentLambda; a non-Boolean value would
                // throw ClassCastException.
                val value = expanded.value as Boolean
                val image = content as ImageModel
                val footnote = message.conditionsText
                // The primary action comes before the secondary one, and either may be null.
                ImmersiveMessageLayout.render(
                    title, body, image, message.imageContentDescription, footnote, openPaymentSettingsAction, openSettingsAction,
                    onDismiss, onMessageClick, null, value, impl, 0, 512
                )
                return Unit
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
