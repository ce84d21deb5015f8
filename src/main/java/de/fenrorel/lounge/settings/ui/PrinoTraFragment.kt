/*
 * Fragment that lists shop countries for selection. createContentView inflates the layout and
 * binds the required views by hand into a ScreenBinding, throwing when one is absent.
 * onViewCreated wires the toolbar, the error view and the RecyclerView to the lazily created
 * adapter. Between onStart and onStop the fragment is attached to the injected presenter, whose
 * repository, mapper and storage supply the list and the current selection. Choosing a country
 * goes through a warning dialog before the type-1 click handler applies it.
 */
package de.fenrorel.lounge.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.notification.CartNotificationPresenter
import app.catalog.binding.ContainerBinding2
import app.prinotra.ui.PrinoTraAdapter
import app.teltazo.PrinoTraItem
import app.ui.base.ScopeBase
import androidx.viewbinding.ViewBindings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.webview.binding.ScreenBinding
import de.fenrorel.lounge.R
import de.fenrorel.lounge.lux.cta.LuxButton
import de.fenrorel.lounge.settings.ui.model.PrinoTraViewType
import impression.tracking.SeparatorItemDecoration
import javax.inject.Inject
import settings.PrinoTraClickListener
import telveria.CountryUiModel

class PrinoTraFragment : Hilt_PrinoTraFragment(), ScopeBase {

    /**
     * attachView in onStart and detachView in onStop bracket the time the presenter is given this
     * fragment.
     */
    @Inject
    lateinit var presenter: CartNotificationPresenter

    /**
     * Set in createContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ScreenBinding
    /**
     * Created on first use, and the same instance serves the RecyclerView set in onViewCreated and
     * the items set in onStart.
     */
    private val adapter by lazy { PrinoTraAdapter(this) }

    override fun createContentView(
        inflater: LayoutInflater,
        content: ViewGroup
    ): View {
        // The view is inflated with attachToRoot false and then added to content explicitly, so it
        // gets the parent's layout params.
        val contentView = inflater.inflate(R.layout.screen_shop_selection, content, false)
        content.addView(contentView)
        // Binds the required views by hand; the id of the first missing one is reported
        var missingId = 2131362489
        val progressView = ViewBindings.findChildViewById<View>(contentView, 2131362489)
        if (progressView != null) {
            val progressLayout = progressView as LinearLayout
            // The progress layout is passed as both root and container; setProgressVisible later
            // reads it back from the container slot.
            val progressBinding = ContainerBinding2(4, progressLayout, progressLayout)
            missingId = 2131363061
            val errorButton = ViewBindings.findChildViewById<LuxButton>(contentView, 2131363061)
            if (errorButton != null) {
                missingId = 2131363062
                // This view is only checked for presence and is not kept in the binding.
                if (ViewBindings.findChildViewById<LinearLayout>(contentView, 2131363062) != null) {
                    missingId = 2131363114
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(contentView, 2131363114)
                    if (recyclerView != null) {
                        // The layout's root must be a RelativeLayout, or this cast throws
                        // ClassCastException.
                        val root = contentView as RelativeLayout
                        binding = ScreenBinding(root, progressBinding, errorButton, recyclerView, 11)
                        return root
                    }
                }
            }
        }
        // This is reached when any lookup fails. Because missingId is set just before each check,
        // it names the view that was not found.
        val resourceName = contentView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * onStart calls this with false once the list is set.
     */
    fun setProgressVisible(isVisible: Boolean) {
        // The screen binding is the shared class whose slots are untyped: container holds the progress binding.
        (binding.container as ContainerBinding2).container.isVisible = isVisible
    }

    /**
     * Builds the list from the available countries. The stored selection becomes the current
     * country, and the rest are shown.
     */
    override fun onStart() {
        super.onStart()

        // The view is attached before the requireView() casts below, which require it to be this
        // fragment.
        presenter.attachView(this)
        val countries = presenter.countryMapper.map(presenter.countryRepository.getAvailableCountries())
        // A country matches when both its app domain id and its country code equal the stored
        // selection's. With no stored country or no app domain, nothing matches and currentCountry
        // is null.
        val currentCountry = countries.firstOrNull { item ->
            val country = presenter.countryStorage.readSelectedCountry() ?: return@firstOrNull false
            val appDomain = country.appDomain ?: return@firstOrNull false
            item.appDomainId == appDomain.id && item.countryCode == country.countryCode
        }
        // When currentCountry is null, no item equals it, so every country is kept.
        val otherCountries = countries.filter { it != currentCountry }
        // The list is only replaced when no country is pending. The header item, built from the
        // current country's name, is placed after the other countries.
        if (presenter.pendingCountry == null) {
            val fragment = presenter.requireView() as PrinoTraFragment
            fragment.adapter.setItems(
                otherCountries + listOf(PrinoTraItem(PrinoTraViewType.HEADER, currentCountry!!.name))
            )
        }
        (presenter.requireView() as PrinoTraFragment).setProgressVisible(false)
    }

    /**
     * A country row's click: warns before the shop changes; confirming makes the country the
     * selected shop and applies it as the screen's apply click does (PrinoTraClickListener type 1).
     */
    fun showChangeRegionWarningDialog(country: CountryUiModel) {
        // Cancel has no listener, so it only closes the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.settings_regional_settings_title)
            .setMessage(R.string.settings_change_region_warning)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(getString(R.string.shop_selection_continue_to, country.countryName)) { _, _ ->
                presenter.selectedShop = country
                PrinoTraClickListener(this, 1).onClick(requireView())
            }
            .show()
    }

    /**
     * The view is detached before super.onStop runs.
     */
    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarController.toolbar?.title = getString(R.string.settings_regional_settings_title)
        // Navigation uses handler type 0. The error view uses type 1, the same handler the
        // dialog's confirm button runs.
        toolbarController.toolbar?.setNavigationOnClickListener(PrinoTraClickListener(this, 0))
        (binding.errorView as View).setOnClickListener(PrinoTraClickListener(this, 1))

        val contentView = binding.contentView as RecyclerView
        // Tells the RecyclerView that item changes don't resize it, which lets it skip relayout of
        // the list itself.
        contentView.setHasFixedSize(true)
        contentView.adapter = adapter
        contentView.layoutManager = LinearLayoutManager(contentView.context)
        // Index -1 appends this decoration after any existing ones.
        contentView.addItemDecoration(
            SeparatorItemDecoration(requireContext(), R.drawable.list_separator_impression, 1),
            -1
        )
    }

}
