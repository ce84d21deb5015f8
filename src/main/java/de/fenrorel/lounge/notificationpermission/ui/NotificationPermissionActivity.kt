package de.fenrorel.lounge.notificationpermission.ui

import android.Manifest
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.ViewBindingProperty
import androidx.lifecycle.formatArgs
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import de.fenrorel.lounge.ui.base.BaseActivity
import databinding.NotificationPermissionActivityBinding
import de.fenrorel.lounge.R
import de.fenrorel.lounge.notificationpermission.viewmodel.NotificationPermissionViewModel
import kotlinx.coroutines.launch

class NotificationPermissionActivity : BaseActivity() {
    override val binding by ViewBindingProperty(NotificationPermissionActivityBinding::inflate)
    private val viewModel: NotificationPermissionViewModel by viewModels()

    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            val title = getString(R.string.notification_permission_initial_headline_title)
            // The headline takes the application name as its format argument.
            tvTitle.text = title.formatArgs(getString(R.string.application_name))

            btnRequestPermission.setOnClickListener { viewModel.requestPermissionClicked() }

            btnSkipPermission.setOnClickListener { viewModel.skipPermissionClicked() }
        }

        // Registered in onCreate, because the activity result API requires registration before the
        // activity is started.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isPermissionGranted ->
            viewModel.permissionResultReceived(isPermissionGranted)
        }

        // Each emitted event asks the system for POST_NOTIFICATIONS, and the grant result goes
        // back through permissionResultReceived.
        lifecycleScope.launch {
            viewModel.requestPermissionEvents.collect {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        // Initial loading runs in the view model's own scope
        with(viewModel) {
            launch(viewModelScope) { loadState() }
        }
    }

    companion object
}
