/*
 * Gives CatalogFilterFragment its dependencies on attach, much as a Hilt-generated fragment base
 * would. Either onAttach overload calls the parent first, then wraps the host context once in a
 * HiltContextWrapper, then runs injectFields. injectFields gets the component through one lazily
 * created ComponentManager, casts it to AppComponent and fills the fragment's fields. The
 * component graph provides the parts, but the FilterRepository and FilterPresenter are built by
 * hand here. componentContext, contextInitialized, componentManager and injected are the state the
 * two overloads, getContext and createComponent share.
 */
package app.filters2

import abtesting.assignment.AbTestController
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.category.CategoryFilterKt
import app.consent2.EventDispatcher
import app.di3.AppComponent
import app.di3.ConsentFactory
import app.di3.ExpandedFactory
import app.featureconfig.FeatureConfigService
import app.feedback3.BannerHelper
import app.filter.coroutine.FilterRepository
import app.myfilter.MyFilterInteractor
import app.network2.ApiClient
import app.resources2.ResourceText
import app.ui.base.Preconditions
import com.google.android.gms.measurement.internal.C_2
import com.google.android.gms.measurement.internal.E_2
import component.ComponentProvider
import contexts.ContextUtils
import de.fenrorel.lounge.catalog.data.CatalogPreferences
import de.fenrorel.lounge.catalog.data.FilterParametersBuilder
import de.fenrorel.lounge.featureconfig.FiltersConfig
import de.fenrorel.lounge.filters.data.FilterApi
import de.fenrorel.lounge.filters.data.FilterUiModelToQueryMapConverter
import de.fenrorel.lounge.filters.data.converter.BrandFilterConverter
import de.fenrorel.lounge.filters.data.converter.CategoriesFilterConverter
import de.fenrorel.lounge.filters.data.converter.ColorFilterConverter
import de.fenrorel.lounge.filters.data.converter.FilterConverter
import de.fenrorel.lounge.filters.data.converter.MaterialFilterConverter
import de.fenrorel.lounge.filters.data.converter.PriceFilterConverter
import de.fenrorel.lounge.filters.data.converter.SizeFilterConverter
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import dispatchers.DispatcherProvider
import hilt.ComponentManager
import hilt.HiltContextWrapper

/**
 * The catalog filter sheet's Hilt base (CatalogFilterFragment), on the pattern of the sub-filter
 * pages' bases (BaseFilterFragment): fields are filled once, by whichever onAttach overload runs
 * first, and the sheet gets its own FilterPresenter over a filter repository built as the view-model
 * graph builds one (ViewModelComponent2.filterRepository).
 */
abstract class Hilt_CatalogFilterFragment : FilterCommonFragment(), ComponentProvider {
    /**
     * Set on the first initContext and never replaced, so later attaches are compared against the
     * activity inside this first wrapper.
     */
    var componentContext: HiltContextWrapper? = null
    /**
     * Taken from ContextUtils.isGetContextFixDisabled at first wrap; when true, getContext keeps
     * returning the wrapper even after super.getContext() becomes null.
     */
    var contextInitialized = false
    /**
     * Volatile so that a manager written under the lock is visible to threads that skip the lock
     * in createComponent.
     */
    @Volatile
    var componentManager: ComponentManager? = null
    val componentLock = Any()
    /**
     * Set before any dependency is fetched, so if injection throws partway, later calls do not
     * retry it.
     */
    var injected = false

    final override fun createComponent(): Any {
        // The lock is taken only while no manager exists, and the inner check stops two racing
        // callers from each creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        // Cannot be null here, because this class only ever assigns a non-null manager.
        return componentManager!!.get()
    }

    fun initContext() {
        if (componentContext == null) {
            componentContext = HiltContextWrapper(super.getContext(), this)
            contextInitialized = ContextUtils.isGetContextFixDisabled(super.getContext())
        }
    }

    final override fun getContext(): Context? {
        // With no host context and the flag false, this returns null; with the flag true, it
        // returns the earlier wrapper.
        if (super.getContext() == null && !contextInitialized) {
            return null
        }
        // Lets a getContext call that comes before onAttach still build the wrapper once a host
        // context exists.
        initContext()
        return componentContext
    }

    final override fun onAttach(context: Context) {
        // The parent attaches first, so super.getContext() has the host context when initContext
        // wraps it.
        super.onAttach(context)
        initContext()
        injectFields()
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Each call makes a new wrapper around the inflater, separate from componentContext.
        return inflater.cloneInContext(HiltContextWrapper(inflater, this))
    }

    fun injectFields() {
        if (!injected) {
            injected = true
            val appComponent = createComponent() as AppComponent
            // Throws ClassCastException unless this instance is a CatalogFilterFragment.
            val fragment = this as CatalogFilterFragment
            // Almost every binding below comes from this inner component; only the tracker
            // factory, the consent factories and the preconditions come from appComponent itself.
            val app = appComponent.component
            fragment.trackerFactory = appComponent.lazyOrderCache.get() as ExpandedFactory
            fragment.notifier = BannerHelper(13)
            fragment.deviceConfigProvider = app.getDeviceConfigProvider()
            // One watchdog and one resource text are fetched and shared by the converters,
            // MyFilterInteractor and the presenter.
            val watchdog = app.watchdogProvider.get() as Watchdog
            val resources = app.resourceProvider.get() as ResourceText
            // FilterConverter gets its six per-filter converters in this order: colour, size,
            // categories, price, brand, material.
            val repository = FilterRepository(
                FilterApi(app.apiFactory.get() as ApiClient, app.apiConfig()),
                FilterConverter(
                    ColorFilterConverter(resources, watchdog),
                    SizeFilterConverter(resources, watchdog),
                    CategoriesFilterConverter(resources, CategoryFilterKt(0), watchdog, app.trackingService.get() as FeatureConfigService),
                    PriceFilterConverter(),
                    BrandFilterConverter(),
                    MaterialFilterConverter()
                ),
                FilterUiModelToQueryMapConverter(FilterParametersBuilder()),
                MyFilterInteractor(app.createMyFilterRepository(), C_2(25), app.customerProfileStorage(), watchdog),
                app.createCacheDomainSettings(),
                DispatcherProvider(),
                app.featureConfig.get() as AbTestController
            )
            // The constructor takes five dependencies, and the rest are assigned as properties
            // before the fragment receives the presenter.
            val presenter = FilterPresenter(
                app.welneLinManagerProvider.get(),
                (app.featureConfigService.get() as FeatureConfigService).getConfig(FiltersConfig),
                appComponent.lazyAnalytics.get() as ConsentFactory,
                CategoryFilterKt(0),
                repository
            )
            presenter.rxUtilProvider = E_2(false)
            presenter.appNavigator = app.createAppNavigator()
            presenter.resourceProvider = resources
            presenter.errorMessageMapper = app.createReturnPolicy()
            presenter.trackingBus = app.eventDispatcherProvider.get() as EventDispatcher
            presenter.watchdog = watchdog
            presenter.preconditions = appComponent.activityComponent.trackerProvider.get() as Preconditions
            presenter.dispatchers = DispatcherProvider()
            fragment.presenter = presenter
            fragment.catalogPreferences = CatalogPreferences(app.keyValueStorage.get())
            fragment.myFilterTrackerFactory = appComponent.lazyAnalytics.get() as ConsentFactory
            // A separate converter instance from the one inside the repository.
            fragment.queryMapConverter = FilterUiModelToQueryMapConverter(FilterParametersBuilder())
            // The fragment acts as its own FilterNavigator, which is the view FilterPresenter
            // drives.
            fragment.filterNavigator = fragment
        }
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // Passes on the first attach, when the wrapper is null, or when the wrapper unwraps to
        // this exact activity instance.
        dagger.hilt.internal.Preconditions.checkState(
            wrapper == null || ComponentManager.unwrapActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContext()
        // On a repeat attach with the same activity, this returns at once because injected is
        // already set.
        injectFields()
    }
}
