/*
 * Shared behaviour for filter screens: subclasses supply the title, the current selection and the
 * reset and tracking hooks, and this class wires the toolbar, the show-results button and the back
 * key. The item count arrives through showTotalItemCount, which stores it and relabels the button.
 * closeViewAndShowCatalog uses that stored count to decide whether to finish the activity with the
 * selection or show an error. Going back instead hands the selection, or an error code, straight
 * to the target fragment through onActivityResult and then calls the activity's back handling.
 */
package de.fenrorel.lounge.filters.ui

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.support.annotation.StringRes
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView

import de.fenrorel.lounge.catalog.R
import de.fenrorel.lounge.catalog.tracking.CatalogTracker
import de.fenrorel.lounge.catalog.ui.FilterViewModel
import de.fenrorel.lounge.ui.base.BaseSingleContainerFragment
import de.fenrorel.lounge.ui.common.Notifier
import de.fenrorel.lounge.ui.util.ViewUtil
import de.fenrorel.lounge.ui.view.LoungeTextView

import java.text.MessageFormat

import javax.inject.Inject

abstract class BaseFilterFragment : BaseSingleContainerFragment(), BaseFilterView {

    /**
     * Last count given to showTotalItemCount; it stays 0 until the first count arrives, so the
     * results button shows an error until then.
     */
    protected var itemCount: Int = 0
        private set

    @Inject
    lateinit var notifier: Notifier

    @Inject
    internal lateinit var tracker: CatalogTracker

    /**
     * Assigned in onViewCreated, so calling showTotalItemCount before that throws because the
     * lateinit field is still unset.
     */
    internal lateinit var showResultButton: Button

    protected abstract fun handleFilterReset()

    protected abstract fun getFilterSelection(): FilterViewModel

    protected abstract fun getTitle(): String

    /**
     * Runs first on every back close, on both the normal and the error path; the default does
     * nothing.
     */
    protected open fun handleBack() {}

    protected abstract fun handleShowResults()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping this button finishes the whole activity when items exist, whereas the toolbar
        // back arrow below closes only this filter.
        showResultButton = with(view) {
            findViewById<Button>(R.id.filter_show_results_button).apply {
                setOnClickListener { closeViewAndShowCatalog() }
            }
        }

        with(view) {
            findViewById<LoungeTextView>(R.id.filter_toolbar_title).text = getTitle()
            findViewById<ImageView>(R.id.filter_toolbar_back).apply {
                setOnClickListener { closeCurrentFilterAndPassResultBack() }
                setImageDrawable(toolBarBackIcon)
            }
            findViewById<LoungeTextView>(R.id.filter_toolbar_reset).apply {
                setText(getToolBarResetButtonStringRes())
                setOnClickListener { handleFilterReset() }
            }

            // The extra shadow view is made visible only below API 21; on newer devices it keeps
            // whatever visibility the layout gives it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                findViewById<View>(R.id.filter_pre_lollipop_shadow).visibility = View.VISIBLE
        }
    }

    override fun showTotalItemCount(itemCount: Int) {
        this.itemCount = itemCount
        // The count is put into the resource text with MessageFormat, so that string uses
        // MessageFormat placeholder syntax, not printf style.
        showResultButton.text = MessageFormat.format(getString(de.fenrorel.lounge.core.R.string.filters_action_show_results), itemCount)
    }

    override fun onResume() {
        super.onResume()
        // Returns early if the view is already gone; the root is made focusable and focused so it
        // receives key events and the back key reaches backKeyListener.
        with(view ?: return) {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(backKeyListener)
        }
    }

    @StringRes
    protected open fun getToolBarResetButtonStringRes(): Int {
        return de.fenrorel.lounge.core.R.string.filters_action_reset
    }

    protected open val toolBarBackIcon: Drawable
        get() = ViewUtil.getToolbarUpArrow(resources, true)

    open fun closeCurrentFilterAndPassResultBack() {
        closeCurrentFilterAndPassResultBack(false)
    }

    override fun closeCurrentFilterAndPassErrorBack() {
        closeCurrentFilterAndPassResultBack(true)
    }

    /**
     * The normal and error closes differ only in the result code, RESULT_ERROR (103) versus
     * RESULT_OK; with no target fragment nothing is delivered, but the screen still closes.
     */
    private fun closeCurrentFilterAndPassResultBack(isError: Boolean) {
        handleBack()
        val resultCode = if (isError) RESULT_ERROR else Activity.RESULT_OK
        targetFragment?.onActivityResult(targetRequestCode, resultCode, resultIntent)
        requireActivity().onBackPressed()
    }

    protected open fun closeViewAndShowCatalog() {
        // A count of 0, including when no count has arrived yet, keeps the screen open with an
        // error; a positive count sets the activity result with the selection, finishes and then
        // runs the tracking hook.
        if (itemCount > 0) {
            requireActivity().apply {
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
            handleShowResults()
        } else {
            val errorMessage = getString(de.fenrorel.lounge.core.R.string.filter_empty_results_error)
            notifier.showError(view, errorMessage)
        }
    }

    /**
     * Built anew on each access, so it carries the selection as it stands at that moment.
     */
    private val resultIntent: Intent
        get() = Intent().apply {
            putExtra(INTENT_EXTRA_FILTER_SELECTION, getFilterSelection())
        }

    /**
     * Acts only on key release, so one press triggers one close; returning true consumes the
     * event, and other keys fall through with false.
     */
    private val backKeyListener: View.OnKeyListener = View.OnKeyListener { _, keyCode, event ->
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            closeCurrentFilterAndPassResultBack()
            return@OnKeyListener true
        }
        false
    }

    companion object {

        /**
         * Key under which the selection is put into the result intent; the receiving side must
         * read it with the same key.
         */
        const val INTENT_EXTRA_FILTER_SELECTION = "intent_extra_filter_selection"
        const val RESULT_ERROR = 103
    }

}
