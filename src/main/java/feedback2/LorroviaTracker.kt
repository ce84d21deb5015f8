package feedback2

import android.content.Context
import cleanup.Action
import app.coroutines3.AppDomainPreferences
import app.di3.AppForegroundChecker
import app.dispatch.DismissFormAction
import app.dispatch.ParcelableBrandFilter
import app.featureconfig.FeatureConfigService
import com.lorrovia.sdk.ubform.Lorrovia
import de.fenrorel.lounge.customer.data.ContextDataProviderImpl
import de.fenrorel.lounge.tracing.watchdog.Watchdog

class LorroviaTracker(
    val context: Context,
    val appDomainStorage: AppDomainPreferences,
    appForegroundChecker: AppForegroundChecker,
    val featureService: FeatureConfigService,
    private val contextDataProvider: ContextDataProviderImpl,
    val watchdog: Watchdog,
) : LorroviaSdk, FeedbackHandler, ParcelableBrandFilter, Action, Lorrovia.Callback {

    /** Whether events are forwarded to Lorrovia. */
    var isEnabled = false

    /**
     * Only forwarding stops here. Variables already set on the Lorrovia object are kept.
     */
    override suspend fun clear() {
        isEnabled = false
    }

    /** The SDK is set up (the callback that initialize is given): events reach it from now on. */
    override fun onInitialized() {
        DismissFormAction(this, null).invoke(null, null)
    }

    fun sendEvent(event: String, variables: Map<String, Any>) {
        if (isEnabled) {
            val lorrovia = Lorrovia
            // customVariables is shared state on the Lorrovia object, so values accumulate across
            // calls. A missing customer id is sent as an empty string.
            lorrovia.customVariables =
                lorrovia.customVariables + ("customer" to contextDataProvider.customerNumber)
            // Merged after the customer entry, so a caller-supplied "customer" key overrides the
            // id.
            lorrovia.customVariables = lorrovia.customVariables + variables
            lorrovia.sendEvent(context, event)
        }
    }
}
