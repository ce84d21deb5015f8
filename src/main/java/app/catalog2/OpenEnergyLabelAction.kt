/*
 * Action to show the given energy label information.
 */
package app.catalog2

import app.catalog.uimodel.EnergyLabelInfoUiModel

internal class OpenEnergyLabelAction(val energyLabelInfo: EnergyLabelInfoUiModel) : CatalogAction
