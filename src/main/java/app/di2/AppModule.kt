/*
 * Builds the app's view models, HTTP clients, Moshi instance and API clients by direct constructor
 * calls, each taking its collaborators as parameters. The HTTP providers except
 * provideCookieHttpClient start from sharedClient.newBuilder(), so they keep its connection pool,
 * settings and existing interceptors and add their own interceptor chain on top. Order matters in
 * two places: OkHttp runs application interceptors in the order they are added, and Moshi asks
 * adapter factories in the order they are added. The Moshi built by provideMoshi is the type both
 * ApiClient providers take. Only the storage API client gets a response cache and its own
 * dispatcher, whose executor is CallExecutor.
 */
package app.di2

import app.akamai.AkamaiSensorInterceptor
import app.akamai.AuthRetryInterceptor
import app.akamai.HeaderInterceptor
import app.api.ApiProvider
import app.catalog.BrandCatalogContext
import app.catalog.CatalogDependencies
import app.catalog.SessionStorageHolder
import app.sensor.CacheMap
import app.cart4.BrandArticlesFetcher
import app.cart4.ProfileDependencies
import app.compose6.ComponentHolder
import app.di3.EvaluationFactory
import dispatchers.DispatcherProvider
import app.factory2.AdapterChain
import app.factory2.CollectionAdapterFactory
import app.helpers.AppRepository
import app.host.ComponentHost
import app.io.source.RetryInterceptor
import app.network2.ApiClient
import app.config.PlusStatusRepository
import app.startup.CacheClearer
import startup.LoginBrowserHelper
import app.tracing.TracingEventListenerFactory
import app.ui.base.Preconditions as Tracker
import cart.support.CartHelper
import com.google.common.collect.ImmutableSet
import com.squareup.moshi.Moshi
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import okhttp3.Dispatcher
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import de.fenrorel.lounge.catalog.ui.BrandCatalogViewModel
import de.fenrorel.lounge.catalog.ui.CampaignCatalogViewModel
import de.fenrorel.lounge.catalog.ui.CategoryCatalogViewModel
import de.fenrorel.lounge.ccf.data.model.CrossCampaignTabCategoryElementResponse
import de.fenrorel.lounge.ccf.data.model.CrossCampaignTabElementResponse
import de.fenrorel.lounge.ccf.data.model.CrossCampaignTabUnknownElementResponse
import de.fenrorel.lounge.data.rest.json.BigDecimalAdapter
import de.fenrorel.lounge.pdp.ui.PdpArticleRecoCarouselViewModel
import de.fenrorel.lounge.pdp.ui.PdpBrandRecoCarouselViewModel
import de.fenrorel.lounge.pdp.ui.PdpFilterBasedCarouselViewModel
import de.fenrorel.lounge.useraccount.data.AddressRequestParams
import de.fenrorel.lounge.useraccount.data.GenericAddressRequestParams
import de.fenrorel.lounge.useraccount.data.PickupPointAddressRequestParams
import android.content.Context
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Holds no state. Every provider except provideContext builds a new object on each call, so any
 * sharing of instances is decided by the caller.
 */
object AppModule {

    fun provideBrandCatalogViewModel(
        componentHolder: ComponentHolder,
        brandCatalogContext: BrandCatalogContext,
        evaluationFactory: EvaluationFactory,
        dispatcherProvider: DispatcherProvider,
        tracker: Tracker
    ): BrandCatalogViewModel {
        return BrandCatalogViewModel(
            componentHolder,
            brandCatalogContext,
            evaluationFactory,
            dispatcherProvider,
            tracker
        )
    }

    /**
     * Arguments go to the constructor positionally in the same order as the parameters, so the two
     * lists must change together.
     */
    fun provideCampaignCatalogViewModel(
        plusStatusRepository: PlusStatusRepository,
        catalogDependencies: CatalogDependencies,
        evaluationFactory: EvaluationFactory,
        cacheMap: CacheMap,
        sessionStorageHolder: SessionStorageHolder,
        dispatcherProvider: DispatcherProvider,
        tracker: Tracker
    ): CampaignCatalogViewModel {
        return CampaignCatalogViewModel(
            plusStatusRepository,
            catalogDependencies,
            evaluationFactory,
            cacheMap,
            sessionStorageHolder,
            dispatcherProvider,
            tracker
        )
    }

    fun provideCategoryCatalogViewModel(
        componentHolder: CatalogDependencies,
        evaluationFactory: EvaluationFactory,
        dispatcherProvider: DispatcherProvider,
        tracker: Tracker
    ): CategoryCatalogViewModel {
        return CategoryCatalogViewModel(
            componentHolder,
            evaluationFactory,
            dispatcherProvider,
            tracker
        )
    }

    fun providePdpArticleRecoCarouselViewModel(
        profileDependencies: ProfileDependencies
    ): PdpArticleRecoCarouselViewModel {
        return PdpArticleRecoCarouselViewModel(profileDependencies)
    }

    fun providePdpBrandRecoCarouselViewModel(
        brandArticlesFetcher: BrandArticlesFetcher
    ): PdpBrandRecoCarouselViewModel {
        return PdpBrandRecoCarouselViewModel(brandArticlesFetcher)
    }

    fun providePdpFilterBasedCarouselViewModel(
        appRepository: AppRepository
    ): PdpFilterBasedCarouselViewModel {
        return PdpFilterBasedCarouselViewModel(appRepository)
    }

    /**
     * The client is built from a fresh builder, not from sharedClient, so it has its own
     * connection pool and dispatcher and no interceptors. Only its cookie handling comes from
     * storage.diskCache.
     */
    fun provideCookieHttpClient(componentHost: ComponentHost, storage: CacheClearer): OkHttpClient {
        return OkHttpClient.Builder().cookieJar(storage.diskCache).build()
    }

    fun provideTracedHttpClient(
        componentHost: ComponentHost,
        sharedClient: OkHttpClient,
        authRetryInterceptor: AuthRetryInterceptor,
        headerInterceptor: HeaderInterceptor,
        standardInterceptors: ImmutableSet<Interceptor>,
        openTracingNetworkListenerFactory: TracingEventListenerFactory
    ): OkHttpClient {
        // authRetryInterceptor is outermost: it sees the request first and the response last. Next
        // come the standard interceptors in the set's iteration order, which for ImmutableSet is
        // insertion order, and headerInterceptor is innermost. The listener factory creates one
        // event listener per call.
        return sharedClient.newBuilder()
            .addInterceptor(authRetryInterceptor)
            .apply { standardInterceptors.forEach { addInterceptor(it) } }
            .addInterceptor(headerInterceptor)
            .eventListenerFactory(openTracingNetworkListenerFactory)
            .build()
    }

    fun provideContext(
        loginBrowserHelper: LoginBrowserHelper
    ): Context {
        return loginBrowserHelper.context
    }

    /**
     * Moshi asks the factories added here before its built-in adapters and uses the first one that
     * returns an adapter. A factory earlier in the list therefore hides later ones for the same
     * type, so CollectionAdapterFactory.INSTANCE is consulted before CollectionAdapterFactory(1).
     */
    fun provideMoshi(
        cartHelper: CartHelper,
        tracer: ApiProvider,
        tagger: ApiProvider
    ): Moshi {
        // The "type" field picks the subclass. For AddressRequestParams, "GenericAddress" and
        // "PickupPointAddress" map to their classes; any other label fails to read because no
        // default is set, and writing a subclass adds its label. For
        // CrossCampaignTabElementResponse, "category" gives the category element, and any other
        // label, say "banner", gives the one CrossCampaignTabUnknownElementResponse instance
        // passed here.
        return Moshi.Builder()
            .add(CollectionAdapterFactory.INSTANCE)
            .add(
                AdapterChain(
                    tracer,
                    0,
                    tagger
                )
            )
            .add(Scope2(0))
            .add(BigDecimalAdapter())
            .add(
                PolymorphicJsonAdapterFactory.of(AddressRequestParams::class.java, "type")
                    .withSubtype(GenericAddressRequestParams::class.java, "GenericAddress")
                    .withSubtype(PickupPointAddressRequestParams::class.java, "PickupPointAddress")
            )
            .add(
                PolymorphicJsonAdapterFactory.of(CrossCampaignTabElementResponse::class.java, "type")
                    .withSubtype(CrossCampaignTabCategoryElementResponse::class.java, "category")
                    .withDefaultValue(CrossCampaignTabUnknownElementResponse())
            )
            .add(CollectionAdapterFactory(1))
            .build()
    }


    fun provideRetrofitApi(
        componentHost: ComponentHost,
        sharedClient: OkHttpClient,
        headerInterceptor: HeaderInterceptor,
        akamaiInterceptor: AkamaiSensorInterceptor,
        retryInterceptor: RetryInterceptor,
        authRetryInterceptor: AuthRetryInterceptor,
        standardInterceptors: ImmutableSet<Interceptor>,
        endOfChainInterceptors: ImmutableSet<Interceptor>,
        moshi: Moshi,
        openTracingNetworkListenerFactory: TracingEventListenerFactory
    ): ApiClient {
        // The chain runs authRetryInterceptor, then the standard set, header, akamai, retry, and
        // finally the end-of-chain set. Because retryInterceptor sits near the end, any repeated
        // chain.proceed inside it re-runs only the end-of-chain interceptors and the network call,
        // not the header or akamai steps.
        val httpClient = sharedClient.newBuilder()
            .addInterceptor(authRetryInterceptor)
            .apply { standardInterceptors.forEach { addInterceptor(it) } }
            .addInterceptor(headerInterceptor)
            .addInterceptor(akamaiInterceptor)
            .addInterceptor(retryInterceptor)
            .apply { endOfChainInterceptors.forEach { addInterceptor(it) } }
            .eventListenerFactory(openTracingNetworkListenerFactory)
            .build()

        // This client and the shared moshi go to ApiClient together; the Moshi instance is not
        // copied per client.
        return ApiClient(httpClient, moshi)
    }

    fun provideStorageRetrofitApi(
        componentHost: ComponentHost,
        sharedClient: OkHttpClient,
        storage: CacheClearer,
        authRetryInterceptor: AuthRetryInterceptor,
        standardInterceptors: ImmutableSet<Interceptor>,
        endOfChainInterceptors: ImmutableSet<Interceptor>,
        authRetryInterceptor1: AuthRetryInterceptor,
        headerInterceptor: HeaderInterceptor,
        akamaiInterceptor: AkamaiSensorInterceptor,
        moshi: Moshi,
        openTracingNetworkListenerFactory: TracingEventListenerFactory
    ): ApiClient {
        // OkHttp applies the cache after all application interceptors, so cached responses still
        // pass back through every interceptor here. authRetryInterceptor runs first, and
        // authRetryInterceptor1 runs again after headerInterceptor. This chain has no
        // retryInterceptor. The new Dispatcher keeps this client's async calls off sharedClient's
        // threads, while Dispatcher's own request limits still cap how many run at once.
        val httpClient = sharedClient.newBuilder()
            .cache(storage.cacheStore)
            .addInterceptor(authRetryInterceptor)
            .apply { standardInterceptors.forEach { addInterceptor(it) } }
            .addInterceptor(headerInterceptor)
            .addInterceptor(authRetryInterceptor1)
            .addInterceptor(akamaiInterceptor)
            .apply { endOfChainInterceptors.forEach { addInterceptor(it) } }
            .eventListenerFactory(openTracingNetworkListenerFactory)
            .dispatcher(Dispatcher(CallExecutor()))
            .build()

        return ApiClient(httpClient, moshi)
    }

    /**
     * Runs the API client's enqueued calls (a suspend service's await). When an interceptor throws
     * a RuntimeException there (the error interceptor's ExtendedHttpException or NetworkException),
     * OkHttp hands the call's callback an IOException that carries it and then rethrows it on its
     * worker thread; here it ends with the call, instead of ending the app.
     */
    private class CallExecutor : ThreadPoolExecutor(0, Int.MAX_VALUE, 60, TimeUnit.SECONDS, SynchronousQueue()) {
        /**
         * With no core threads, no thread limit, a 60-second idle timeout and a SynchronousQueue
         * that stores nothing, each command goes to an idle thread or a new one, the same shape as
         * OkHttp's default executor. Every Runnable this dispatcher runs is wrapped here, so the
         * catch below covers all of its work.
         */
        override fun execute(command: Runnable) = super.execute {
            try {
                // Only RuntimeException is caught here; an Error still escapes and ends the worker
                // thread as usual.
                command.run()
            } catch (e: RuntimeException) {
                // already the call's failure
            }
        }
    }

}
