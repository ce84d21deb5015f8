/*
 * Reports view-model errors to the Watchdog by kind: a NetworkException is only logged as a line,
 * and any other throwable goes out as a warning carrying the throwable.
 */
@file:Keep

package de.fenrorel.lounge.ui.extension

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import de.fenrorel.lounge.network.exception.NetworkException
import de.fenrorel.lounge.tracing.watchdog.Watchdog

fun Watchdog.logViewModelError(viewModel: ViewModel, throwable: Throwable) {
    if (throwable is NetworkException) {
        log("network error occurred in ${viewModel::class.simpleName}")
    } else {
        warning(throwable, "error occurred in ${viewModel::class.simpleName}")
    }
}
