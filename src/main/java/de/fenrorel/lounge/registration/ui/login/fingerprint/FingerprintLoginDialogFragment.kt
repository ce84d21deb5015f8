/*
 * Shows a fingerprint prompt from a fixed layout, and its cancel button just dismisses the dialog.
 * Nothing here starts or stops authentication, and there is nothing to inject.
 */
package de.fenrorel.lounge.registration.ui.login.fingerprint

import android.os.Bundle
import android.view.View

import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.registration.R
import de.fenrorel.lounge.ui.base.BaseDialogFragment
import de.fenrorel.lounge.ui.view.LoungeTextView

class FingerprintLoginDialogFragment : BaseDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<LoungeTextView>(R.id.cancel_button)
                .setOnClickListener {
                    dismiss()
                }
    }

    override fun layoutId(): Int? {
        return R.layout.fingerprint_dialog_fragment_layout
    }

    /**
     * Left empty because this dialog uses no injected dependencies.
     */
    override fun inject(componentProvider: CoreComponentProvider) {
    }
}
