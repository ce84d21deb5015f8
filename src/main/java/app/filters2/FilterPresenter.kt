package app.filters2

import callbacks.LoadCallback
import app.category.CategoryFilterKt as CategoryTreeHelper
import config.FilterConfig
import de.fenrorel.lounge.authentication.data.ResultCallback
import errorhandling.ErrorCallback
import welnelin.WelneLinController
import filter.ui.model.FilterUiModel2 as FilterUiModel
import app.ui.base.BasePresenter
import myfilters.MyFilterSettings
import app.di3.ConsentFactory as MyFilterTrackerFactory
import app.filter.coroutine.FilterRepository

class FilterPresenter(
    val welneLinController: WelneLinController,
    val filterConfig: FilterConfig,
    val myFilterTrackerFactory: MyFilterTrackerFactory,
    val categoryHelper: CategoryTreeHelper,
    val repository: FilterRepository
) : BasePresenter() {
    lateinit var myFilterSettings: MyFilterSettings
    /**
     * The fragment sets these before every load, and FilterLoadCoroutine reads them.
     */
    var campaignId: String? = null
    var hasCategories: Boolean = false
    var brandId: String? = null
    /**
     * Created on first access only.
     */
    val welneLin: Lazy<Any?> = lazy(FilterPresenterAction(this, 0))
    var showBrandFilter: Boolean = true
    val myFilterTrackerLazy: Lazy<Any?> = lazy(FilterPresenterAction(this, 1))

    /**
     * The loading state is shown first, so a view must already be attached. onLoaded may be null.
     */
    fun loadFilters(filter: FilterUiModel, onLoaded: LoadCallback?) {
        (requireView() as FilterNavigator).showLoading(true)
        val dispatchers = dispatchers()
        // The result and any error are handled by the callbacks. onLoaded is passed on with the
        // result.
        subscribe(
            com.bumptech.glide.d_2.q(dispatchers.io, FilterLoadCoroutine(this, filter)),
            ResultCallback(this, 27, onLoaded),
            ErrorCallback(3, this)
        )
    }
}
