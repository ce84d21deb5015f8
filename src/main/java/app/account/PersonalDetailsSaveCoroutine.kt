/*
 * Runs the personal details update on the profile controller's I/O dispatcher and suspends the
 * caller until the update ends.
 */
package app.account

import accountui.PersonalDetailsPresenter
import app.customer.details.PersonalDetailsUpdater
import dispatchers.DispatcherProvider
import de.fenrorel.lounge.customer.data.FashionPreference
import kotlinx.coroutines.withContext

internal suspend fun savePersonalDetails(
    presenter: PersonalDetailsPresenter,
    firstName: String,
    lastName: String,
    phone: String,
    fashionPreference: FashionPreference
) {
    // The dispatcher must be a DispatcherProvider; any other type throws ClassCastException.
    withContext((presenter.profileController.dispatcher as DispatcherProvider).ioDispatcher) {
        PersonalDetailsUpdater(
            presenter.profileController,
            firstName,
            lastName,
            phone,
            fashionPreference
        ).update()
    }
}
