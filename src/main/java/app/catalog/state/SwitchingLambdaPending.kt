package app.catalog.state

import app.customer.sync.GaEvent
import app.enummap.ArticleRepository
import app.cart.addtocart.AddToCartPresenter
import app.catalog.CampaignRepository
import welnelin.WelneLinManager
import filter.ui.model.FilterUiModel
import app.filters2.FilterPresenter
import app.functions.FunctionWrapper
import app.mappers.ResultMapper
import app.myfilter.MyFilterInteractor
import app.permissions.PermissionCallback
import app.sizepicker.ActiveTopBarState
import app.streams.TransformedStream
import tracking.MyFilterTracker
import app.tracking.toTrackingValue
import app.util.OptionalValue
import de.fenrorel.lounge.article.data.model.ArticleResponse
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.welnelin.WelneLinType
import de.fenrorel.lounge.solnomex.tracing.network.operations.CampaignsTraceOp
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import kotlinx.coroutines.CoroutineScope
import semantics.LabeledAction
import semantics.PageActions
import semantics.SemanticsBuilder

// Kinds 5, 1, 2, 0, 4 of SwitchingLambda, which nothing in the sources constructs (only
// kinds 3 [ArticleSimplesAction] and 6 [MyFilterInteractor] are built). Their branches name members
// and classes that exist nowhere; they return to SwitchingLambda once a caller builds their kind.
class SwitchingLambdaPending(val first: Any?, val second: Any?, val flag: Boolean, val kind: Int) {

    fun invoke(vararg args: Any?): Any? {
        val value = args.firstOrNull()
        when (kind) {
            5 -> {
                val isNecessary: Boolean = value as Boolean
                // With flag set, the input is ignored and the result of removing fType from the
                // pending discoveries is returned; otherwise the input is passed through.
                val responseNecessary = if (flag) {
                    val manager = first as WelneLinManager
                    val fType = second as WelneLinType
                    manager.pendingDiscoveries.remove(fType)
                } else {
                    isNecessary
                }
                return responseNecessary
            }
            1 -> {
                val id = second as String
                val presenter = first as AddToCartPresenter
                return presenter.addToCartRequest(id, flag)
            }
            2 -> {
                val id = (value as OptionalValue<*>).value as String?
                val campaignId = second as String
                val repository = first as CampaignRepository

                // The key holds campaignId, flag and id, so each combination is cached on its own,
                // e.g. "campaign_42_true_null" when id is null.
                val campaignIdWithArticle = "campaign_${campaignId}_${flag}_$id"
                val remoteSource = repository.remoteSource
                val api = remoteSource.lazyApi.value
                val endpoints = remoteSource.configProvider.appConfig.endpoints()
                val deferred = repository.deferredCache.getDeferredOnceObservable(
                    campaignIdWithArticle,
                    api.getCampaign(
                        "${endpoints.baseUrl}/personalized-campaigns/$campaignId",
                        flag, id, CampaignsTraceOp.GET_CAMPAIGN_DETAIL,
                    ),
                    CampaignRepository.CACHE_POLICY,
                )
                // The cached stream is mapped and wrapped before it is returned.
                val mapper = ResultMapper(9, repository)
                val wrapper = FunctionWrapper(22, mapper)
                return TransformedStream(deferred, wrapper, 2)
            }
            0 -> {
                val receiver = value as SemanticsBuilder
                val carouselOwner = first as CarouselState
                val scope = second as CoroutineScope
                val isVertical = flag
                // Vertical carousels get pageUp and pageDown (directions 0 and 1); horizontal ones
                // get pageLeft and pageRight (2 and 3).
                if (isVertical) {
                    val launchAction = ScrollRequestAction(carouselOwner, scope, 0)
                    val target = PageActions.pageUp
                    receiver.set(target, LabeledAction(null, launchAction))
                    val closeAction0 = ScrollRequestAction(
                        carouselOwner, scope, 1,
                    )
                    receiver.set(PageActions.pageDown, LabeledAction(null, closeAction0))
                } else {
                    val closeAction = ScrollRequestAction(carouselOwner, scope, 2)
                    receiver.set(PageActions.pageLeft, LabeledAction(null, closeAction))
                    val closeAction1 = ScrollRequestAction(carouselOwner, scope, 3)
                    receiver.set(PageActions.pageRight, LabeledAction(null, closeAction1))
                }
                return Unit
            }
            4 -> {
                val isOnboard = value as Boolean
                val callback = second as PermissionCallback
                // Permission is requested only when both isOnboard and flag are true; otherwise
                // the callback gets isOnboard at once.
                if (isOnboard && flag) {
                    val catalogFragment = first as CatalogFragment
                    val delegate = catalogFragment.permissionsDelegate
                    delegate.request(
                        ActiveTopBarState(
                            3,
                            callback,
                        ),
                    )
                } else {
                    callback.invoke(isOnboard)
                }
                return Unit
            }
            else -> null
        }
        return null
    }
}
