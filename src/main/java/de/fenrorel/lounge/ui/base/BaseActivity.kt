/*
 * Serves as the base for the app's activities. In onCreate the subclass injects itself first, then
 * the core component fills the shared fields and phones are locked to portrait. Only after that
 * does the platform onCreate run, the layout get set and the intent reach initFromIntent.
 * Deep-link data is sent to link tracking both at launch and on new intents, and the messaging
 * service hears about resume and pause. onStart plays the entry transition once per instance and
 * starts first-launch tracking and the Branch session. Voucher dialogs use request code 111, and
 * an OK result for that code shows a confirmation notice.
 */
package de.fenrorel.lounge.ui.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

import dagger.Lazy

import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.config.DeviceConfigProvider
import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.config.RemoteToggle
import de.fenrorel.lounge.di.CoreComponentProvider
import de.fenrorel.lounge.links.LinkTracker
import de.fenrorel.lounge.tracking.AppStartTracker
import de.fenrorel.lounge.tracking.ReattributionTracker
import de.fenrorel.lounge.tracking.TrackingDefinitions
import de.fenrorel.lounge.tracking.TrackingScreen
import de.fenrorel.lounge.tracking.TrackingStorage
import de.fenrorel.lounge.tracking.accengage.Accengage
import de.fenrorel.lounge.tracking.tool.BranchIo
import de.fenrorel.lounge.tracking.tool.VoucherCodeHandler
import de.fenrorel.lounge.ui.Finishable
import de.fenrorel.lounge.ui.common.Notifier
import de.fenrorel.lounge.ui.util.LocaleProvider
import de.fenrorel.lounge.voucher.VoucherNavigator

import java.util.HashMap

import javax.inject.Inject

import timber.log.Timber

abstract class BaseActivity : AppCompatActivity(), TrackingScreen, VoucherCodeHandler, Finishable {

    @Inject lateinit var deviceConfigProvider: DeviceConfigProvider
    @Inject lateinit var accengage: Accengage
    @Inject lateinit var linkTracker: LinkTracker
    @Inject lateinit var appStartTracker: Lazy<AppStartTracker>
    @Inject lateinit var reattributionTracker: Lazy<ReattributionTracker>
    @Inject lateinit var trackingStorage: TrackingStorage
    @Inject lateinit var voucherNavigator: VoucherNavigator
    @Inject lateinit var branchIo: BranchIo
    @Inject lateinit var localeProvider: LocaleProvider
    @Inject lateinit var notifier: Notifier
    @Inject lateinit var featureToggleService: FeatureToggleService

    /**
     * Set after the first onStart, so the entry transition plays once per activity instance and
     * not on each return to the foreground.
     */
    private var hasAnimatedIn = false
    /**
     * The cast fails if the Application does not implement CoreComponentProvider.
     */
    val coreComponentProvider by lazy { application as CoreComponentProvider }
    /**
     * Read in onCreate, onStart and finish; subclasses override it to change these behaviours.
     */
    open val activityOptions = ActivityOptions()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both injections run before super.onCreate, so every @Inject field is set before the rest
        // of onCreate uses them.
        inject(coreComponentProvider)
        coreComponentProvider.coreComponent.inject(this)
        lockOrientationOnReleaseBuild()
        super.onCreate(savedInstanceState)
        accengage.setInAppMessagingEnabled(activityOptions.isInAppMessagingEnabled)
        // Only an intent carrying a data URI, such as a deep link, updates the reattribution
        // screen and goes to link tracking.
        intent.data?.let {
            reattributionTracker.get().setScreen(screenType)
            trackLink(it)
        }
        setContentView(getLayoutId())
        intent?.let {
            initFromIntent(it)
        }

        // Registering the voucher handler needs the remote toggle to be on; the in-app messaging
        // option is then passed along with it.
        if (featureToggleService.getToggleValue(RemoteToggle.AccengageInAppEnabled)) {
            accengage.registerVoucherHandler(this, activityOptions.isInAppMessagingEnabled)
        }
    }

    /**
     * Runs after setContentView, so subclasses can reach their views here; it is empty by default.
     */
    protected open fun initFromIntent(intent: Intent) {
    }

    /**
     * Called first in onCreate, before core injection and before super.onCreate.
     */
    protected abstract fun inject(coreComponentProvider: CoreComponentProvider)

    abstract fun getLayoutId(): Int

    override fun onResume() {
        super.onResume()
        accengage.onActivityResumed(this)
    }

    override fun onPause() {
        super.onPause()
        accengage.onActivityPaused(this)
    }

    private fun trackLink(uri: Uri) {
        if (activityOptions.isAutoLinkTrackingEnabled) {
            linkTracker.trackLink(uri)
        }
    }

    /**
     * Returns true whenever this activity is the task root, even when the platform alone would not
     * recreate the task.
     */
    override fun shouldUpRecreateTask(targetIntent: Intent): Boolean =
        super.shouldUpRecreateTask(targetIntent) || isTaskRoot

    /**
     * Up navigation is handled as a back press, and upIntent is never started.
     */
    override fun supportNavigateUpTo(upIntent: Intent) = onBackPressed()

    /**
     * Injected fields are not set yet at this point, so the locale provider is taken from the
     * application's core component to wrap the base context.
     */
    override fun attachBaseContext(newBase: Context) {
        val coreComponent = (newBase.applicationContext as CoreComponentProvider).coreComponent
        super.attachBaseContext(coreComponent.localeProvider().updateBaseContextLocale(newBase))
    }

    /**
     * The cast is unchecked, so a wrong T fails only where the result is used. A missing tag
     * yields null even for a non-null T.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> findFragmentByTag(tag: String): T =
        supportFragmentManager.findFragmentByTag(tag) as T

    override fun onStart() {
        super.onStart()
        if (!hasAnimatedIn) {
            if (activityOptions.disableAnimation) {
                overridePendingTransition(0, 0)
            } else if (activityOptions.useFadeAnimation) {
                overridePendingTransition(R.anim.fade_in, R.anim.stay)
            } else {
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay)
            }
            hasAnimatedIn = true
        }
        // First-launch tracking is skipped for activities marked as out of tracking scope.
        if (!activityOptions.isOutOfTrackingScope && trackingStorage.isFirstLaunch()) {
            appStartTracker.get().trackFirstLaunch(screenType)
        }
        branchIo.initBranchSession(this)
    }

    override fun finish() {
        super.finish()
        // The exit mirrors the entry chosen in onStart: no animation, a fade out, or a slide out
        // to the bottom while the screen underneath stays put.
        if (activityOptions.disableAnimation) {
            overridePendingTransition(0, 0)
        } else if (activityOptions.useFadeAnimation) {
            overridePendingTransition(R.anim.stay, R.anim.fade_out)
        } else {
            overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom)
        }
    }

    /**
     * Defaults to UNKNOWN, and this value also feeds reattribution and first-launch tracking.
     */
    override val screenType: TrackingDefinitions.ScreenView
        get() = TrackingDefinitions.ScreenView.UNKNOWN

    /**
     * Data from a new intent is tracked but, unlike in onCreate, does not update the reattribution
     * screen.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.let {
            trackLink(it)
        }
        accengage.onNewIntent(intent)
    }

    /**
     * Locks the screen rotation for phones. Tablets can rotate.
     */
    private fun lockOrientationOnReleaseBuild() {
        // Any failure while setting the orientation is only logged at verbose level, and onCreate
        // carries on.
        try {
            if (!deviceConfigProvider.isTablet) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
        } catch (e: Exception) {
            Timber.v(e)
        }
    }

    /**
     * Shows the voucher dialog if [uri] carries valid voucher parameters.
     */
    protected fun handleVoucherCodeParams(uri: Uri) {
        // Request code 111 is the one onActivityResult checks before showing the success notice.
        voucherNavigator.showVoucherIfValid(this, uri, 111)
    }

    override fun showVoucherCodeDialog(customParameters: HashMap<String, String>): Boolean {
        return voucherNavigator.showVoucherIfValid(this, customParameters, 111)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 111 shows the notice, which is anchored to the
        // content view.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            notifier.showSuccess(
                findViewById(android.R.id.content),
                getString(R.string.deeplink_voucher_will_be_applied_to_next_order)
            )
        }
    }

    companion object {

        /**
         * Runs once when the class loads and enables vector drawables from resources for every
         * subclass.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
