/*
 * Shows the list of consent categories, opens a category's trackers screen, and reports lifecycle
 * steps to the consent singleton. On create, the list view is built, registered as listener and
 * fed by the categories of a shared DataAdapter view model. The listener is detached again on
 * destroy. Opening a category starts the trackers screen for a result, and an OK result with the
 * matching request code refreshes the list. Saving sets RESULT_NEXT, starts the save intent passed
 * through getIntent if there is one, and closes.
 */
package de.fenrorel.mobile.userconsent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.consent.ConsentEvent
import app.consent.DataAdapter
import app.consent.Logger2
import app.consent.StopEvent
import app.consent.UserConsentSingleton
import de.fenrorel.mobile.consent.categories.CategoriesListView
import de.fenrorel.mobile.userconsent.data.Category
import i.f_2

class ConsentPreferencesActivity : f_2(), Logger2, CategoriesListView.Listener {

    private lateinit var categoriesListView: CategoriesListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        categoriesListView = CategoriesListView(layoutInflater)
        categoriesListView.attachListener(this)
        setContentView(categoriesListView.rootView)

        val dataAdapter = ViewModelProvider.create(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[DataAdapter::class]
        // The list view is itself the observer, bound to this activity's lifecycle, so it receives
        // new category values only while the activity is active.
        dataAdapter.categories.observe(this, categoriesListView)
    }

    override fun onDestroy() {
        super.onDestroy()
        categoriesListView.detachListener(this)
    }

    override fun onOpenCategory(category: Category) {
        startActivityForResult(
            TrackersListActivity.getIntent(context = this, category),
            TrackersListActivity.REQUEST_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the trackers screen's request code together with RESULT_OK triggers a refresh;
        // cancelled or unrelated results leave the list unchanged.
        if (requestCode == TrackersListActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            categoriesListView.refresh()
        }
    }

    override fun onSave() {
        val saveIntent = intent.getParcelableExtra<Intent>(ARG_SAVE_INTENT)
        // The result is set before either finish call, so the caller gets RESULT_NEXT with an
        // empty intent whether or not a save intent was passed.
        setResult(RESULT_NEXT, Intent())

        if (saveIntent != null) {
            startActivity(saveIntent)
            finish()
        } else {
            finish()
        }

    }

    /** The toolbar's close button leaves the preferences without saving. */
    override fun onUpNavigation() {
        finish()
    }

    /** Without UI settings there is nothing to show: the screen closes. */
    override fun onError() {
        finish()
    }

    /**
     * Each start reports Layer2Shown and each stop reports StopEvent; both calls throw
     * NullPointerException if the SDK singleton is missing.
     */
    override fun onStart() {
        super.onStart()
        (UserConsentSingleton.instance
            ?: throw NullPointerException("UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance"))
            .onStateChanged(ConsentEvent.Layer2Shown)
    }

    override fun onStop() {
        super.onStop()
        (UserConsentSingleton.instance
            ?: throw NullPointerException("UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance"))
            .onStateChanged(StopEvent)
    }

    companion object {

        fun getIntent(
            context: Context,
            saveIntent: Intent?
        ) = Intent(context, ConsentPreferencesActivity::class.java).apply {
            putExtra(ARG_SAVE_INTENT, saveIntent)
        }

        private const val ARG_SAVE_INTENT = "argSaveIntent"

        /**
         * This is a custom result code set by onSave, distinct from RESULT_OK (-1) and
         * RESULT_CANCELED (0).
         */
        const val RESULT_NEXT = 888
    }
}
