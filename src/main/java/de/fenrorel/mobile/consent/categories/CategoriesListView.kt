/*
 * Drives the category editing screen from observed UI settings states: it shows a loading view,
 * reports errors, or builds a list of one header row followed by the category rows once settings
 * arrive. Header and row events come back through the adapters' Listener callbacks. There this
 * view writes consent changes to the ConsentManager taken from the SDK singleton, emits events and
 * records the consent state. Its own Listeners hear of errors, saving, closing and category
 * selection. The adapters and uiSettings are lateinit and are set only when a UiSettingsSuccess
 * arrives, so the callbacks and refresh need that to have happened first.
 */
package de.fenrorel.mobile.consent.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.y_2
import app.consent.UiSettingsState as CatalogApi
import app.consent.CategorySelectedEvent
import app.consent.CategoryToggledEvent
import app.consent.ConsentManager
import app.consent.ConsentViewState
import app.consent.ConsentEvent
import app.consent.UiSettingsStatus
import app.consent.UiSettingsSuccess
import app.consent.UserConsentSingleton as UserConsentSdkHolder
import de.fenrorel.mobile.consent.ConsentCopyRepository
import de.fenrorel.mobile.consent.ObservableZView
import de.fenrorel.mobile.consent.R
import de.fenrorel.mobile.userconsent.UserConsentCategory
import de.fenrorel.mobile.userconsent.data.Category
import de.fenrorel.mobile.userconsent.data.ConsentUiSettings

internal class CategoriesListView(layoutInflater: LayoutInflater, parent: ViewGroup? = null) :
    ObservableZView<CategoriesListView.Listener>(),
    Observer<CatalogApi>,
    HeaderAdapter.Listener,
    CategoriesAdapter.Listener {

    private val consentRepository: ConsentManager

    private lateinit var headerAdapter: HeaderAdapter
    private lateinit var categoriesAdapter: CategoriesAdapter
    private var toolbar: Toolbar
    private var saveButton: Button
    private lateinit var uiSettings: ConsentUiSettings

    private val allCategories: MutableList<Category> = mutableListOf()
    private val acceptedCategories: MutableList<String> = mutableListOf()

    /**
     * Throws NullPointerException when the SDK singleton has not been created, so this view must
     * be built after the SDK is initialized.
     */
    init {
        consentRepository =
            (UserConsentSdkHolder.instance
                ?: throw NullPointerException(
                    "UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance"
                ))
                .servicesStore
        rootView = layoutInflater.inflate(R.layout.multi_layer_categories, parent, false)
        toolbar = findViewById(R.id.multi_layer_categories_toolbar)
        saveButton = findViewById(R.id.multi_layer_categories_save_button)

        toolbar.title = ""
        toolbar.setNavigationIcon(toolbar.rootView.context.getDrawable(R.drawable.ic_close))
        toolbar.setNavigationOnClickListener { handleUpNavigationClick(this, it) }
        saveButton.setOnClickListener { handleSaveClick(this, it) }
    }

    /**
     * uiSettings is stored before showCategories runs because renderList passes it to both
     * adapters.
     */
    private fun refreshScreen(uiSettings: ConsentUiSettings) {
        this.uiSettings = uiSettings
        toolbar.title = uiSettings.editPreferencesTitle
        saveButton.text = uiSettings.saveButton
        showCategories()
    }

    /**
     * Rebuilds both adapters on each call. The rows are the non-essential, non-hidden categories,
     * ordered by the matching UserConsentCategory order, followed by every essential category,
     * hidden ones included. A category whose id matches no slug gets a null key, and sortedBy puts
     * nulls first: ids with orders 2, none and 1 come out as none, 1, 2.
     */
    private fun renderList() {
        allCategories.clear()
        acceptedCategories.clear()
        for (category in ConsentCopyRepository.categories) {
            if (consentRepository.isCategoryConsented(category.id)) acceptedCategories.add(category.id)
            allCategories.add(category)
        }

        val essentialCategories = allCategories.toList().filter { it.essential }
        val rootList =
            allCategories
                .filter { !it.essential }
                .filter { !it.hidden }
                .sortedBy { category ->
                    UserConsentCategory.values().firstOrNull { it.slug == category.id }?.order
                }

        val recyclerView: RecyclerView = findViewById(R.id.multi_layer_categories_list)
        headerAdapter = HeaderAdapter(uiSettings, consentRepository).also { it.attachListener(this) }
        categoriesAdapter = CategoriesAdapter(
            rootList.toMutableList().also { it.addAll(essentialCategories) },
            consentRepository,
            uiSettings
        )
            .also { it.attachListener(this) }

        recyclerView.adapter = ConcatAdapter(headerAdapter, categoriesAdapter)
        // The decoration is added only when none exists, because the same RecyclerView is reused
        // and repeated renders would otherwise stack decorations.
        if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(y_2(rootView.context), -1)
    }

    private fun showCategories() {
        findViewById<View>(R.id.multi_layer_categories_loading_view)?.visibility = View.GONE
        findViewById<View>(R.id.multi_layer_categories_list)?.visibility = View.VISIBLE
        renderList()
    }

    private fun showLoading() {
        findViewById<View>(R.id.multi_layer_categories_loading_view).visibility = View.VISIBLE
        findViewById<View>(R.id.multi_layer_categories_list).visibility = View.GONE
    }

    /**
     * Any state other than success, LOADING or ERROR throws NoWhenBranchMatchedException.
     */
    override fun onChanged(value: CatalogApi) {
        when (value) {
            is UiSettingsSuccess -> refreshScreen(value.uiSettings)
            UiSettingsStatus.LOADING -> showLoading()
            UiSettingsStatus.ERROR ->
                for (listener in listeners) {
                    listener.onError()
                }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    interface Listener {
        fun onError()
        fun onSave()
        fun onUpNavigation()
        fun onOpenCategory(category: Category)
    }

    /**
     * Writes the single category change, reports it as a CategoryToggledEvent and records the
     * consent state. It then rebinds the header so its select-all switch matches the new set of
     * consented categories.
     */
    override fun onCategoryToggled(isEnabled: Boolean, category: Category) {
        val categoryId = category.id
        if (isEnabled) {
            consentRepository.enableCategory(categoryId)
        } else {
            consentRepository.disableCategory(categoryId)
        }
        (UserConsentSdkHolder.instance
            ?: throw NullPointerException(
                "UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance"
            ))
            .onStateChanged
            .invoke(CategoryToggledEvent(categoryId, isEnabled))
        (UserConsentSdkHolder.instance
            ?: throw NullPointerException(
                "UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance"
            ))
            .consentState
            .record()
        updateSelectAllToggle()
    }

    /**
     * Reports the change under the id "all" and records the consent state, then writes to the
     * repository. Turning on enables every category; turning off disables only the non-essential
     * ones, so essential categories stay enabled. All rows are then rebound to show the new
     * states.
     */
    override fun onSelectAllToggled(isEnabled: Boolean) {
        (UserConsentSdkHolder.instance
            ?: throw NullPointerException(
                "UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance"
            ))
            .onStateChanged
            .invoke(CategoryToggledEvent("all", isEnabled))

        (UserConsentSdkHolder.instance
            ?: throw NullPointerException(
                "UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance"
            ))
            .consentState
            .record()

        if (isEnabled) {
            for (category in allCategories) {
                consentRepository.enableCategory(category.id)
            }
        } else {
            for (category in allCategories.filter { !it.essential }) {
                consentRepository.disableCategory(category.id)
            }
        }
        categoriesAdapter.notifyDataSetChanged()
    }

    /**
     * Position 0 is the header adapter's only item, so this rebinds the select-all switch, which
     * recomputes its value from the repository.
     */
    private fun updateSelectAllToggle() {
        headerAdapter.notifyItemChanged(0)
    }

    /**
     * Emits a CategorySelectedEvent before telling the listeners to open the category.
     */
    override fun onSetPreferencesClicked(category: Category) {
        (UserConsentSdkHolder.instance
            ?: throw NullPointerException(
                "UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance"
            ))
            .onStateChanged
            .invoke(CategorySelectedEvent(category.id))
        for (listener in listeners) {
            listener.onOpenCategory(category)
        }
    }

    /**
     * Rebinds all category rows from the repository; renderList must have run first, or the
     * lateinit adapter throws.
     */
    fun refresh() {
        categoriesAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Notifies each listener; the clicked View is not used.
         */
        private fun handleUpNavigationClick(listView: CategoriesListView, clickedView: View) {
            for (listener in listView.listeners) {
                listener.onUpNavigation()
            }
        }

        /**
         * Casts the SDK's lazyDialog value to ConsentViewState, which throws ClassCastException
         * for any other type. It then records the consent state and emits SaveSettings. Next it
         * sets the show-banner preference to false, saves the services and schedules their upload.
         * The listeners are notified last.
         */
        private fun handleSaveClick(listView: CategoriesListView, clickedView: View) {
            val viewState =
                (UserConsentSdkHolder.instance
                    ?: throw NullPointerException(
                        "UserConsent SDK not initialized! Make sure you initialize the SDK before using the singleton instance"
                    ))
                    .lazyDialog
                    .value as ConsentViewState

            viewState.consentState.record()
            val userConsent = viewState.userConsent
            userConsent.onStateChanged.invoke(ConsentEvent.SaveSettings)

            userConsent.preferenceStore.setShowBanner(false)
            userConsent.servicesStore.saveServices()
            userConsent.servicesStore.scheduleUpload(false)
            userConsent.dispatchEvent(false)

            for (listener in listView.listeners) {
                listener.onSave()
            }
        }
    }
}
