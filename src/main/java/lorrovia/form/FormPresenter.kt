package lorrovia.form

import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import app.feedback2.CatalogFilterView
import app.parcel2.IntPairFlag
import app.push.MessengerTask
import app.text.StringUtils
import app.view.predraw.PdpVideo
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import com.lorrovia.sdk.ubform.sdk.page.PageType
import form.field.FeedbackHandler
import lorrovia.forms.ActivityOptions2
import lorrovia.navigation.CartViewModel
import lorrovia.navigation.DataAdapter
import lorrovia.page.Scope2
import lorrovia.view.FilterNavigator

internal class FormPresenter(
    private val navigator: CartViewModel,
    private val formModel: FormModel,
    private val pageHandler: MessengerTask,
    private val feedbackHandler: FeedbackHandler,
    private val inviteEnabled: Boolean
) : CatalogFilterView {

    var formView: FilterNavigator? = null
    private val pagePresenters = ArrayList<ActivityOptions2>()

    /**
     * Handle any next button pressed by forwarding action to navigation presenter,
     * then set corresponded result/entries from the current page.
     */
    fun onNextPressed() {
        (navigator as DataAdapter).prepare()

        // currentPageIndex must be a valid index into pages, and every page must be a Scope2.
        val page = formModel.pages[formModel.currentPageIndex] as Scope2
        val feedbackResult = formModel.generateFeedbackResultFromPage()
        // An END page finishes the feedback, which may turn into a review invitation; other pages
        // set entries before submitting the result.
        if (page.type == PageType.END.type) {
            finishFeedback(feedbackResult, formModel.generateEntriesString())
        } else {
            navigator.setEntries(formModel.generateEntriesString())
            navigator.submitFeedback(feedbackResult)
        }
    }

    /**
     * Apply colors and theme to the view, add a spacer below the display cutout when no action bar
     * is shown, build page presenters and their views for the pager, and set the current index.
     */
    override fun renderForm() {
        formView?.apply {
            applyColors(
                color = formModel.theme.colors.background,
                accentColor = formModel.theme.colors.accent,
                formPages = (pageHandler.payload as List<Scope2>).filterNot {
                    it.type == PageType.BANNER.type
                }.indexOfLast { it.type == PageType.FORM.type }.plus(1)
            )
        }

        formView?.let {
            // displayCutout needs API 28; rootWindowInsets is null until the view is attached,
            // which counts as no insets.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                it.rootWindowInsets?.hasInsets() ?: false
            ) {
                val hasActionBar = (it.context as? Activity)?.actionBar?.isShowing ?: false
                var actionBarShown = hasActionBar
                // With no platform action bar showing, the context's bar is checked; a hide offset
                // below its height means it is not fully scrolled away.
                var actionBarVisible = !hasActionBar
                if (actionBarVisible) {
                    val appCompatActivity =
                        (it.context as? i.f_2)?.p()
                    val actionBarHeight = appCompatActivity?.n?.height ?: 0
                    if ((
                            appCompatActivity?.B
                                ?: false
                            ) &&
                        (
                            actionBarHeight == 0 ||
                                appCompatActivity?.m?.actionBarHideOffset ?: 0 < actionBarHeight
                            )
                    ) {
                        actionBarShown = true
                    }
                    actionBarVisible = !actionBarShown
                }
                // Only when no bar covers the cutout is an accent-tinted spacer of safe-inset
                // height added at index 0, above the content.
                if (actionBarVisible) {
                    val notchView = View(it.context)
                    notchView.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        it.rootWindowInsets?.displayCutout?.safeInsetTop ?: 0
                    )
                    it.formPresenter?.formModel?.theme?.colors?.accent?.let {
                        notchView.setBackgroundColor(it)
                    }
                    it.addView(notchView, 0)
                }
            }
        }
        formView?.setTheme(formModel.theme)

        // One presenter per page, in page order, so pager positions match page indexes.
        formView?.let { formView ->
            formModel.pages.forEach {
                val presenter =
                    ActivityOptions2(
                        pageModel = it as Scope2,
                        theme = formModel.theme
                    )
                presenter.owner = this
                pagePresenters.add(presenter)
            }
            val adapter = formView.adapter
            pagePresenters.forEach {
                adapter.items.add(PdpVideo(formView.context, it))
            }
            // The adapter is assigned only after all items are added.
            formView.viewPager.adapter = adapter
        }

        // The progress bar is hidden for forms of two pages or fewer, or when the model disables
        // it.
        if (formModel.pages.size <= 2 || !formModel.isProgressBarVisible) {
            formView?.hideProgress()
        }
        // Runs after the adapter is set, so the pager already has items to select.
        setCurrentPage(formModel.currentPageIndex)

        val buttonText = formModel.getButtonTextForIndex(formModel.currentPageIndex)
        val callbackReference = formModel.sdkCallbackReference
        if (!StringUtils.isBlankText(buttonText) && callbackReference != null && callbackReference.get() != null) {
            throw ClassCastException()
        }
    }

    /**
     * Sets the current page that should be displayed by the ViewPager.
     */
    fun setCurrentPage(pageIndex: Int) {
        // The model index is updated first, so the pager and the view follow the model.
        formModel.currentPageIndex = pageIndex
        formView?.viewPager?.setCurrentItem(pageIndex)
        formView?.setPage(pageIndex)
    }

    /**
     * Send the feedback result back to the navigator, or let it invite for a Play Store review
     * when that is enabled and the form asks for it.
     * @param feedback the feedback result to forward to the navigator.
     * @param entries the entries string passed along with a review invitation.
     */
    fun finishFeedback(feedback: IntPairFlag, entries: String) {
        // A review invitation needs both the constructor flag and the model's consent; otherwise
        // entries are regenerated from the model.
        if (inviteEnabled && formModel.shouldInviteForPlayStoreReview()) {
            navigator.inviteForReview(feedback, entries)
        } else {
            navigator.setEntries(formModel.generateEntriesString())
            navigator.submitFeedback(feedback)
        }
    }
}
