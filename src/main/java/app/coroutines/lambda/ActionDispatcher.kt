package app.coroutines.lambda

import androidx.compose.foundation.layout.a_2
import de.fenrorel.lounge.webview.ui.LoungeWebViewActivity
import handlers.DialogLauncher
import prompts.PromptDialogFragment
import screens.BaseDialogFragment
import screens.ScreenOptions
import units.ScreenMetrics

/** Shared body for small callbacks; [caseIndex] selects which one runs against [payload]. */
class ActionDispatcher(
    val caseIndex: Int,
    val payload: Any?,
) : Function0<Any?> {

    /**
     * Always selects case 0 with the layout as payload; parameters is not kept.
     */
    constructor(layout: a_2, parameters: ScreenMetrics) : this(0, layout)

    /**
     * Each case casts payload to the type it expects, so a payload of another type throws
     * ClassCastException. Any caseIndex outside 0 to 28 runs the prompt-dialog case.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Case 0 yields a Boolean that is true only while d is above zero; it takes no other
            // input.
            0 -> (payload as a_2).e().d > 0
            23 -> {
                // A missing extra reads as false, so animation stays on by default.
                val disableAnimation = (payload as LoungeWebViewActivity).intent
                    .getBooleanExtra("intent_extra_disable_animation", false)
                ScreenOptions(185, disableAnimation, false)
            }
            else -> {
                val fragment = (payload as DialogLauncher).fragment
                val dialog = PromptDialogFragment()
                // Every open BaseDialogFragment child is dismissed first, so the new prompt is the
                // only dialog shown; its tag is the class simple name.
                for (child in fragment.childFragmentManager.fragments) {
                    (child as? BaseDialogFragment)?.dismiss()
                }
                dialog.show(fragment.childFragmentManager, PromptDialogFragment::class.java.simpleName)
                Unit
            }
        }
    }
}
