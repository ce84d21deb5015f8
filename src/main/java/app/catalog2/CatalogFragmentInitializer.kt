/*
 * Acts as one function object whose kind, fixed at construction, picks one of many fragment-bound
 * jobs. These jobs build RecyclerView adapters, read catalog config, create trackers or the
 * catalog ViewModel, build fade animators, or run a click or back action. Branches that provide
 * something return the built object, while action branches run their side effect and return Unit.
 * Several branches wrap further instances of this class or CatalogFragmentCallback as callbacks,
 * so kinds 9 and 12 run later, when their content invokes them. Every branch reads straight from
 * frag, so the fragment must already have whatever that branch touches, such as a context or a
 * view binding.
 */
package app.catalog2

import adapter.AdapterDelegate
import adapter.DelegateAdapter
import adapter.DelegateAdapterFactory
import app.consent2.TrackingEvent
import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import articlecard.ui.ArticleCardViewHolderFactory
import app.ui.content.SwitchableComposable
import composition.ComposableBlock
import app.featureconfig.ConfigoFeatureConfigService
import content.CallbackContent
import de.fenrorel.lounge.catalog.ui.BrandCatalogViewModel
import de.fenrorel.lounge.catalog.ui.CampaignCatalogViewModel
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.catalog.ui.CategoryCatalogViewModel
import de.fenrorel.lounge.catalog.ui.SearchCatalogViewModel
import de.fenrorel.lounge.catalog.ui.SemanticArticlesCatalogViewModel
import de.fenrorel.lounge.catalog.ui.TopPicksCatalogViewModel
import de.fenrorel.lounge.catalog.ui.view.ToolsFilterButton
import de.fenrorel.lounge.featureconfig.CatalogConfig
import de.fenrorel.lounge.welnelin.WelneLinType
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import catalog.event.ScreenEvent
import app.ui.binding.HighlightOverlayView
import catalog.ui.ComposableHolder
import catalog.ui.SecondaryComposableHolder
import lambdas.IndexedProducer
import navigation.BrandCatalog
import navigation.CampaignCatalog
import navigation.CategoryCatalog
import navigation.SearchCatalog
import navigation.SemanticArticlesCatalog
import navigation.TopPicksCatalog
import owners.ViewModelOwnerLazy
import viewmodels.ViewModelLazies
import views.ViewOffsets

// kind selects which fragment-bound value or action this instance provides.
class CatalogFragmentInitializer(val frag: CatalogFragment, val kind: Int) : () -> Any? {

    /**
     * Any kind outside 0 to 21, negative values included, falls to the last branch and builds the
     * my-filter tracker.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val adapterFactory = DelegateAdapter.factory
                val priceTextFormatter = frag.priceTextFormatter
                val darkModeManager = frag.darkModeManager
                val context = frag.requireContext()
                // Dark mode is read once here, so the card factory keeps the mode that was active
                // when this adapter was built.
                val isDarkMode = darkModeManager.isDarkModeOn(context)
                val articleTracker = frag.articleTrackerHolder
                // The fragment and 6 are passed here and in kind 4, while kinds 2 and 3 pass null
                // and 14 instead.
                return DelegateAdapterFactory.create(
                    adapterFactory,
                    arrayOf<AdapterDelegate>(ArticleCardViewHolderFactory(priceTextFormatter, articleTracker, isDarkMode)),
                    frag,
                    6
                )
            }

            1 -> {
                val featureConfigService = frag.featureConfigService
                val companion = CatalogConfig.Companion
                // Both casts are unchecked at compile time: a different service implementation or
                // config type throws ClassCastException instead of returning settings.
                return ((featureConfigService as ConfigoFeatureConfigService).getConfig(companion) as CatalogConfig).settings
            }

            2 -> {
                val adapterFactory = DelegateAdapter.factory
                val firstCallback = CatalogFragmentCallback(frag, 10)
                val secondCallback = CatalogFragmentCallback(frag, 11)
                // Two callbacks on the same fragment with kinds 10 and 11 are handed to
                // SwitchableComposable with the kind 11 callback first.
                val filterContent = SwitchableComposable(2, secondCallback, firstCallback)
                val filterDelegate = com.google.common.util.concurrent.b_2.m(
                    3, false, null, ComposableBlock(true, 1662367952, filterContent), 30
                )
                // When its content invokes this callback, kind 9 runs and dispatches a ScreenEvent
                // for the fragment's selected position.
                val positionCallback = CatalogFragmentInitializer(frag, 9)
                val positionContent = CallbackContent(4, positionCallback)
                return DelegateAdapterFactory.create(
                    adapterFactory,
                    arrayOf<AdapterDelegate>(
                        filterDelegate,
                        com.google.common.util.concurrent.b_2.m(7, false, null, ComposableBlock(true, 21082359, positionContent), 30)
                    ),
                    null,
                    14
                )
            }

            3 -> {
                val adapterFactory = DelegateAdapter.factory
                // The header delegate takes SecondaryComposableHolder.content directly, while the
                // load-more delegate next to it is wrapped in a ComposableBlock.
                val headerDelegate = com.google.common.util.concurrent.b_2.m(
                    2, false, null, SecondaryComposableHolder.content, 30
                )
                // When its content invokes this callback, kind 12 runs and asks the ViewModel for
                // the page after the current one.
                val loadMoreCallback = CatalogFragmentInitializer(frag, 12)
                val loadMoreContent = CallbackContent(3, loadMoreCallback)
                return DelegateAdapterFactory.create(
                    adapterFactory,
                    arrayOf<AdapterDelegate>(
                        headerDelegate,
                        com.google.common.util.concurrent.b_2.m(6, false, null, ComposableBlock(true, -917378237, loadMoreContent), 30)
                    ),
                    null,
                    14
                )
            }

            // Single delegate built from ComposableHolder.content, with the fragment and 6 passed
            // as in kind 0.
            4 -> return DelegateAdapterFactory.create(
                DelegateAdapter.factory,
                arrayOf<AdapterDelegate>(com.google.common.util.concurrent.b_2.m(5, false, null, ComposableHolder.content, 30)),
                frag,
                6
            )

            5 -> {
                // The back-click event is sent only while the fragment is resumed; a call at any
                // other lifecycle state records nothing but still returns Unit.
                if (frag.isResumed) {
                    val tracker = frag.tracker
                    val type = ContentType.CLICK
                    val element = EventElement.NAVIGATION
                    val pageId = tracker.pageContext.id
                    val screenName = tracker.screenName
                    // Screen name, page id, element and content type come from the tracker and
                    // enums, and only the action label back is a literal; the nulls and 368 are
                    // passed as given.
                    val event = TrackingEvent(screenName, element, "back", type, null, pageId, null, 368)
                    tracker.eventTracker.track(event)
                }
                return Unit
            }

            6 -> {
                val catalogArgs = frag.catalogArgs
                return CatalogArgsProvider(catalogArgs)
            }

            7 -> {
                val isolateViewTypes = ConcatAdapter.Config.DEFAULT.isolateViewTypes
                val mode = ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS
                // With false, the four adapters share one view type space, so adapters that reuse
                // a view type number must produce compatible holders; ISOLATED_STABLE_IDS keeps
                // each adapter's stable ids from clashing with the others.
                val config = ConcatAdapter.Config(false, mode)
                // Array order is the row order on screen: header rows first, then articles and
                // status, with the footer last.
                val adapters = arrayOf<RecyclerView.Adapter<out RecyclerView.ViewHolder>>(
                    frag.headerAdapter,
                    frag.articlesAdapter,
                    frag.statusAdapter,
                    frag.footerAdapter
                )
                return ConcatAdapter(config, *adapters)
            }

            // Returns the platform's medium animation duration, in milliseconds, widened to Long.
            8 -> return frag.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()

            9 -> {
                val viewModel = frag.viewModel
                val selectedPosition = frag.selectedPosition
                // With no selection the event carries 0; a selection of 5 dispatches
                // ScreenEvent(5).
                val position = selectedPosition ?: 0
                viewModel.dispatch(ScreenEvent(position))
                return Unit
            }

            10 -> {
                val listener = FadeAnimatorListener(frag, 0)
                // With a single value, ObjectAnimator fades from the view's current alpha down to
                // 0; the animator is returned unstarted, so the one-second delay counts from
                // whenever the caller starts it.
                val animator: Animator = ObjectAnimator.ofFloat(frag.binding.animatedView, "alpha", 0.0f)
                animator.startDelay = 1000L
                animator.addListener(listener)
                return animator
            }

            11 -> {
                frag.onSecondaryActionClick()
                return Unit
            }

            12 -> {
                val viewModel = frag.viewModel
                // Page is read from the latest uiState at call time, so page 3 requests page 4
                // together with the filters currently applied.
                viewModel.loadPage(viewModel.uiState.value.page + 1, viewModel.currentFilters())
                return Unit
            }

            13 -> {
                // Shows the sizes filter highlight only once per overlay container.
                if (frag.binding.overlayContainer.findViewById<View>(2131362450) == null) {
                    // The status bar color change applies to the whole activity window and is not
                    // reset in this branch.
                    val window: Window = frag.requireActivity().window
                    val context = frag.requireContext()
                    window.statusBarColor = context.getColor(2131099909)
                    val container: ViewGroup = frag.binding.overlayContainer
                    val overlayContext = frag.requireContext()
                    // Unchecked cast: the tools layout's filter button must be a
                    // ToolsFilterButton, or this throws ClassCastException.
                    val filterButton = frag.binding.toolsLayout.filterButton as ToolsFilterButton
                    val anchorContainer: FrameLayout = frag.binding.overlayContainer
                    val title = frag.getString(2131952022)
                    val message = frag.getString(2131952001)
                    val buttonText = frag.getString(2131952006)
                    val clickListener = frag.welneLinClickListener
                    // show is called before addView, with the filter button as anchor and
                    // welneLinClickListener for clicks.
                    val overlay = HighlightOverlayView(overlayContext)
                    overlay.show(filterButton, anchorContainer, title, message, buttonText, 0.0f, clickListener, true, false)
                    container.addView(overlay)
                    val viewModel = frag.viewModel
                    val welneLinController = viewModel.welneLinController
                    // Marking MY_SIZES_FILTERS as shown and tracking it happen only on the path
                    // that adds the overlay, so calls that fail the check above record nothing.
                    welneLinController.markShown(WelneLinType.MY_SIZES_FILTERS)
                    viewModel.welneLinTracker().trackShown(ScreenNames.CATALOG)
                    // compareAndSet is retried until no other update slipped in between the read
                    // and the write. Only showFilterWelneLin changes, and fields written
                    // meanwhile are kept.
                    do {
                        val filterState = viewModel.filterUiState
                        val value = filterState.value
                    } while (!filterState.compareAndSet(value, value.copy(showFilterWelneLin = false)))
                }
                return Unit
            }

            14 -> {
                // The binding is touched only while the fragment has a view, so calls after the
                // view is destroyed do nothing.
                if (frag.view != null) {
                    val binding = frag.binding
                    // Integer division: a content height of 900 px gives a 300 px top margin, and
                    // before layout measuredHeight is 0, giving a margin of 0.
                    ViewOffsets.setTopMargin(binding.emptyStateView, binding.contentLayout.measuredHeight / 3)
                }
                return Unit
            }

            15 -> {
                val animator: Animator = ObjectAnimator.ofFloat(frag.binding.animatedView, "alpha", 1.0f)
                // Uses the same view as kind 10 but fades to fully opaque with no start delay, and
                // attaches listener kind 1 instead of 0.
                animator.addListener(FadeAnimatorListener(frag, 1))
                return animator
            }

            16 -> {
                BaseCatalogViewModel.reload(frag.viewModel)
                return Unit
            }

            17 -> {
                // Goes through the activity's back dispatcher, so registered back callbacks get
                // the first chance to handle it before the default back behavior.
                frag.requireActivity().onBackPressedDispatcher.onBackPressed()
                return Unit
            }

            18 -> {
                frag.onPrimaryActionClick()
                return Unit
            }

            19 -> {
                // Each catalog type selects its own ViewModel class, FragmentGetter variant and
                // index arguments; one owner lazy is shared by both ViewModelOwnerLazy wrappers
                // and the factory getter, so the owner is resolved once.
                val catalogType = frag.catalogArgs.type
                val viewModelLazy = when (catalogType) {
                    is CampaignCatalog -> {
                        val ownerGetter = FragmentGetter(2, frag)
                        // LazyThreadSafetyMode.NONE skips synchronization, so this owner lazy must
                        // only be read from a single thread.
                        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ProviderLambda(3, ownerGetter))
                        ViewModelLazies.create(
                            frag, CampaignCatalogViewModel::class,
                            ViewModelOwnerLazy(ownerLazy, 12), ViewModelOwnerLazy(ownerLazy, 13),
                            ViewModelFactoryGetter(frag, ownerLazy, 5)
                        )
                    }
                    is CategoryCatalog -> {
                        val ownerGetter = FragmentGetter(5, frag)
                        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ProviderLambda(4, ownerGetter))
                        ViewModelLazies.create(
                            frag, CategoryCatalogViewModel::class,
                            ViewModelOwnerLazy(ownerLazy, 14), ViewModelOwnerLazy(ownerLazy, 15),
                            ViewModelFactoryGetter(frag, ownerLazy, 0)
                        )
                    }
                    is BrandCatalog -> {
                        val ownerGetter = FragmentGetter(0, frag)
                        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, IndexedProducer(29, ownerGetter))
                        ViewModelLazies.create(
                            frag, BrandCatalogViewModel::class,
                            ViewModelOwnerLazy(ownerLazy, 4), ViewModelOwnerLazy(ownerLazy, 5),
                            ViewModelFactoryGetter(frag, ownerLazy, 1)
                        )
                    }
                    is TopPicksCatalog -> {
                        val ownerGetter = FragmentGetter(1, frag)
                        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ProviderLambda(0, ownerGetter))
                        ViewModelLazies.create(
                            frag, TopPicksCatalogViewModel::class,
                            ViewModelOwnerLazy(ownerLazy, 6), ViewModelOwnerLazy(ownerLazy, 7),
                            ViewModelFactoryGetter(frag, ownerLazy, 2)
                        )
                    }
                    is SearchCatalog -> {
                        val ownerGetter = FragmentGetter(3, frag)
                        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ProviderLambda(1, ownerGetter))
                        ViewModelLazies.create(
                            frag, SearchCatalogViewModel::class,
                            ViewModelOwnerLazy(ownerLazy, 8), ViewModelOwnerLazy(ownerLazy, 9),
                            ViewModelFactoryGetter(frag, ownerLazy, 3)
                        )
                    }
                    is SemanticArticlesCatalog -> {
                        val ownerGetter = FragmentGetter(4, frag)
                        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ProviderLambda(2, ownerGetter))
                        ViewModelLazies.create(
                            frag, SemanticArticlesCatalogViewModel::class,
                            ViewModelOwnerLazy(ownerLazy, 10), ViewModelOwnerLazy(ownerLazy, 11),
                            ViewModelFactoryGetter(frag, ownerLazy, 4)
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Reading value resolves the ViewModel right away, and the cast requires every
                // listed class to extend BaseCatalogViewModel.
                return viewModelLazy.value as BaseCatalogViewModel
            }

            20 -> {
                val trackerFactory = frag.trackerFactory
                // The boolean is true only when the catalog type is TopPicksCatalog; list mode
                // comes from the fragment's catalog options.
                return trackerFactory.create(
                    frag.trackingScreenName,
                    frag.trackingContext,
                    frag.catalogArgs.type is TopPicksCatalog,
                    frag.catalogOptions.listMode,
                    frag.trackingSource,
                    frag.trackingExtras
                )
            }

            21 -> {
                val filterTrackerFactory = frag.filterTrackerFactory
                // Uses the same screen name, context and source as kind 20, but without extras,
                // list mode or the top-picks flag.
                return filterTrackerFactory.create(frag.trackingScreenName, frag.trackingContext, frag.trackingSource)
            }

            else -> {
                val myFilterTrackerFactory = frag.myFilterTrackerFactory
                // Reached by any unmatched kind; this tracker is built from the screen name and
                // context only.
                return myFilterTrackerFactory.create(frag.trackingScreenName, frag.trackingContext)
            }
        }
    }
}
