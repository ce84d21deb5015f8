package app.rx

import filter.ui.model.FilterUiModel2
import io.reactivex.Single
import io.reactivex.SingleObserver

/**
 * The filter model that source emits; when source fails, the model that valueSupplier makes of the
 * error, or else value (the model as it was before the step).
 */
class FilterApplyResult(
    private val source: Single<*>,
    private val valueSupplier: ((Throwable) -> FilterUiModel2)?,
    private val value: FilterUiModel2,
) : Single<FilterUiModel2>() {

    override fun subscribeActual(observer: SingleObserver<in FilterUiModel2>) {
        source.map { it as FilterUiModel2 }
            .onErrorReturn { valueSupplier?.invoke(it) ?: value }
            .subscribe(observer)
    }
}
