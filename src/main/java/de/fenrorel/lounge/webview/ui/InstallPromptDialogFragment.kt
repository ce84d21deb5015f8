/*
 * Shows the install prompt dialog, gets its navigator and tracker injected from the core
 * component, reports each start and wires up the close and install controls. Close tracks the
 * choice and dismisses. Install tracks the choice and opens app install through the navigator,
 * leaving the dialog open.
 */
package de.fenrorel.lounge.webview.ui

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.Button

import de.fenrorel.lounge.core.ui.ExternalTasksNavigator
import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.other.R
import de.fenrorel.lounge.ui.base.BaseDialogFragment
import de.fenrorel.lounge.webview.di.DaggerWebViewComponent
import javax.inject.Inject

class InstallPromptDialogFragment : BaseDialogFragment() {

    @Inject lateinit var navigator: ExternalTasksNavigator
    @Inject lateinit var tracker: InstallPromptTracker

    override fun layoutId() = R.layout.app_install_prompt_layout

    /**
     * Builds the generated component directly from the provider's core component. This must run
     * before onStart reads tracker, because reading an unset lateinit field throws.
     */
    override fun inject(componentProvider: CoreComponentProvider) {
        DaggerWebViewComponent.builder()
            .coreComponent(componentProvider.coreComponent)
            .build()
            .inject(this)
    }

    /**
     * The open event is tracked before super.onStart on every start, not only the first.
     */
    override fun onStart() {
        tracker.trackScreenOpen()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getView()!!.findViewById<Button>(R.id.install_prompt_close_button).setOnClickListener {
            tracker.trackInstallLaterClicked()
            dismiss()
        }

        // The install control is a ConstraintLayout, so the lookup must use that type.
        getView()!!.findViewById<ConstraintLayout>(R.id.install_prompt_install_button).setOnClickListener {
            tracker.trackInstallNowClicked()
            navigator.showAppInstall(requireActivity())
        }
    }
}
