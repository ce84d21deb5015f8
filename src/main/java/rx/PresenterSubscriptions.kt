package rx

import app.ui.base.BasePresenter
import io.reactivex.Single

/** A presenter's subscription to a single with the default error handling (the bottom bar's feature discovery). */
fun <T> BasePresenter.subscribeWithDefaults(single: Single<T>, onSuccess: (T) -> Unit) = subscribeSingle(single, onSuccess)
