/*
 * Launch screen for the app. On creation it stores the resolved dark-mode setting, records an
 * organic traffic source and starts collecting navigation events. It also wires the error view's
 * retry to rebuild the activity from a fresh view model. Each resume asks the view model's
 * initializer to run on the view model's own scope.
 */
package de.fenrorel.lounge.ui.splash

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.cart.notification.InjectableActivity
import app.consent.Logger2
import app.ui.binding.ActivityViewBinding
import app.recent.DeviceSettings
import app.splash.collectNavigationEvents
import de.fenrorel.lounge.tracking.ga.TrafficSource as TrafficSourceType
import app.ui.base.SystemBarStyle
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.databinding.SplashScreenActivityBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

@AndroidEntryPoint
class SplashActivity : InjectableActivity(1), Logger2 {

    private val systemBarStyle = SystemBarStyle(
        transition = false,
        isLightMode = false,
        forceIsLightModeOnNight = false
    )

    override fun getActivityOptions() = systemBarStyle

    override val binding: SplashScreenActivityBinding by ActivityViewBinding(SplashScreenActivityBinding::inflate)
    val viewModel: SplashViewModel by viewModels()

    @Inject
    lateinit var darkModeManager: DeviceSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, so each recreate writes the string form of resolveDarkMode's
        // result again.
        darkModeManager.preferencesStorage.putString(
            "pref_dark_mode_string",
            DeviceSettings.resolveDarkMode(this).toString()
        )
        // isInitial is true unless the intent carries EXTRA_IS_INTERNAL_NAVIGATION set to true; a
        // missing extra or missing extras bundle counts as external.
        viewModel.sessionTrafficSource.track(
            trafficSourceType = TrafficSourceType.ORGANIC,
            isInitial = !(intent.extras?.getBoolean("EXTRA_IS_INTERNAL_NAVIGATION") ?: false)
        )

        binding.errorView.setRetryActionListener {
            // Retry recreates the activity, so onCreate runs again, tracking and dark-mode write
            // included; the cleared store gives it a new view model, whose start runs again.
            viewModelStore.clear()
            recreate()
        }

        // Launched in lifecycleScope, so collection is cancelled when this activity instance is
        // destroyed, including on recreate.
        lifecycleScope.launch {
            collectNavigationEvents()
        }
    }

    override fun onResume() {
        super.onResume()

        val model = viewModel
        // Runs on every resume, not only the first. The scope combines viewModelScope with the
        // provider's dispatcher, so the work is tied to the view model, not to this activity's
        // pause.
        model.launchSafely(model.viewModelScope + model.sessionSource.dispatcher) {
            model.viewInitializer.initialize()
        }
    }
}
