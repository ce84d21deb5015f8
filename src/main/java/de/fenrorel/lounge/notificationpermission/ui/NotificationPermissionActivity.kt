/*
 * Shows a screen that asks the user to allow notifications, and connects its buttons and the
 * system permission result to NotificationPermissionViewModel. onCreate binds the title and the
 * two buttons, then registers a permission launcher. It then collects the view model's
 * requestPermissionEvents, so each event launches the POST_NOTIFICATIONS request, and a grant or
 * denial is passed back as onAllowClicked or onDontAllowClicked. The launcher is assigned before
 * collection starts because the collector uses it. Last, loadState is started through
 * launchSafely.
 */
package de.fenrorel.lounge.notificationpermission.ui

import android.Manifest
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.ui.binding.ActivityViewBinding as ViewBindingProperty
import app.text.formatString as formatArgs
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.base.DeepLinkBaseActivity as BaseActivity
import databinding.NotificationPermissionActivityBinding
import de.fenrorel.lounge.R
import de.fenrorel.lounge.notificationpermission.viewmodel.NotificationPermissionViewModel
import kotlinx.coroutines.launch

class NotificationPermissionActivity : BaseActivity() {
    override val binding by ViewBindingProperty(NotificationPermissionActivityBinding::inflate)
    private val viewModel: NotificationPermissionViewModel by viewModels()

    /**
     * This is assigned in onCreate, where registerForActivityResult must run before the activity
     * starts.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            val title = getString(R.string.notification_permission_initial_headline_title)
            // The headline string holds a format placeholder, which is filled here with the
            // application name.
            tvTitle.text = title.formatArgs(getString(R.string.application_name))

            // A click only notifies the view model. The system dialog opens later, when
            // requestPermissionEvents emits.
            btnRequestPermission.setOnClickListener { viewModel.requestPermissionClicked() }

            btnSkipPermission.setOnClickListener { viewModel.onSkipClicked() }
        }

        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isPermissionGranted ->
            if (isPermissionGranted) viewModel.onAllowClicked() else viewModel.onDontAllowClicked()
        }

        // Each emitted event asks the system for POST_NOTIFICATIONS, and the grant result goes
        // back to the view model as allowed or not.
        lifecycleScope.launch {
            viewModel.requestPermissionEvents.collect {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        // Initial loading runs in the view model's own scope
        with(viewModel) {
            launchSafely(viewModelScope) { loadState() }
        }
    }

    // The prompt's views are all bound in onCreate.
    override fun setupViews() = Unit

    companion object
}
