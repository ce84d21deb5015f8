package accounts

import de.fenrorel.lounge.loyalty.data.storage.LoyaltyStorage
import io.reactivex.Single

/**
 * The loyalty storage the address editing presenter is handed (AddressEditPresenter's dataCoordinator);
 * Hilt_CreateEditAddressPageFragment builds one per injection around the graph's storage.
 */
class LoyaltyPersistenceHolder(val loyaltyStorage: LoyaltyStorage) {
    /**
     * The address check's error mapper (CreateEditAddressClickListener): the tree holds no address
     * error kinds, so a failed request's error goes on unchanged to the presenter's error handler.
     */
    fun <T : Any> mapError(error: Throwable): Single<T> = Single.error(error)
}
