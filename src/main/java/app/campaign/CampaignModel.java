package app.campaign;

import app.model.IdentifiableUiModel;

/**
 * Marker type: campaign models add nothing beyond IdentifiableUiModel.
 */
public interface CampaignModel extends IdentifiableUiModel {}
