package app.cart3

import app.di3.AppForegroundChecker as ExperimentSettings
import abtesting.assignment.ExperimentCache as AssignmentRegistrar
import app.bridge.MultiTypeHolder
import app.widget.TrackingPreferences as ClientIdProvider
import app.config.ConfigService
import app.consent.ConsentManager
import dispatchers.DispatcherProvider
import app.coroutines3.AppDomainPreferences as AppDomainStorage
import app.experiment.FlagRepository
import app.experiment.source.ExperimentsSource
import app.layout.node.HeadNode
import app.layout.ModifierElement
import app.layout.internal.Checks
import app.layout.node.ChainTail
import app.layout.node.NodeCoordinatorBase
import app.layout.node.NodeKinds
import app.layout.node.TailModifierNode
import app.checkout.AnalyticsTracker as AssignmentCache
import app.rx.ReactiveSingle
import app.rx.operators.ChainedSingle
import app.rx.operators.PeekingSingle
import app.rx.zip.ZippedSingle
import app.config2.ConfigoPreferences as OctopusStorage
import app.transport.EncodedPayload
import app.transport.EventRecord

import de.fenrorel.lounge.abtesting.octopus.data.OctopusApi
import de.fenrorel.lounge.cart.data.CartApi
import de.fenrorel.lounge.cart.data.model.AddToCartRequestParams
import app.cart.tracing.AddItemTraceOp.RequestSource
import de.fenrorel.lounge.customer.data.ContextDataProviderImpl
import de.fenrorel.lounge.data.room.LoungeDatabase
import de.fenrorel.lounge.tracing.watchdog.Watchdog



/**
 * Shared implementation whose behaviour depends on [kind]:
 * 0 cart repository, 1 modifier node chain, 2 experiment tags,
 * 3 event builder, 4 repeated field accessor.
 */
class CartRepository {

    /**
     * The meaning of each field depends on kind. For kind 0, consent holds the DispatcherProvider,
     * database the basket DAO, and result the experiments source.
     */
    @JvmField
    val kind: Int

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

    constructor() {
        kind = 3
    }

    constructor(
        cartApi: CartApi?,
        cartService: CartRepositoryService,
        converter: CartMapper?,
        config: Scope2?,
        experimentsSource: ExperimentsSource?,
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
        this.database = loungeDatabase.basketDao()
    }

    constructor(
        octopusApi: OctopusApi?,
        contextProvider: ContextDataProviderImpl,
        appDomainStorage: AppDomainStorage,
        experimentsSource: ExperimentsSource?,
        watchdog: Watchdog,
        assignmentCache: AssignmentCache?,
        octopusStorage: OctopusStorage?,
        clientIdProvider: ClientIdProvider?,
        consentManager: ConsentManager,
        experimentSettings: ExperimentSettings?,
        configService: ConfigService,
        assignmentRegistrar: AssignmentRegistrar,
    ) {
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

    fun cartFlow(): ZippedSingle {
        val dispatchers = consent as DispatcherProvider
        val experiments = com.bumptech.glide.d_2.q(dispatchers.context) { fetchExperiments(this@CartRepository) }
        return zipWithExperiments(
            ChainedSingle(experiments, { _ -> (cartApi as CartApi).getCart() }, 0),
            (converter as CartMapper)::convert
        )
    }

    /** Zips [request] with the current experiments and combines both through [convert]. */
    fun <T, E, R> zipWithExperiments(request: ReactiveSingle, convert: (T, E) -> R): ZippedSingle {
        val dispatchers = consent as DispatcherProvider
        val experiments = com.bumptech.glide.d_2.q(dispatchers.context) { fetchExperiments(this@CartRepository) }
        val combiner = { response: T, cartExperiments: E -> convert(response, cartExperiments) }
        return ReactiveSingle.combine(request, experiments, combiner)
    }

    fun addItem(params: AddToCartRequestParams?, source: RequestSource?): ChainedSingle {
        val dispatchers = consent as DispatcherProvider
        val experiments = com.bumptech.glide.d_2.q(dispatchers.context) { fetchExperiments(this@CartRepository) }
        return ChainedSingle(experiments, { _ -> (cartApi as CartApi).addItem(params, source) }, 0)
    }

    override fun toString(): String {
        // For kind 1 this lists the nodes from store up to the tail, for example "[a,b]". An empty
        // chain gives "[]".
        when (kind) {
            1 -> {
                val builder = StringBuilder("[")
                var node = store as HeadNode?
                val tail = watchdog as ChainTail
                if (node !== tail) {
                    while (node != null && node !== tail) {
                        builder.append(node.toString())
                        if (node.child === tail) {
                            builder.append("]")
                            break
                        }
                        builder.append(",")
                        node = node.child
                    }
                } else {
                    builder.append("]")
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * The metadata map must be set before entries can be added.
     */
    fun addMetadata(key: String?, value: String?) {
        val metadata = store as HashMap<String?, String?>?
        if (metadata == null) {
            throw IllegalStateException("Property \"autoMetadata\" has not been set")
        }
        metadata[key] = value
    }

    /**
     * Every absent required property is collected into one message, for example "Missing required
     * properties: encodedPayload eventMillis". The remaining fields may be null.
     */
    fun build(): EventRecord {
        var missing: String
        if (cartApi as String? == null) {
            missing = " transportName"
        } else {
            missing = ""
        }
        if (config as EncodedPayload? == null) {
            missing = missing + " encodedPayload"
        }
        if (result as Long? == null) {
            missing = missing + " eventMillis"
        }
        if (watchdog as Long? == null) {
            missing = missing + " uptimeMillis"
        }
        if (store as HashMap<*, *>? == null) {
            missing = missing + " autoMetadata"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return EventRecord(
            cartApi as String?,
            converter as Int?,
            config as EncodedPayload?,
            result as Long?,
            watchdog as Long?,
            store as HashMap<String?, String?>?,
            provider as Int?,
            consent as String?,
            cartService as ByteArray?,
            database as ByteArray?
        )
    }

    fun loadCart(): PeekingSingle {
        val zipped = cartFlow()
        val updates = PeekingSingle(zipped, (cartService as CartRepositoryService)::onCartUpdate, 1)
        val saved = ChainedSingle(updates, { details -> (database as CartItemsDao).save(details) }, 2)
        return PeekingSingle(saved, (cartService as CartRepositoryService)::onCartUpdateError, 0)
    }

    /**
     * Unlike loadCart, this does not save to the DAO and adds no error callback.
     */
    fun reloadCart(): PeekingSingle {
        val zipped = cartFlow()
        return PeekingSingle(zipped, (cartService as CartRepositoryService)::onCartUpdate, 1)
    }

    companion object {

        @JvmStatic
        suspend fun fetchExperiments(repository: CartRepository): Any? {
            return (repository.provider as FlagRepository).load().experiments
        }

        @JvmStatic
        fun createNode(element: ModifierElement, anchor: HeadNode): HeadNode {
            val node: HeadNode
            if (element is NodeCoordinatorBase) {
                node = element.create()
                node.kindSet = NodeKinds.nodeKindSet(node)
            } else {
                val compat = TailModifierNode()
                compat.kindSet = NodeKinds.elementKindSet(element)
                compat.element = element
                compat.keys = HashSet()
                node = compat
            }
            if (node.attached) {
                Checks.fail("A ModifierNodeElement cannot return an already attached node from create() ")
            }
            node.pendingInsert = true
            val child = anchor.child
            if (child != null) {
                child.parent = node
                node.child = child
            }
            anchor.child = node
            node.parent = anchor
            return node
        }

    }
}
