package app.dispatch3

import app.lounge.actions.MultiActionFunction
import app.rx.ApiCall
import app.bottombar.FragmentStateManager
import app.bottombar.HomeActivity
import app.catalog.CampaignRepository
import app.canvas.BoardCanvas
import app.canvas.FilterViewHost
import app.catalog.CatalogFilterView
import app.catalog.TextContextMenuDataNode
import app.collections.ObjectList
import app.compose.ComposeRef
import app.database.CollectionDataModel
import app.effect.DispatchingEffect
import app.enummap.ArticleRepository
import app.events.SingletonSentinelD
import app.events4.OpenNewWebView
import app.events4.refreshProfileSuspend
import app.events4.WebViewNavigationUpdate
import app.feedback.FeedbackService
import app.filter.FilterEvent
import app.frame.FrameConsumer
import app.http.HttpPayload
import app.layout.node.LayoutNodes
import app.layout.node.ValueProvider
import app.log.AdapterLookup
import app.log.ValueRequest
import app.menu.ContextMenuMarker
import app.payload.Payload
import app.predicate.Predicate
import app.shop.PrinoTraPresenter
import app.sink.DataSink
import app.startup.DataAdapter
import app.libversion.TypedHolder
import app.text.IndexedProvider
import app.tracking5.GtmBundleEvent
import app.traverse.TraverseFactory
import app.ui.accessibility.EventParamsBuilder
import app.ui.base.BasePresenter
import app.ui.base.CommonUtils
import app.ui.brush.LocalContext
import androidx.compose.foundation.lazy.layout.I_2
import androidx.compose.foundation.lazy.layout.T_2
import androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode
import androidx.compose.foundation.lazy.layout.Y_2
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.v0_2
import androidx.compose.runtime.x_2
import androidx.compose.ui.node.TraversableNode
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.s_2
import de.fenrorel.lounge.authentication.data.NewsletterAuthenticatorImpl
import de.fenrorel.lounge.catalog.domain.CampaignExpiredDomainException
import de.fenrorel.lounge.catalog.domain.CampaignNotFoundDomainException
import de.fenrorel.lounge.catalog.domain.UnknownCampaignDomainException
import de.fenrorel.lounge.customer.data.CustomerProfileProviderImpl
import de.fenrorel.lounge.data.room.LoungeDatabase
import de.fenrorel.lounge.diagnostics.ErrorCodes
import de.fenrorel.lounge.loyalty.ui.loyaltyinfo.LoyaltyInfoDialogViewModel
import de.fenrorel.lounge.loyalty.ui.model.LoyaltyInfoDialogContentType
import de.fenrorel.lounge.network.exception.NetworkException
import de.fenrorel.lounge.order.data.OrderDataSource
import de.fenrorel.lounge.pdp.domain.ArticleNotFoundDomainException
import de.fenrorel.lounge.pdp.domain.UnknownPdpDomainException
import de.fenrorel.lounge.settings.ui.PrinoTraFragment
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.BottomBarConfig
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref
import retrofit2.HttpException
import java.util.concurrent.CancellationException

// Kinds of DispatchingFunction that nothing in the sources constructs (only 29,22,4 are built: 29; 22 and 4 by its secondary constructors, kept). Their branches
// name classes that exist nowhere; each returns to DispatchingFunction once a caller builds its kind. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class DispatchingFunctionPending(val kind: Int, val target: Any?) {

    // from: override fun invoke(p1: Any?): Any? {
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            0 -> {
                // The items from the model are inserted through the catalog DAO of the database
                // held by the target.
                val items = (p1 as CollectionDataModel).items
                val holder = target as TypedHolder
                (holder.value as LoungeDatabase).getCatalogDao().insert(items)
            }
            // Returns the target as it is and ignores the argument.
            1 -> (this.target as ApiCall?)
            2 -> {
                val filter = p1 as FilterEvent?
                val filterView = this.target as CatalogFilterView
                val callback = filterView.onEvent
                // The callback also receives the value that LocalContext.key resolves to for this
                // view.
                callback.invoke(filter, LayoutNodes.lookupValue(filterView, LocalContext.key))
                Unit
            }
            3 -> {
                (p1 as Function1<FilterEvent?, Any?>).invoke(this.target as FilterEvent?)
                Unit
            }
            5 -> {
                val throwable = p1 as Throwable
                val presenter: BasePresenter = this.target as PrinoTraPresenter
                (presenter.getView() as PrinoTraFragment).setProgressVisible(false)
                CommonUtils.completeExceptionally(presenter, throwable)
                Unit
            }
            // Ignores the argument and wraps the target in an effect of a fixed kind; the same
            // holds for kinds 15 and 16.
            6 -> DispatchingEffect(4, this.target as TraverseFactory)
            7 -> {
                val throwable = p1 as Throwable
                ((this.target as FeedbackService).watchdog as Watchdog).error(
                    "Octopus feedback request failed",
                    throwable,
                )
                Unit
            }
            8 -> {
                val payload = p1 as Payload?
                (this.target as DataSink).accept(payload)
                Unit
            }
            9 -> {
                val throwable = p1 as Throwable
                val repo = this.target
                val errorMapper = (repo as CampaignRepository).contentSource
                val errorResponse = throwable as? HttpException

                when {
                    throwable is NetworkException -> throwable
                    // NetworkException is checked first so it passes through unwrapped. HTTP 400
                    // and 404 both mean not found and 410 means expired, so an HttpException with
                    // code 410 becomes CampaignExpiredDomainException. Only the remaining case is
                    // logged, and it is wrapped with CATALOG_CAMPAIGN_UNKNOWN.
                    errorResponse != null && listOf(400, 404).contains(errorResponse.code()) -> CampaignNotFoundDomainException()
                    errorResponse != null && errorResponse.code() == 410 -> CampaignExpiredDomainException()
                    else -> {
                        val unknownException = UnknownCampaignDomainException(
                            ErrorCodes.CATALOG_CAMPAIGN_UNKNOWN,
                            null,
                            throwable,
                        )
                        errorMapper.watchdog.error("unknown campaign error", throwable)
                        unknownException
                    }
                }.let { ApiCall.error(it) }
            }
            10 -> {
                val throwable = p1 as Throwable
                val source = this.target
                val watchdog = (source as s_2).a_3 as Watchdog
                watchdog.error("loading topsellers from API failed", throwable)
                Unit
            }
            11 -> {
                val time = p1 as SingletonSentinelD?
                val dataAdapter = this.target as DataAdapter
                val tracker = dataAdapter.tracker
                val statement = GtmBundleEvent(
                    eventName = "cart_expired|cart|expire|Event - Cart - Expire",
                    className = "app.screen.precheckout",
                    attributes = null,
                )

                tracker.track(statement)
                val screenName = ScreenNames.CART_EXPIRED
                val eventElement = EventElement.CART_EXPIRED

                val params = EventParamsBuilder().apply {
                    put("content_type", "view")
                    put("event", "GA4-view_content")
                    // The element parameter is added only when an element is present.
                    eventElement?.let {
                        put("element", it.getTrackingValue())
                    }
                }
                params.build()
                Unit
            }
            12 -> {
                val tab = p1 as BottomBarConfig.Tab
                val activity = this.target as HomeActivity

                val tag = activity.tabFragmentController.getTabTag(tab)
                val fragment = activity.supportFragmentManager.findFragmentByTag(tag)
                "tab: ${tab.name} - fragment: $fragment"
            }
            13 -> {
                val tag = p1 as String
                val manager = this.target
                val fragment = (manager as FragmentStateManager).fragmentManager
                    .findFragmentByTag(tag)
                // True both when no fragment has the tag and when one exists but is not added.
                fragment == null || !fragment.isAdded
            }
            14 -> {
                val canvas = p1 as BoardCanvas?

                val adapter = this.target as ObjectList
                val list: kotlin.Array<Any?> = adapter.collection
                val count = adapter.size
                var j: Int = 0
                // Only the first size entries are refreshed; the backing array may hold more slots
                // than that.
                while (j < count) {
                    (list[j] as FilterViewHost).refresh()
                    j++
                }
                Unit
            }
            15 -> DispatchingEffect(5, this.target as I_2)
            16 -> DispatchingEffect(7, this.target as T_2)
            // A null predicate accepts every value.
            17 -> (this.target as Predicate?)?.test(p1) ?: true
            // Collects the o value of each visited node. The list is created on the first match,
            // so holder.element stays null when no node matches.
            18 -> {
                val current = p1 as ValueProvider?
                val paired = (current as TraversablePrefetchStateNode).o
                val holder = this.target as Ref.ObjectRef<MutableList<Y_2>?>
                var listing = holder.element
                if (listing != null) {
                    listing.add(paired)
                } else {
                    listing = mutableListOf(paired)
                }
                holder.element = listing
                // Skipping the subtree means nodes nested under a match are never collected.
                TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
            19 -> {
                (this.target as x_2).z(p1)
                Unit
            }
            20 -> {
                val recomposer = this.target as v0_2
                val cause = p1 as Throwable?
                val contextSoFar = CancellationException("Recomposer effect job completed")

                contextSoFar.initCause(cause)

                // Both outcomes are decided under the lock on recomposer.b, so the state value and
                // the stored fields change together.
                synchronized(recomposer.b) {
                    val billingContextD = recomposer.c

                    // When recomposer.c is set, the state only moves to ShuttingDown here; a kind
                    // 21 completion handler carrying the cause is registered after the cancel.
                    // Otherwise the exception is kept in recomposer.d and the state goes straight
                    // to ShutDown.
                    if (billingContextD != null) {
                        recomposer.t.value = Recomposer.State.ShuttingDown
                        billingContextD.cancel(contextSoFar)
                        recomposer.q = null
                        billingContextD.invokeOnCompletion(
                            MultiActionFunction(
                                recomposer = recomposer,
                                kind = 21,
                                throwable = cause,
                            ),
                        )
                    } else {
                        recomposer.d = contextSoFar
                        recomposer.t.value = Recomposer.State.ShutDown
                    }
                }
                Unit
            }
            21 -> {
                // Only a ComposeRef gets dispatch(4) before the value is handed on; every value
                // reaches the consumer either way.
                val factory = p1
                val errorState = factory
                if (errorState is ComposeRef) {
                    errorState.dispatch(4)
                }
                (this.target as FrameConsumer).consume(factory)
                Unit
            }
            23 -> {
                val index = p1 as Int
                (this.target as IndexedProvider).valueAt(index)
            }
            24 -> {
                val url = (p1 as WebViewNavigationUpdate).url
                val dialogViewModel = this.target as LoyaltyInfoDialogViewModel
                val config = dialogViewModel.loyaltyConfig
                val loyaltyActions = listOf(
                    config.getLoyaltyOnboardingUrl(),
                    config.getLoyaltyOptInModalUrl(),
                    config.getLoyaltyOptInSuccessModalUrl(),
                )

                // Prefixes are matched case-sensitively. The fragments below are checked in order
                // and the first one found wins. For example, a URL with both "#later" and "#plus"
                // calls updateContent.
                if (loyaltyActions.any {
                        url.startsWith(
                            prefix = it,
                            ignoreCase = false,
                        )
                    }
                ) {
                    when {
                        url.contains(
                            other = "#got-it",
                            ignoreCase = false,
                        ) -> {
                            dialogViewModel.updateWelcomeState()
                        }

                        url.contains(
                            other = "#plus",
                            ignoreCase = false,
                        ) -> {
                            dialogViewModel.updateContent()
                        }

                        url.contains(
                            other = "#explore-your-rewards",
                            ignoreCase = false,
                        ) -> {
                            dialogViewModel.updateContent()
                        }

                        url.contains(
                            other = "#continue-shopping",
                            ignoreCase = false,
                        ) -> {
                            dialogViewModel.updateWelcomeState()
                        }

                        url.contains(
                            other = "#later",
                            ignoreCase = false,
                        ) -> {
                            dialogViewModel.updateWelcomeState()
                        }

                        url.contains(
                            other = "#terms-and-conditions",
                            ignoreCase = false,
                        ) -> {
                            // The terms link opens in a new web view rather than inside the
                            // dialog.
                            dialogViewModel.uiState.update {
                                it.copy(OpenNewWebView(config.getLoyaltyTermsUrl()))
                            }
                        }
                    }
                }
                // Switch to OPT_IN_SUCCESS only once, when the opt-in success page is loaded
                if (dialogViewModel.contentType != LoyaltyInfoDialogContentType.OPT_IN_SUCCESS &&
                    url.startsWith(
                        prefix = config.getLoyaltyOptInSuccessModalUrl(),
                        ignoreCase = false,
                    )
                ) {
                    // contentType is set before the profile refresh is launched, so a later load
                    // of the success URL skips both steps.
                    dialogViewModel.contentType = LoyaltyInfoDialogContentType.OPT_IN_SUCCESS

                    dialogViewModel.launchSafely(dialogViewModel.viewModelScope) { dialogViewModel.refreshProfileSuspend() }
                }
                Unit
            }
            25 -> {
                val autoLoginDetails = p1 as String

                val authenticator = this.target
                (authenticator as NewsletterAuthenticatorImpl).createAutoLogin(autoLoginDetails)
            }
            26 -> {
                val cause = p1 as Throwable
                val profileProvider = this.target
                (profileProvider as CustomerProfileProviderImpl).recoverWithCachedProfile(cause)
            }
            27 -> ((this.target as OrderDataSource).bufferResponseBody(p1 as HttpPayload))
            28 -> {
                val request = p1 as ValueRequest
                // Copies the request with its first field set to null and keeps weight, style,
                // synthesis and cacheKey. The result is therefore resolved without that first
                // field.
                val request3 = ValueRequest(null, request.weight, request.style, request.synthesis, request.cacheKey)
                val transformer = this.target as AdapterLookup
                transformer.resolve(request3).value
            }
        else -> Unit
    }

    // from: override fun invoke(p1: Any?): Any? {
    fun part2(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
            4 -> {
                val textContext = p1 as ValueProvider?
                val paired = (textContext as? TextContextMenuDataNode)
                    ?: throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                val value = paired.callback
                (this.target as DispatchingFunction)(value)
                // After forwarding the node's callback, the result is always true.
                java.lang.Boolean.TRUE
            }
            22 -> (this.target as Function0<*>).invoke()
        else -> Unit
    }

    // The secondary constructors of kinds 22 and 4:
    /**
     * With kind 22 the argument of invoke is ignored and the wrapped function's result is
     * returned.
     */
    constructor(function: Function0<*>) : this(22, function)

    /**
     * The marker argument is not stored; kind 4 forwards each node's callback to the wrapped
     * function.
     */
    constructor(target: DispatchingFunction, marker: ContextMenuMarker?) : this(4, target)
}
