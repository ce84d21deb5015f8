package de.fenrorel.lounge.ui.base

import de.fenrorel.lounge.core.R
import de.fenrorel.lounge.domain.common.NetworkException
import de.fenrorel.lounge.util.ErrorLogger
import timber.log.Timber

/**
 * Network failures are only logged as warnings; any other error goes to ErrorLogger. Both show a
 * generic message.
 */
fun Presenter<out BaseView>.onError(throwable: Throwable) {
    when (throwable) {
        is NetworkException -> {
            Timber.w(throwable)
            view.showError(resourceProvider.getString(R.string.error_network))
        }
        else -> {
            ErrorLogger.logError(throwable)
            view.showError(resourceProvider.getString(R.string.error_unknown))
        }
    }
}
