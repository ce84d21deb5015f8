/*
 * Marker interface that joins campaign models to the identifiable UI model contract.
 */
package app.campaign;

import uimodel.IdentifiableUiModel;

public interface CampaignModel extends IdentifiableUiModel {}
