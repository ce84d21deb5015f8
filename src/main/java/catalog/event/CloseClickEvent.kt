/*
 * PageEvent wrapping one alert message model; equality follows that model's own equals.
 */
package catalog.event

import app.catalog.uimodel.DeliveryPromiseAlertMessageUiModel

data class CloseClickEvent(val uiModel: DeliveryPromiseAlertMessageUiModel) : PageEvent
