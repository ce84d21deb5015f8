/*
 * Runs the presenter's JSON handling and suspends until its flow completes, discarding every
 * emitted value.
 */
package app.advice.json

import kotlinx.coroutines.flow.collect
import org.json.JSONObject

internal class ParseAdviceFirst(
    private val cartPresenter: CartPresenter,
    private val json: JSONObject
) {
    suspend operator fun invoke() {
        cartPresenter.handleJson(json)
            .collect()
    }
}
