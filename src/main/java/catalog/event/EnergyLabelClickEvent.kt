/*
 * PageEvent pairing an energy label info model with a SKU string.
 */
package catalog.event

import app.catalog.uimodel.EnergyLabelInfoUiModel

data class EnergyLabelClickEvent(val energyLabelInfo: EnergyLabelInfoUiModel, val sku: String) : PageEvent
