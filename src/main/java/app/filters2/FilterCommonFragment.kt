/*
 * Base of the filter pages shown as full-screen dialogs. It reads the filter model, campaign and
 * brand flag from the arguments that withArguments builds, and puts a toolbar and a results button
 * around the content a subclass inflates. It then binds each FilterUiState to those views. The
 * results button applies the filter unless the last known item count is zero. Every dismissal
 * reports getFilterUiModel and the applied flag to a resumed parent that implements
 * FilterSelectionListener, and the known count survives recreation through the saved state.
 */
package app.filters2

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import app.async.ArgumentDelegate
import app.device.DeviceConfig
import app.di3.ExpandedFactory
import app.talvonex.FilterTracker
import app.feedback3.BannerHelper
import app.libversion.TypedHolder
import app.lounge.support.SwitchSupplier
import app.reminder.ui.ReminderUiUtils
import app.ui.base.BaseEmbeddableDialogFragment
import app.ui.base.BaseFilterFragment2
import app.ui.base.ScopeBase
import viewbinding.viewBinding
import de.fenrorel.lounge.R
import de.fenrorel.lounge.databinding.FilterCommonFragmentBinding
import de.fenrorel.lounge.ui.base.ToolbarController
import de.fenrorel.lounge.ui.view.ErrorView
import filter.ui.model.FilterUiModel2 as FilterUiModel
import filter.ui.model.FilterUiState
import filters.FilterSelectionListener
import javax.inject.Inject
import lifecycle.observers.ScreenOrientationObserver

abstract class FilterCommonFragment : BaseEmbeddableDialogFragment(), ScopeBase, BaseFilterFragment2 {
    @JvmField
    var campaignId: String? = null
    @JvmField
    var isFromBrandCatalog: Boolean = false
    @JvmField
    var filterTotalItemsCount: Int? = null
    /**
     * Set only by applyFilters, before it dismisses; onDismiss then skips onBeforeDismiss and
     * reports true to the parent.
     */
    @JvmField
    var applied: Boolean = false
    /**
     * Assigned in onCreate from the CURRENT_FILTER_MODEL argument; onCreate throws
     * IllegalArgumentException when the arguments or the model are missing.
     */
    lateinit var filterUiModelOrThrow: FilterUiModel
    @Inject
    lateinit var trackerFactory: ExpandedFactory

    open val titleResId: Int = R.string.filter
    open val actionTextResId: Int = R.string.clear_all
    /**
     * Must be assigned before showError, or before applyFilters meets a zero count, since both
     * show banners through it.
     */
    lateinit var notifier: BannerHelper

    abstract fun getFilterUiModel(): FilterUiModel
    abstract fun onClearFilters()
    abstract fun onApply()
    open fun onBeforeDismiss() { /* no op */ }

    /** Back on a filter page closes it; pages embedded in a tab apply their selection instead. */
    open fun onBackPressed() = dismiss()

    /** Tracks that the filter page was opened; called once, when its view is first created. */
    open fun trackFilterOpen() { /* no op */ }
    /**
     * The text is emptied here; updateTotalItemsCount writes the results label again once
     * bindState sees that loading has finished.
     */
    open fun setLoading(show: Boolean) {
        baseBinding.discover.discover.text = ""
        baseBinding.discover.discover.loading = show
    }

    final override val layoutRes: Int?
        get() = R.layout.filter_common_fragment

    @JvmField
    val toolbarController = TypedHolder(16, 0)
    @Inject
    lateinit var deviceConfigProvider: DeviceConfig

    val searchPhrase: String by ArgumentDelegate("SEARCH_PHRASE", null, String::class.java, true)

    val filterTracker: FilterTracker by lazy { SwitchSupplier(9, this).invoke() as FilterTracker }

    abstract fun inflateContent(layoutInflater: LayoutInflater, containerView: FrameLayout): View

    val baseBinding: FilterCommonFragmentBinding by viewBinding(FilterCommonFragmentBinding::bind)
    val root: ConstraintLayout
        get() = baseBinding.root

    final override fun getToolbarTitle(): String = toolbarController.getToolbar().getTitle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each filter page fills the window, as the other full-screen dialogs do.
        setStyle(STYLE_NORMAL, R.style.AppThemeFullScreenDialogFragment)

        // Restored only when the key was saved: getInt on a missing key would give 0, which
        // applyFilters treats as an empty result and would block applying.
        filterTotalItemsCount = savedInstanceState?.takeIf { it.containsKey(KEY_FILTER_TOTAL_ITEMS_COUNT) }
            ?.getInt(KEY_FILTER_TOTAL_ITEMS_COUNT)
        lifecycle.addObserver(ScreenOrientationObserver(deviceConfigProvider.isTablet, this))
        val args = arguments
        filterUiModelOrThrow = requireNotNull(
            if (args != null) {
                // The class-typed getParcelable overload is used only on SDK levels above
                // TIRAMISU; lower levels use the untyped call.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelable(CURRENT_FILTER_MODEL, FilterUiModel::class.java)
                } else {
                    args.getParcelable<FilterUiModel>(CURRENT_FILTER_MODEL)
                }
            } else {
                null
            }
        )
        campaignId = arguments?.getString(CAMPAIGN_ID)
        isFromBrandCatalog = arguments?.getBoolean(IS_FROM_BRAND_CATALOG) ?: false
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    final override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A page closed without applying first lets the subclass run onBeforeDismiss; both paths
        // then report to the parent with the current applied flag.
        if (applied) {
            notifyParentResult()
        } else {
            onBeforeDismiss()
            notifyParentResult()
        }
    }

    override fun onResume() {
        super.onResume()
        toolbarController.attachFragment(this)
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved while the count is unknown, so onCreate restores null rather than 0.
        filterTotalItemsCount?.let { outState.putInt(KEY_FILTER_TOTAL_ITEMS_COUNT, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar view must be assigned before any toolbarController.getToolbar() call below.
        toolbarController.value = baseBinding.toolbar
        inflateContent(layoutInflater, baseBinding.container)
        setHomeButtonMode(ToolbarController.HomeButtonMode.BACK, false)

        toolbarController.getToolbar().setTitle(getString(titleResId))

        toolbarController.getToolbar().setActionText(getString(actionTextResId))

        toolbarController.getToolbar().setActionOnClickListener { onClearFilters() }
        toolbarController.getToolbar().setNavigationOnClickListener { dismiss() }

        baseBinding.discover.discover.setOnClickListener { applyFilters() }
        // savedInstanceState is null only on first creation, so a recreated page does not track
        // the open again.
        if (savedInstanceState == null) trackFilterOpen()
    }

    fun setHomeButtonMode(buttonMode: ToolbarController.HomeButtonMode, visible: Boolean) {
        toolbarController.setHomeButtonMode(buttonMode, false)
    }

    fun setProgressVisible(visible: Boolean) {
        baseBinding.progress.isVisible = visible
    }

    fun updateBottomBar(visible: Boolean) {
        // Only a phone in landscape can hide the bar, and only when visible is false: a landscape
        // phone with items shows it, one without items hides it, and tablets and portrait always
        // show it.
        val showBottomBar = when {
            deviceConfigProvider.isLandscape -> (deviceConfigProvider.isTablet)
            else -> true
        }.let {
            it || visible
        }
        baseBinding.discover.discoverContainer.isVisible = showBottomBar
    }

    open fun applyFilters() {
        // A null count means not known yet and applies like a nonzero one; only an exact 0 keeps
        // the page open with an error banner.
        if (filterTotalItemsCount == null || filterTotalItemsCount != 0) {
            // applied is set before dismiss so that onDismiss skips onBeforeDismiss and reports
            // the selection as applied.
            applied = true
            dismiss()
            onApply()
        } else {
            notifier.showErrorBanner(view, getString(R.string.error_empty_filtered_list))
        }
    }

    fun notifyParentResult() {
        // The result is dropped unless the parent exists, is resumed and implements
        // FilterSelectionListener.
        val parent = parentFragment ?: return
        if (parent.isResumed) {
            if (parent is FilterSelectionListener) {
                // The model sent is whatever getFilterUiModel returns at dismissal time, together
                // with the applied flag.
                parent.onFilterChanged(getFilterUiModel(), applied)
            }
        }
    }

    final override fun attachToolbar(baseActivity: FragmentActivity) {
        toolbarController.attachFragment(baseActivity)
    }

    fun showError(message: String) {
        notifier.showErrorBanner(view, message)
    }

    /**
     * Updates the fragment's views from [state].
     */
    fun bindState(state: FilterUiState, onUnhandledError: () -> Unit) {
        // Loading empties the button text, and the count is written back only when loading has
        // ended and a count is present; a null count while not loading leaves the text empty.
        setLoading(state.isFilterItemCountLoading)
        if (state.isFilterItemCountLoading.not()) {
            state.totalItemCount?.let { updateTotalItemsCount(it) }
        }
        // showTitle returns Unit, which is not null, so hideError runs only when there is no
        // full-screen error.
        state.fullScreenError?.let(::showTitle) ?: baseBinding.errorView.hideError()
        state.errorMessage?.let {
            showError(it)
            // Callers use the callback to undo side effects of this state, as PriceFilterLoader
            // restores its earlier count.
            onUnhandledError()
        }
        baseBinding.toolbar.setActionTextVisible(state.isResetVisible)
        baseBinding.toolbar.setActionTextEnabled(state.isResetEnabled)
        baseBinding.discover.discover.isEnabled = state.isShowResultsButtonEnabled
        updateBottomBar(state.hasItems)
    }

    fun showTitle(title: String) {
        baseBinding.errorView.text = title
        baseBinding.errorView.showRetry()
        baseBinding.discover.discoverContainer.isVisible = false
    }

    fun updateTotalItemsCount(count: Int) {
        filterTotalItemsCount = count
        // Counts from 10000 up get a plus sign, so 12000 shows as 12000+ and 42 as 42; the plural
        // form is still chosen from the exact count.
        val totalCount = if (count >= 10000) "$count+" else "$count"
        val resultString = resources.getQuantityString(R.plurals.filter_results, count)
        val result = ReminderUiUtils.formatString(resultString, totalCount)
        baseBinding.discover.discover.text = result
    }

    fun setRetryAction(onRetry: () -> Unit) {
        ErrorView.setActionListeners(baseBinding.errorView, onRetry)
    }

    /**
     * Set by setOnBackAction and run by closeDialog after the sub-filter page is dismissed; while
     * null, closing runs nothing extra.
     */
    private var backAction: (() -> Any?)? = null

    /** [action] runs when the sub-filter page open over this one is closed (closeDialog). */
    fun setOnBackAction(action: () -> Any?) {
        backAction = action
    }

    /** Closes the sub-filter page shown over this one ("sub-filter") and runs the back action. */
    fun closeDialog(applied: Boolean, animate: Boolean) {
        (childFragmentManager.findFragmentByTag("sub-filter") as BaseEmbeddableDialogFragment?)?.dismiss()
        backAction?.invoke()
    }

    companion object {
        const val CAMPAIGN_ID = "CAMPAIGN_ID"
        const val IS_FROM_BRAND_CATALOG = "isFromBrandCatalog"
        const val CURRENT_FILTER_MODEL = "CURRENT_FILTER_MODEL"
        /**
         * Private key for saving the item count across recreation; the other keys are argument
         * keys shared with withArguments.
         */
        private const val KEY_FILTER_TOTAL_ITEMS_COUNT = "FILTER_TOTAL_ITEMS_COUNT"
        const val BRAND_ID = "BRAND_ID"

        /**
         * Gives a filter page opened from the catalog's filter sheet its own copy of the filter, the
         * campaign and brand it filters, and [extras] for the page's own flags.
         */
        @JvmStatic
        fun withArguments(
            fragment: Fragment,
            campaignId: String?,
            filter: FilterUiModel?,
            isFromBrandCatalog: Boolean,
            brandId: String?,
            vararg extras: Pair<String, Any?>,
        ) {
            // extras are spread last, so an extra that uses one of the keys above replaces that
            // value in the bundle.
            fragment.arguments = bundleOf(
                // Shown as a dialog over the sheet, not embedded in a tab (BaseEmbeddableDialogFragment).
                "fragmentEmbeddedKey" to false,
                CURRENT_FILTER_MODEL to filter,
                CAMPAIGN_ID to campaignId,
                IS_FROM_BRAND_CATALOG to isFromBrandCatalog,
                BRAND_ID to brandId,
                *extras,
            )
        }
    }
}
