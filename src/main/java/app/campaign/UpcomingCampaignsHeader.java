/*
 * A single shared header block for upcoming campaigns, built with its block type and two null
 * strings.
 */
package app.campaign;

import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType;

public final class UpcomingCampaignsHeader extends BlockUiModel {
    /**
     * A fixed negative id that getId returns for every instance.
     */
    private static final long id = -17;

    public static final UpcomingCampaignsHeader INSTANCE = new UpcomingCampaignsHeader(new BaseProperties(SolnoMexBlockType.UPCOMING_CAMPAIGNS_HEADER, (String) null, (String) null));

    @Override
    public long getId() {
        return id;
    }

    public UpcomingCampaignsHeader(BaseProperties baseProperties) {
        super(baseProperties);
    }
}
