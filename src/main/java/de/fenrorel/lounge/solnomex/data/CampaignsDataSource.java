package de.fenrorel.lounge.solnomex.data;

import de.fenrorel.lounge.solnomex.data.room.CampaignDataModel;
import java.util.List;

/**
 * Stores the campaigns of a loaded tab. An instance reaches SolnoMexDataSourceImpl through its factory.
 */
public interface CampaignsDataSource {
    void storeOpenCampaigns(String tabId, String thbId, List<CampaignDataModel> campaigns);
}
