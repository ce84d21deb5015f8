/*
 * Hosts the app rating dialog. On attach it builds its support navigator and loyalty tracker from
 * the application's component graph. Once the view exists, it hooks the three buttons to
 * RatingDialogClickListener instances, which later read those fields and feedbackEmailContent.
 */
package app.account

import android.content.Context
import android.os.Bundle
import android.view.View
import app.async.ArgumentDelegate
import app.di3.AppComponent2
import app.di3.ComponentRegistry
import app.checkout.AnalyticsTracker
import viewbinding.viewBinding
import app.loyalty.LoyaltyTrackingDelegate
import app.support.SupportIntents
import app.ui.base.BaseEmbeddableDialogFragment as BaseDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import de.fenrorel.lounge.LoungeApp
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.AppRatingDialogFragmentBinding
import javax.inject.Inject

@AndroidEntryPoint
class AppRatingDialogFragment : BaseDialogFragment() {
    companion object

    @Inject
    lateinit var navigator: SupportIntents

    @Inject
    lateinit var tracker: LoyaltyTrackingDelegate

    internal val feedbackEmailContent: String by ArgumentDelegate<String>(null, null, String::class.java, false)

    private val binding: AppRatingDialogFragmentBinding by viewBinding(AppRatingDialogBinder)

    override val layoutRes: Int?
        get() = R.layout.app_rating_dialog_fragment

    /** Fills the injected fields from the app's graph, as Hilt's generated base of an entry point does on attach. */
    override fun onAttach(context: Context) {
        // The fields are assigned here, before onViewCreated wires the buttons whose listeners
        // read them.
        super.onAttach(context)
        // The application context must be a LoungeApp or the cast throws; a new component is
        // created on every attach.
        val graph = (context.applicationContext as LoungeApp).createComponent() as AppComponent2
        navigator = ComponentRegistry(graph).createRatingService()
        // The device id provider is read twice, once for the delegate and once for the
        // AnalyticsTracker passed into it.
        tracker = LoyaltyTrackingDelegate(graph.deviceIdProvider.get(), AnalyticsTracker(graph.deviceIdProvider.get()), graph.loyaltyCallbackProvider.get())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // 0, 1 and 2 are RatingDialogClickListener's action indices for rate, email feedback
            // and close.
            rateAppButton.setOnClickListener(RatingDialogClickListener(this@AppRatingDialogFragment, 0))
            emailFeedbackButton.setOnClickListener(RatingDialogClickListener(this@AppRatingDialogFragment, 1))
            closeButton.setOnClickListener(RatingDialogClickListener(this@AppRatingDialogFragment, 2))
        }
    }
}
