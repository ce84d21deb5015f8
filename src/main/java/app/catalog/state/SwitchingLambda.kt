/*
 * Each call dispatches on kind. Kind 3 builds an article from stock responses through the
 * repository's data source. Kind 6 applies filter values through the interactor and returns the
 * same filter model. Any other kind sends two MY_FILTER tracking events when flag is set. first,
 * second and value are cast to what each branch expects, so a mismatch throws ClassCastException.
 */
package app.catalog.state

import app.customer.sync.GaEvent
import app.enummap.ArticleRepository
import filter.ui.model.FilterUiModel2 as FilterUiModel
import app.filters2.FilterPresenter
import app.myfilter.MyFilterInteractor
import tracking.MyFilterTracker
import app.tracking.toTrackingValue
import de.fenrorel.lounge.article.data.model.ArticleResponse
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames

/**
 * One callback class shared by several call sites; [kind] selects the behaviour.
 */
class SwitchingLambda(
    private val first: Any?,
    private val second: Any?,
    private val flag: Boolean,
    private val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Takes the same fields with flag first; only the argument order differs.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, kind: Int) : this(first, second, flag, kind)

    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            3 -> {
                // value must be a non-null list here; null fails the cast.
                val responses = value as List<*>
                val repository = first as ArticleRepository
                val articleResponse = second as ArticleResponse
                // value is the article's stock responses (toArticle's list).
                @Suppress("UNCHECKED_CAST")
                return repository.articleDataSource.toArticle(
                    articleResponse,
                    responses as List<Nothing>, flag,
                )
            }
            6 -> {
                val arguments = value as Map<*, *>
                val manager = first as MyFilterInteractor
                val filterUi = second as FilterUiModel
                manager.applyFilterValues(
                    arguments as Map<String, List<String>>,
                    filterUi, flag,
                )
                // Returns the model that was passed in rather than a result from
                // applyFilterValues.
                return filterUi
            }
            else -> {
                // May be null; it is forwarded unchanged as the count in the second event.
                val selectionCount = value as Int?
                if (flag) {
                    val presenter = first as FilterPresenter
                    val filterUiModel = second as FilterUiModel
                    val tracker = (presenter.myFilterTrackerLazy.value) as MyFilterTracker
                    val myFilterModel = filterUiModel.myFilter

                    // Keys of sizeSelection, with nulls dropped, are joined by commas. A null
                    // myFilter gives an empty map and so an empty string before toTrackingValue.
                    val selectedBrands = (myFilterModel?.sizeSelection ?: emptyMap())
                        .keys.filterNotNull().joinToString(",").toTrackingValue()
                    // Value lists are flattened into one comma-joined string, so {x: [1, 2], y:
                    // [3]} gives "1,2,3".
                    val selectedAttributes = (myFilterModel?.sizeSelection ?: emptyMap())
                        .values.filterNotNull().flatten().joinToString(",").toTrackingValue()
                    tracker.trackingBus.track(
                        GaEvent(
                            ScreenNames.FILTER,
                            EventElement.MY_FILTER,
                            tracker.getEventContext(),
                            selectedBrands,
                        ),
                    )
                    // The second event repeats screen, element and context, and adds 2, the
                    // attribute string and the selection count.
                    tracker.trackingBus.track(
                        GaEvent(
                            ScreenNames.FILTER,
                            EventElement.MY_FILTER,
                            tracker.getEventContext(),
                            2,
                            selectedAttributes,
                            selectionCount,
                        ),
                    )
                }
                return Unit
            }
        }
    }
}
