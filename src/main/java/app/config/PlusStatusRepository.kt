/*
 * Derives a user's plus member and plus access flags as RxJava Singles and also offers a
 * suspending combined form as SelroVanValues. Both getters read the customer profile on every
 * access. They return false without a qualifying profile, true when the PlusConfig feature enables
 * early access, and otherwise resolve an EAM2 experiment on the dispatcher. getSelroVanValues runs
 * both getters concurrently through the combiner, and the values loader caches that result under a
 * fixed key.
 */
package app.config

import abtesting.assignment.AbTestController
import app.cache.CacheProvider
import app.compose.ComposeFunction2Mapper
import dispatchers.DispatcherProvider
import app.featureconfig.ConfigoFeatureConfigService
import app.featureconfig.FeatureConfigService
import selrovan.SelroVanValues
import preferences.PreferencesStorage
import de.fenrorel.lounge.authentication.data.TokenStorageImpl
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.plus.config.PlusConfig
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

class PlusStatusRepository(
    val customerProfileStorage: CustomerProfileStorageImpl,
    preferencesStorage: PreferencesStorage,
    val testController: AbTestController,
    tokenStorage: TokenStorageImpl,
    val featureService: FeatureConfigService,
    val cache: CacheProvider,
    val coroutineScope: DispatcherProvider,
) {

    init {
        val memberStatus = plusMemberStatus
        val accessStatus = plusAccessStatus
        Single.zip(memberStatus, accessStatus, CallbackAdapter(0, ComposeFunction2Mapper(2)))
        rxSingle(coroutineScope.dispatcher) {
            PlusStatusObserver(repository = this@PlusStatusRepository).observe()
        }
    }

    /**
     * This is a getter, not a stored value: each read rebuilds the Single from the current profile
     * and feature config. For example, a member profile with early access off yields the EAM2 plus
     * experiment result, while a null profile yields false.
     */
    val plusMemberStatus: Single<Boolean>
        get() {
            val customerProfile = customerProfileStorage.getCustomerProfile()
            return if (customerProfile != null && customerProfile.isPlusMember()) {
                // The cast requires the concrete Configo service; any other FeatureConfigService
                // implementation throws ClassCastException here.
                val feature = (featureService as ConfigoFeatureConfigService)
                    .loadFeatureConfig(PlusConfig)
                if (feature.isEarlyAccessEnabled) {
                    Single.just(true)
                } else {
                    // rxSingle defers the experiment lookup until subscription and runs it on the
                    // provider's dispatcher.
                    rxSingle(coroutineScope.dispatcher) {
                        EAM2PlusExperimentLoader(
                            repository = this@PlusStatusRepository,
                        ).load()
                    }
                }
            } else {
                Single.just(false)
            }
        }

    /**
     * Same structure as plusMemberStatus, but gated on isPlusAccessAllowed and falling back to the
     * eligible-customer experiment.
     */
    val plusAccessStatus: Single<Boolean>
        get() {
            val customerProfile = customerProfileStorage.getCustomerProfile()
            return if (customerProfile != null && customerProfile.isPlusAccessAllowed()) {
                val feature = (featureService as ConfigoFeatureConfigService)
                    .loadFeatureConfig(PlusConfig)
                if (feature.isEarlyAccessEnabled) {
                    Single.just(true)
                } else {
                    rxSingle(coroutineScope.dispatcher) {
                        EAM2EligibleExperimentLoader(
                            repository = this@PlusStatusRepository,
                        ).load()
                    }
                }
            } else {
                Single.just(false)
            }
        }

    /**
     * coroutineScope gives the combiner a child scope, so this call returns only after both
     * parallel lookups finish, and it fails if either lookup fails.
     */
    suspend fun getSelroVanValues(): SelroVanValues =
        kotlinx.coroutines.coroutineScope {
            PlusEligibilityCombiner(this@PlusStatusRepository).combine(this)
        }
}
