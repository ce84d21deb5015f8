/*
 * Shows the trackers of one category, passed in through getIntent, and returns that category's
 * consent summary when the user leaves. The services store and consent state are read from the SDK
 * singleton at construction, so the singleton must be initialized before the activity is created.
 * onCreate closes early if there is no category or no UI labels. Otherwise it builds
 * TrackersViewModel from creation extras, starts collecting on the lifecycle scope, and shows a
 * TrackersListView registered as listener. Back and up navigation both tag the intent with an
 * allAccepted, allRejected or someRejected state plus the category id, then finish with RESULT_OK.
 */
package de.fenrorel.mobile.userconsent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.consent.ConsentEvent
import app.consent.FlushEvent
import app.consent.Logger2
import app.consent.collectTrackersLifecycle
import app.consent.UserConsentSingleton
import de.fenrorel.mobile.consent.ConsentCopyRepository
import de.fenrorel.mobile.consent.TrackersListView
import de.fenrorel.mobile.consent.services.TrackersViewModel
import de.fenrorel.mobile.userconsent.data.Category
import de.fenrorel.mobile.userconsent.data.ConsentUiSettings
import i.f_2
import kotlinx.coroutines.launch

class TrackersListActivity : f_2(), Logger2, TrackersListView.Listener {
    private lateinit var category: Category
    internal lateinit var trackersViewModel: TrackersViewModel
    internal lateinit var trackersListView: TrackersListView

    /**
     * These are resolved during construction, before onCreate runs; a missing singleton throws
     * NullPointerException at this point.
     */
    private val consentRepository = (UserConsentSingleton.instance
        ?: throw NullPointerException("UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance"))
        .servicesStore
    private val explicitConsentActionRecorder = (UserConsentSingleton.instance
        ?: throw NullPointerException("UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance"))
        .consentState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val parcelableCategory = intent.getParcelableExtra<Category>(ARG_CATEGORY)
        if (parcelableCategory == null) {
            finish()
            return
        } else {
            category = parcelableCategory
        }
        val consentCopyRepository: ConsentUiSettings? = (UserConsentSingleton.instance
            ?: throw NullPointerException("UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance"))
            .consentCopyRepository.labels

        if (consentCopyRepository == null) {
            finish()
            return
        }

        val factory = TrackersViewModel.Factory
        val extras = MutableCreationExtras()
        // Each dependency goes in under its own key for TrackersViewModel.Factory; the resulting
        // view model lives in this activity's store across configuration changes.
        extras[TrackersViewModel.CATEGORY_KEY] = category
        extras[TrackersViewModel.LABELS_KEY] = consentCopyRepository
        extras[TrackersViewModel.CONSENT_COPY_REPO_KEY] = ConsentCopyRepository
        extras[TrackersViewModel.CONSENT_REPO_KEY] = consentRepository
        extras[TrackersViewModel.EXPLICIT_CONSENT_ACTION_RECORDER_KEY] = explicitConsentActionRecorder
        trackersViewModel = ViewModelProvider.create(viewModelStore, factory, extras)[TrackersViewModel::class]

        // Launched on lifecycleScope, so the collection is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { collectTrackersLifecycle() }

        trackersListView = TrackersListView(trackersViewModel, layoutInflater)
        trackersListView.attachListener(this)

        setContentView(trackersListView.rootView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // onCreate may have finished early before the view was created, so this check avoids an
        // uninitialized-property exception.
        if (::trackersListView.isInitialized) {
            trackersListView.detachListener(this)
        }
    }

    override fun onStart() {
        super.onStart()
        (UserConsentSingleton.instance
            ?: throw NullPointerException("UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance"))
            .onStateChanged(FlushEvent)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        (UserConsentSingleton.instance
            ?: throw NullPointerException("UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance"))
            .onStateChanged(ConsentEvent.Layer3Back)

        // The activity's own launch intent is reused as the result, so it still carries the
        // category extra alongside the new extras.
        val intent = intent
        val services = consentRepository

        // Consented is checked first; a category that is neither fully consented nor fully denied
        // is reported as someRejected.
        if(services.isCategoryConsented(category.id)) {
            intent.putExtra("servicesState", "allAccepted")
        } else {
            if(services.isCategoryDenied(category.id)) {
                intent.putExtra("servicesState", "allRejected")
            } else {
                intent.putExtra("servicesState", "someRejected")
            }
        }

        intent.putExtra("trackersListActivityResult", category.id)
        setResult(RESULT_OK, intent)
        finish()
    }

    /** The toolbar's close button leaves the list the way back does, with the category's result. */
    override fun onUpNavigation() {
        @Suppress("DEPRECATION")
        onBackPressed()
    }

    companion object {
        fun getIntent(context: Context, category: Category) =
            Intent(context, TrackersListActivity::class.java).apply {
                putExtra(ARG_CATEGORY, category)
            }

        private const val ARG_CATEGORY = "category"
        /**
         * ConsentPreferencesActivity uses this request code when starting this screen and checks
         * it in onActivityResult.
         */
        const val REQUEST_CODE = 1
    }
}
