/*
 * Shows a message dialog whose title, description and button labels come from the fragment's
 * arguments, and reports button presses to the parent as a fragment result. onViewCreated reads
 * those arguments, fills or hides the views and wires the buttons; each press puts
 * BUTTON_CLICKED_KEY with one of the three button values into a bundle sent under
 * FRAGMENT_RESULT_KEY. Subclasses can override the positive and negative handlers, while the
 * dismissal after them stays in the click listeners. onResume sizes the dialog window before the
 * fragment resumes.
 */
package app.message.dialog

import android.os.Bundle
import android.view.View
import viewbinding.viewBinding
import textutil.TextViewUtils
import app.async.ArgumentDelegate
import app.resources2.ResourceText
import factories.GroupFactory
import androidx.core.view.ViewCompat
import de.fenrorel.lounge.uibase.R
import de.fenrorel.lounge.uibase.databinding.MessageDialogFragmentBinding
import javax.inject.Inject

open class MessageDialogFragment : HiltFragment() {

    /**
     * A value of -1 in any of these Int arguments is treated below as no resource given.
     */
    protected val title: Int by ArgumentDelegate(null, -1, Int::class.javaObjectType, false)
    var description: String by ArgumentDelegate<String>(null, null, String::class.java, false)
    protected val neutralButtonTitle: Int by ArgumentDelegate(null, -1, Int::class.javaObjectType, false)
    protected val positiveButtonTitle: Int by ArgumentDelegate(null, -1, Int::class.javaObjectType, false)
    protected val negativeButtonTitle: Int by ArgumentDelegate(null, -1, Int::class.javaObjectType, false)

    /** The button titles as callers set them, kept under the keys that the titles above read. */
    var positiveButtonResId: Int by ArgumentDelegate("positiveButtonTitle", -1, Int::class.javaObjectType, false)
    var negativeButtonResId: Int by ArgumentDelegate("negativeButtonTitle", -1, Int::class.javaObjectType, false)

    /** A title given as text, and the description as a string resource (createDialog). */
    private val titleText: String? by ArgumentDelegate(null, null, String::class.java, true)
    private val contentTextId: Int by ArgumentDelegate(null, -1, Int::class.javaObjectType, false)

    protected val binding: MessageDialogFragmentBinding by viewBinding(MessageDialogBinder.BINDER)

    @Inject
    lateinit var resourceProvider: ResourceText

    final override val layoutRes: Int? = R.layout.message_dialog_fragment

    final override fun onResume() {
        dialog?.window?.attributes?.width = resources.getDimensionPixelSize(R.dimen.lux_lounge_dialog_width)
        // Assigning the attributes back is what makes the window apply the width changed above;
        // editing the returned object alone is not applied.
        dialog?.window?.attributes = dialog?.window?.attributes
        super.onResume()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // A description resource, as set by createDialog, replaces the description text before
            // it is shown; an empty result hides the description view.
            if (contentTextId != -1) description = resourceProvider.getString(contentTextId)
            mdfDescription.text = description
            mdfDescription.visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE
            // A title resource takes precedence over titleText; with neither, the title view is
            // hidden.
            if (title != -1) {
                mdfTitle.text = resourceProvider.getString(title)
            } else if (titleText != null) {
                mdfTitle.text = titleText
            } else {
                mdfTitle.visibility = View.GONE
            }
            if (positiveButtonTitle != -1) {
                mdfPositiveButton.text = resourceProvider.getString(positiveButtonTitle)
            }
            if (negativeButtonTitle != -1) {
                mdfNegativeButton.text = resourceProvider.getString(negativeButtonTitle)
            }
            if (neutralButtonTitle != -1) {
                mdfNeutralButton.text = resourceProvider.getString(neutralButtonTitle)
            }
            // The positive and negative buttons close the dialog after their action.
            mdfPositiveButton.setOnClickListener { onPositiveButtonClicked(); dismiss() }
            mdfNegativeButton.setOnClickListener { onNegativeButtonClicked(); dismiss() }
            // Unlike the other two buttons, the neutral one only sends its result and leaves the
            // dialog open.
            mdfNeutralButton.setOnClickListener {
                GroupFactory.setFragmentResult(
                    TextViewUtils.bundleOf(BUTTON_CLICKED_KEY to NEUTRAL_BUTTON_VALUE),
                    this@MessageDialogFragment,
                    FRAGMENT_RESULT_KEY
                )
            }
            // Setting a neutral title switches the flipper to its second child; otherwise the
            // first child stays shown.
            if (neutralButtonTitle != -1) {
                mdfViewFlipper.displayedChild = 1
            }
            ViewCompat.setAccessibilityHeading(mdfTitle, true)
        }
    }

    /**
     * An override that skips super sends no positive result, though the listener still dismisses
     * the dialog.
     */
    open fun onPositiveButtonClicked() {
        GroupFactory.setFragmentResult(
            TextViewUtils.bundleOf(BUTTON_CLICKED_KEY to POSITIVE_BUTTON_VALUE),
            this,
            FRAGMENT_RESULT_KEY
        )
    }

    open fun onNegativeButtonClicked() {
        GroupFactory.setFragmentResult(
            TextViewUtils.bundleOf(BUTTON_CLICKED_KEY to NEGATIVE_BUTTON_VALUE),
            this,
            FRAGMENT_RESULT_KEY
        )
    }

    companion object {
        const val FRAGMENT_RESULT_KEY = "MESSAGE_DIALOG_RESULT"
        const val BUTTON_CLICKED_KEY = "BUTTON_CLICKED"
        const val POSITIVE_BUTTON_VALUE = "POSITIVE_BUTTON"
        const val NEGATIVE_BUTTON_VALUE = "NEGATIVE_BUTTON"
        const val NEUTRAL_BUTTON_VALUE = "NEUTRAL_BUTTON"

        /** A dialog titled [title] that says the text of [contentTextId]. */
        fun createDialog(title: String, contentTextId: Int) = MessageDialogFragment().apply {
            // The keys match the property names titleText, contentTextId and description read
            // above, and description is given as an empty string so it is present but non-null.
            arguments = TextViewUtils.bundleOf("titleText" to title, "contentTextId" to contentTextId, "description" to "")
        }
    }
}
