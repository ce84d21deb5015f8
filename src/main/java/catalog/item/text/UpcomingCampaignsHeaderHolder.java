/*
 * Wraps an UpcomingCampaignsHeaderView, and on each bind only turns the view's elevation off; the
 * bound item is not read.
 */
package catalog.item.text;

import app.multiadapter.BaseViewHolder;
import uimodel.IdentifiableUiModel;

import de.fenrorel.lounge.solnomex.ui.compose.UpcomingCampaignsHeaderView;

import app.ui.recycler.ScrollableFocusLayout;

public final class UpcomingCampaignsHeaderHolder extends BaseViewHolder {
    public final UpcomingCampaignsHeaderView headerView;

    static {
        int flags = ScrollableFocusLayout.DEFAULT_FLAGS;
    }

    public UpcomingCampaignsHeaderHolder(UpcomingCampaignsHeaderView headerView) {
        super(headerView);
        this.headerView = headerView;
    }

    /**
     * Runs on every bind, so each time the holder is reused the view ends up unelevated.
     */
    @Override
    public final void bind(IdentifiableUiModel item) {
        headerView.setElevated(false);
    }
}
