/*
 * Shows a message dialog whose text, title and button labels come from fragment arguments, with -1
 * meaning a string resource id is unset. onViewCreated injects the arguments and then fills the
 * views. The Yes and No buttons report to the target fragment, which must implement
 * DialogClickListener, and then dismiss the dialog. The OK button only dismisses. A neutral title
 * switches the button flipper to its second child.
 */
package de.fenrorel.lounge.ui.common

import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.data.AndroidResourceProvider
import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.ui.base.BaseDialogFragment
import de.fenrorel.lounge.ui.view.LoungeTextView

@FragmentWithArgs
class MessageDialog() : BaseDialogFragment() {

    interface DialogClickListener {
        fun onDialogPositiveButtonClick()

        fun onDialogNegativeButtonClick()
    }

    lateinit var resourceProvider: AndroidResourceProvider

    @Arg
    lateinit var description: String

    /**
     * -1 marks an unset string resource id; initViews checks each of these fields against it.
     */
    @Arg
    private var title = -1

    @Arg(required = false)
    private var neutralButtonTitle = -1

    @Arg(required = false)
    private var positiveButtonTitle = -1

    @Arg(required = false)
    private var negativeButtonTitle = -1

    fun setTitle(title: Int) {
        this.title = title
    }

    fun setNeutralButtonTitle(neutralButtonTitle: Int) {
        this.neutralButtonTitle = neutralButtonTitle
    }

    fun setPositiveButtonTitle(positiveButtonTitle: Int) {
        this.positiveButtonTitle = positiveButtonTitle
    }

    fun setNegativeButtonTitle(negativeButtonTitle: Int) {
        this.negativeButtonTitle = negativeButtonTitle
    }

    override fun layoutId() = R.layout.message_dialog_layout

    override fun inject(componentProvider: CoreComponentProvider) =
            componentProvider.coreComponent.inject(this)

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)

        // Arguments are injected right before initViews, so the title and button fields hold their
        // argument values when the views are filled.
        MessageDialogBuilder.injectArguments(this)
        initViews()
    }

    private fun initViews() {
        view!!.findViewById<LoungeTextView>(R.id.dialog_message).text = description

        // A title of -1 hides the title view instead of leaving it empty.
        if (title != -1) {
            view!!.findViewById<LoungeTextView>(R.id.dialog_title_text)
                    .text = resourceProvider.getString(title)
        } else {
            view!!.findViewById<LoungeTextView>(R.id.dialog_title_text).visibility = View.GONE
        }

        // Button labels of -1 leave the text the layout already has.
        if (positiveButtonTitle != -1) {
            view!!.findViewById<LoungeTextView>(R.id.dialog_button_yes)
                    .text = resourceProvider.getString(positiveButtonTitle)
        }

        if (negativeButtonTitle != -1) {
            view!!.findViewById<LoungeTextView>(R.id.dialog_button_no)
                    .text = resourceProvider.getString(negativeButtonTitle)
        }

        if (neutralButtonTitle != -1) {
            view!!.findViewById<LoungeTextView>(R.id.dialog_button_ok)
                    .text = resourceProvider.getString(neutralButtonTitle)
        }

        // The cast fails if targetFragment is null or does not implement DialogClickListener; the
        // listener runs before dismiss.
        view!!.findViewById<LoungeTextView>(R.id.dialog_button_yes).setOnClickListener {
            (targetFragment as DialogClickListener).onDialogPositiveButtonClick()
            dismiss()
        }

        view!!.findViewById<LoungeTextView>(R.id.dialog_button_no).setOnClickListener {
            (targetFragment as DialogClickListener).onDialogNegativeButtonClick()
            dismiss()
        }

        // OK only dismisses and notifies no listener.
        view!!.findViewById<LoungeTextView>(R.id.dialog_button_ok).setOnClickListener { dismiss() }

        // Only a set neutral title moves the flipper to child index 1; otherwise it keeps the
        // child it starts with.
        if (neutralButtonTitle != -1) {
            view!!.findViewById<ViewFlipper>(R.id.button_flipper).setDisplayedChild(1)
        }
    }

    override fun onResume() {
        // The width is set again on every resume, before super, using dialog_width converted to
        // whole pixels.
        requireDialog().window.apply {
            attributes = attributes.apply {
                width = resources.getDimensionPixelSize(R.dimen.dialog_width)
            }
        }

        super.onResume()
    }

    companion object
}
