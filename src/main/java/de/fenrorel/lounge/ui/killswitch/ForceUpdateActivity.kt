/*
 * Hosts the force-update screen and wires Hilt itself: it builds its ActivityComponentManager
 * lazily, routes view-model creation through Hilt's activity factory, and keeps the
 * SavedStateHandleHolder filled with creation extras until onDestroy. onCreate runs that setup,
 * then launches ForceUpdateCheck. The app's display locale is applied when the base context is
 * attached.
 */
package de.fenrorel.lounge.ui.killswitch

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.bridge.MultiTypeHolder
import app.campaign2.CampaignUtils
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.coroutines3.LocaleProvider2
import app.di.AppEntryPoint
import app.di3.AppComponent2
import app.di3.ViewModelComponent
import app.dialog.DialogKeyListener
import app.killswitch.ForceUpdateCheck
import app.killswitch.ForceUpdateClickListener
import app.viewmodel.ViewModelFactory
import app.viewmodel.ViewModelFactoryRouter
import app.webview.ContextAvailableListener
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import de.fenrorel.lounge.R
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import javax.inject.Inject
import kotlinx.coroutines.launch
import startup.LoginBrowserHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder as ModalBottomSheetDialog

class ForceUpdateActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /**
     * The delegate resolves the view model through defaultViewModelProviderFactory on first
     * access, so Hilt's factory creates the ForceUpdateViewModel.
     */
    val viewModel: ForceUpdateViewModel by viewModels()
    @Inject lateinit var configManager: LoginBrowserHelper
    @Inject lateinit var watchdog: Watchdog

    private var viewModelHolder: SavedStateHandleHolder? = null

    /**
     * Volatile together with the lock, so the double-checked creation in getComponentManager
     * publishes one fully built manager to every thread.
     */
    @Volatile private var componentManager: ActivityComponentManager? = null

    private val lock = Any()
    private var injected = false

    /**
     * onCreate calls this first; super.onCreate runs here, before the holder is read from the
     * component manager.
     */
    fun initDependencies(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val compApp = application
        // The holder is only taken when the application is a GeneratedComponentManager; otherwise
        // viewModelHolder stays null and the clear in onDestroy is skipped.
        if (compApp is GeneratedComponentManager<*>) {
            // Hilt's retained component view model (in this activity's ViewModelStore) keeps the holder.
            viewModelHolder = getComponentManager().savedStateHandleHolder
            // Extras are only filled in when absent; onDestroy clears them for the next activity
            // instance.
            if (viewModelHolder!!.isInvalid) {
                viewModelHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultFactory = super.defaultViewModelProviderFactory
            // Hilt's view-model factory of this activity's component, over the platform default.
            return DefaultViewModelFactories.getActivityFactory(this, defaultFactory)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        initDependencies(savedInstanceState)

        // ForceUpdateCheck runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = ForceUpdateCheck(this, null))
    }

    /** Fills the injected fields from the activity component, once. */
    fun inject() {
        if (!injected) {
            injected = true
            val component = (generatedComponent() as ViewModelComponent).component
            configManager = component.createSyncScheduler()
            watchdog = component.watchdog.get() as Watchdog
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModelHolder?.clear()
    }

    /**
     * Reads the display locale from the app component through the entry point on each call; a null
     * locale or a null configuration leaves the configuration as given.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        val interfaceResult = CampaignUtils.getEntryPoint(
            applicationContext,
            AppEntryPoint::class.java
        ) as AppComponent2
        val appLocaleProvider =
            interfaceResult.localeService.get() as LocaleProvider2

        val locale = appLocaleProvider.displayLocale
        overrideConfiguration?.let {
            if (locale != null) {
                overrideConfiguration.setLocale(locale)
            }
        }

        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    /**
     * Copies the base context's configuration, or starts from an empty one when it is missing, so
     * the locale is set on a copy rather than on the context's own configuration.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        val newConfiguration = newBase?.resources?.configuration?.run {
            Configuration(this)
        } ?: Configuration()
        applyOverrideConfiguration(newConfiguration)
    }

    /**
     * The unlocked read skips the lock once the manager exists; the second check inside the lock
     * keeps two threads from building two managers.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    companion object {
        const val DEFAULT_VALUE = 0

        fun createIntent(context: Context) = Intent(context, ForceUpdateActivity::class.java)
    }

    init {
        addOnContextAvailableListener(ContextAvailableListener(this, 9))
    }

    /**
     * setCancelable(false) stops back presses and outside touches from dismissing the dialog; the
     * key listener is set on the created dialog, not on the builder.
     */
    fun showForceUpdateDialog(messageRes: Int, buttonRes: Int, onButtonClick: () -> Unit) {
        ModalBottomSheetDialog(this).apply {
            setTitle(resources.getString(R.string.ui_alert_default_title))
            setMessage(resources.getString(messageRes))
            setCancelable(false)
            setPositiveButton(resources.getString(buttonRes), ForceUpdateClickListener(onButtonClick, this@ForceUpdateActivity))
        }.create().run {
            setOnKeyListener(DialogKeyListener())
            show()
        }
    }
}
