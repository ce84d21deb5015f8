package app.ui.base

import io.reactivex.functions.Consumer

/** The Rx success consumer of BasePresenter's subscriptions: hands the value to the caller's onSuccess. */
class ResultConsumer<T>(val onSuccess: (T) -> Unit, val kind: Int) : Consumer<T> {
    override fun accept(value: T) {
        onSuccess(value)
    }
}
