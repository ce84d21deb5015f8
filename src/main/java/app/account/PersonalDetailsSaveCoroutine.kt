package app.account

import app.customer.details.PersonalDetailsUpdater
import de.fenrorel.lounge.customer.data.FashionPreference
import kotlinx.coroutines.withContext

internal suspend fun savePersonalDetails(
    presenter: PersonalDetailsPresenter,
    firstName: String,
    lastName: String,
    phone: String,
    fashionPreference: FashionPreference
) {
    // The update runs on the IO dispatcher. The caller suspends until it finishes and receives any
    // exception it throws.
    withContext(presenter.profileController.dispatchers.ioDispatcher) {
        PersonalDetailsUpdater(
            presenter.profileController,
            firstName,
            lastName,
            phone,
            fashionPreference
        ).update()
    }
}
