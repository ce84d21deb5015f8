/*
 * Collects the presenter's flow for the held JSON to completion and ignores every emitted value.
 */
package app.advice.json

import kotlinx.coroutines.flow.collect
import org.json.JSONObject

internal class ParseAdviceSecond(
    private val cartPresenter: CartPresenter,
    private val json: JSONObject
) {
    suspend operator fun invoke() {
        cartPresenter.handleJson(json)
            .collect()
    }
}
