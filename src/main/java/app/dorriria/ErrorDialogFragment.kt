/*
 * Shows an error as a modal bottom sheet. Its title and description are read through
 * argument-backed properties and written into the bound text views once the view exists, and the
 * button gets a click listener. onCreate sets the sheet's style before onCreateDialog builds the
 * dialog, and onCreateDialog attaches a show listener to that dialog.
 */
package app.dorriria

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.async.ArgumentDelegate
import viewbinding.viewBinding
import app.categorytab.CategoryTabDialogShowListener
import app.categorytab.InjectedFragment
import app.deeplink.LinkResolver
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.fenrorel.lounge.core.ui.DeepLinkNavigator
import javax.inject.Inject
import pdp.media.MultiActionClickListener

class ErrorDialogFragment : InjectedFragment(4) {

    @Inject lateinit var linkService: LinkResolver
    @Inject lateinit var navigator: DeepLinkNavigator

    var errorTitle by ArgumentDelegate<String>(null, null, String::class.java, false)
    var errorDescription by ArgumentDelegate<String>(null, null, String::class.java, false)

    /**
     * Built from the fragment's view with the shared factory, which throws if any required child
     * is missing from the layout.
     */
    internal val binding by viewBinding(DorriRiaBindingFactory.FACTORY)

    /**
     * Always reports true, whatever value setCancelable has stored.
     */
    override fun isCancelable(): Boolean {
        return true
    }

    override fun getLayoutId(): Int? {
        return R.layout.bottomsheet_error_fragment
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The dialog from super must be a BottomSheetDialog, or this cast throws ClassCastException.
        dialog.setOnShowListener(CategoryTabDialogShowListener(this, dialog as BottomSheetDialog, 3))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, so onCreate is the place
        // where the theme overlay still takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ModalBottomSheetThemeOverlay)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener (MultiActionClickListener(
            7, this
        ))
        // The binding only works once the view exists, so the text is set here and not in
        // onCreate.
        binding.title.text = errorTitle
        binding.subtitle.text = errorDescription
    }

    companion object

}
