/*
 * Serves cart data and experiment assignments from one class whose untyped fields are filled by
 * one of two constructors and cast back to a concrete type at each use. In cart mode, each cart
 * request first awaits fetchExperiments on the dispatcher context. The response is then zipped
 * with a second experiments fetch and mapped by the CartMapper into CartDetails. The CartManager
 * is told of the result, and loadCart also writes it through the cart DAO. In experiment mode, the
 * class builds targeting tags for an experiment and turns backend variant responses into a
 * resolved variant, storing and tracking it.
 */
package app.cart3

import app.di3.AppForegroundChecker as ExperimentSettings
import abtesting.assignment.ExperimentCache as AssignmentRegistrar
import app.bridge.MultiTypeHolder
import app.widget.TrackingPreferences as ClientIdProvider
import app.config.ConfigService
import app.consent.tracking.ConsentManager
import dispatchers.DispatcherProvider
import app.coroutines3.AppDomainPreferences as AppDomainStorage
import app.experiment.ExperimentFlagSource as FlagRepository
import app.checkout.AnalyticsTracker as AssignmentCache
import app.config2.ConfigoPreferences as OctopusStorage

import de.fenrorel.lounge.abtesting.octopus.data.OctopusApi
import de.fenrorel.lounge.abtesting.octopus.data.OctopusVariantResponse
import de.fenrorel.lounge.abtesting.AssignmentType
import de.fenrorel.lounge.abtesting.configo.ConfigoExperiment
import de.fenrorel.lounge.cart.data.CartApi
import de.fenrorel.lounge.cart.data.model.AddToCartRequestParams
import app.cart.tracing.AddItemTraceOp.RequestSource
import de.fenrorel.lounge.customer.data.ContextDataProviderImpl
import de.fenrorel.lounge.data.room.LoungeDatabase
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.cart.data.model.CartResponse
import de.fenrorel.lounge.data.room.cart.CartDao as CartItemsDao
import cart.CartExperiments
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.rx2.rxSingle



/**
 * Shared implementation whose behaviour depends on [kind]:
 * 0 cart repository, 1 modifier node chain, 2 experiment tags,
 * 3 event builder, 4 repeated field accessor.
 */
class CartRepository {

    /**
     * Set to 0 by the cart constructor and to 2 by the experiment constructor. No shown method
     * checks it, so calling a method meant for the other kind fails with a ClassCastException at
     * its first cast.
     */
    @JvmField
    val kind: Int

    /**
     * Each of these fields holds a different type per kind. For example, consent is a
     * DispatcherProvider for kind 0 and a ConsentManager for kind 2. A nullable argument stored
     * here fails its cast only when a method reaches it.
     */
    @JvmField
    var cartApi: Any? = null

    @JvmField
    var converter: Any? = null

    @JvmField
    var config: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var watchdog: Any? = null

    @JvmField
    var store: Any? = null

    @JvmField
    var cartService: Any? = null

    @JvmField
    var provider: Any? = null

    @JvmField
    var consent: Any? = null

    @JvmField
    var database: Any? = null


    constructor(
        cartApi: CartApi?,
        cartService: CartManager,
        converter: CartMapper?,
        config: Any?,   // read by no method of kind 0
        experimentsSource: Any?,
        watchdog: Watchdog,
        store: MultiTypeHolder?,
        provider: FlagRepository?,
        dispatchers: DispatcherProvider?,
        loungeDatabase: LoungeDatabase,
    ) {
        kind = 0
        this.cartApi = cartApi
        this.converter = converter
        this.config = config
        this.result = experimentsSource
        this.watchdog = watchdog
        this.store = store
        this.provider = provider
        this.consent = dispatchers
        this.cartService = cartService
        // Keeps only the cart DAO, taken once at construction; loadCart writes through it.
        this.database = loungeDatabase.cartDao()
    }

    constructor(
        octopusApi: OctopusApi?,
        contextProvider: ContextDataProviderImpl,
        appDomainStorage: AppDomainStorage,
        experimentsSource: Any?,   // read by no method (kind 2 keeps nothing of it); the graph passes RetryPolicy(16)
        watchdog: Watchdog,
        assignmentCache: AssignmentCache?,
        octopusStorage: OctopusStorage?,
        clientIdProvider: ClientIdProvider?,
        consentManager: ConsentManager,
        experimentSettings: ExperimentSettings?,
        configService: ConfigService,
        assignmentRegistrar: AssignmentRegistrar,
    ) {
        // Here cartApi, converter, config, store, provider and result take the experiment services
        // that experimentTags and octopusAssignment cast back.
        kind = 2
        this.cartApi = octopusApi
        this.converter = contextProvider
        this.config = appDomainStorage
        this.watchdog = watchdog
        this.result = assignmentCache
        this.store = octopusStorage
        this.provider = clientIdProvider
        this.consent = consentManager
        this.cartService = configService
        this.database = assignmentRegistrar
    }

    fun experimentTags(experiment: ConfigoExperiment<*, *>): LinkedHashMap<String, String> {
        // The app domain id is read on each call, so the tag follows the currently stored value.
        val appDomain = (config as AppDomainStorage).getAppDomainId().toString()
        // linkedMapOf keeps insertion order, so the six fixed tags come first and any id tag comes
        // last.
        val tags = linkedMapOf(
            "appdomain" to appDomain,
            "platform" to "android",
            "device_os" to "android",
            "frontend_type" to "mobile-app",
            "app_version" to "2.68.1",
            "build_number" to 488.toString()
        )
        // Client-id experiments get exactly seven tags and never a customer hash. Other
        // experiments get six, plus customerhash when a hashed customer number exists.
        if (experiment.assignmentType == AssignmentType.CLIENT_ID) {
            tags["clientid"] = (provider as ClientIdProvider).getClientId()
            return tags
        }
        val customerHash = (converter as ContextDataProviderImpl).hashedCustomerNumber
        if (customerHash != null) {
            tags["customerhash"] = customerHash
        }
        return tags
    }

    /**
     * The variant that the backend assigned to [experiment]: stored as its last variant, and its
     * participation tracked. With no assignment, the last stored variant stays.
     */
    fun octopusAssignment(experiment: ConfigoExperiment<*, *>, assignments: List<OctopusVariantResponse>): Any? {
        val storage = store as OctopusStorage
        // Only the first response counts. An empty list falls back to the stored last variant
        // without writing or tracking anything.
        val assignment = assignments.firstOrNull()
            ?: return experiment.resolveVariant(storage.getLastVariant(experiment))
        // The variant is stored before tracking, so it stays saved even if the tracking call
        // throws.
        storage.preferences.putString("pref_octopus_last_variant_${experiment.name}", assignment.variant)
        (result as AssignmentCache).trackOctopusParticipation(
            experiment.group, assignment.variant, assignment.feedbackId, assignment.mode, "assignment"
        )
        return experiment.resolveVariant(assignment.variant)
    }

    fun cartFlow(): Single<CartDetails> {
        val dispatchers = consent as DispatcherProvider
        // rxSingle is cold, so fetchExperiments runs on dispatchers.context once per subscription,
        // and getCart starts only after it succeeds. With the zip below, each subscription fetches
        // experiments twice.
        val experiments = rxSingle(dispatchers.context) { fetchExperiments(this@CartRepository) }
        return zipWithExperiments(
            experiments.flatMap { _ -> (cartApi as CartApi).getCart() },
            (converter as CartMapper)::toCartSummary
        )
    }

    /** Zips [request] with the current experiments and combines both through [convert]. */
    fun <T : Any, R : Any> zipWithExperiments(request: Single<T>, convert: (T, CartExperiments) -> R): Single<R> {
        val dispatchers = consent as DispatcherProvider
        val experiments = rxSingle(dispatchers.context) { fetchExperiments(this@CartRepository) }
        // Single.zip subscribes to both sources and fails with the first error, so a failed
        // experiments fetch fails the combined result too.
        val combiner = BiFunction { response: T, cartExperiments: CartExperiments -> convert(response, cartExperiments) }
        return Single.zip(request, experiments, combiner)
    }

    fun addItem(params: AddToCartRequestParams, source: RequestSource): Single<CartResponse> {
        val dispatchers = consent as DispatcherProvider
        val experiments = rxSingle(dispatchers.context) { fetchExperiments(this@CartRepository) }
        // The experiments value is discarded; the fetch only orders the request after it and stops
        // the request if the fetch fails.
        return experiments.flatMap { _ -> (cartApi as CartApi).addItem(params, source) }
    }

    /** Adds another size of an article that the cart holds (the size conflict, 506, ignored): the cart after it. */
    fun addToCart(simpleSku: String, quantity: Int, configSku: String, campaignId: String): Single<CartDetails> =
        zipWithExperiments(
            addItem(AddToCartRequestParams(simpleSku, configSku, campaignId, quantity, intArrayOf(506)), RequestSource.CONFLICT_SIZE_DIALOG),
            (converter as CartMapper)::toCartSummary,
        ).doOnSuccess((cartService as CartManager)::onCartUpdate)


    fun loadCart(): Single<CartDetails> {
        val zipped = cartFlow()
        // The CartManager hears of the new cart before it is persisted, so it is updated even if
        // the DAO write fails.
        val updates = zipped.doOnSuccess((cartService as CartManager)::onCartUpdate)
        // fromCallable defers setCart until subscription and passes details through unchanged
        // after writing the room model.
        val saved = updates.flatMap { details ->
            Single.fromCallable { (database as CartItemsDao).setCart((cartService as CartManager).toRoomModel(details)); details }
        }
        // Placed last, this sees errors from the experiments fetch, the request, the mapping and
        // the DAO write alike.
        return saved.doOnError((cartService as CartManager)::onCartUpdateError)
    }

    fun reloadCart(): Single<CartDetails> {
        val zipped = cartFlow()
        // Unlike loadCart, nothing is written to the DAO, and errors reach the caller without
        // onCartUpdateError.
        return zipped.doOnSuccess((cartService as CartManager)::onCartUpdate)
    }

    companion object {

        @JvmStatic
        suspend fun fetchExperiments(repository: CartRepository): CartExperiments {
            // The cast throws a ClassCastException if fetchCart returns anything other than
            // CartExperiments, which fails the rxSingle that called it.
            return repository.fetchCart() as CartExperiments
        }


    }
}
