/*
 * Supplies the adapter with holders for the upcoming campaigns header. viewType reports the block
 * type's ordinal, and createViewHolder builds a new UpcomingCampaignsHeaderView, configured
 * through a FocusableHost, and wraps it in an UpcomingCampaignsHeaderHolder.
 */
package catalog.item.text;

import app.multiadapter.BaseViewHolder;
import app.multiadapter.ViewHolderFactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.fenrorel.lounge.solnomex.ui.compose.UpcomingCampaignsHeaderView;

import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType;

import app.ui.recycler.FocusableHost;

/**
 * The view type is the ordinal of UPCOMING_CAMPAIGNS_HEADER, so reordering the SolnoMexBlockType
 * constants changes this value.
 */
public final class UpcomingCampaignsHeaderFactory implements ViewHolderFactory {
    public final int viewType;

    public UpcomingCampaignsHeaderFactory() {
        int ordinal = SolnoMexBlockType.UPCOMING_CAMPAIGNS_HEADER.ordinal();
        this.viewType = ordinal;
    }

    @Override
    public final int viewType() {
        return this.viewType;
    }

    @Override
    public final BaseViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parentView) {
        // Focusability is read from the same enum constant that gives the view type, and it is
        // read again on every call, so each new view gets it through its own FocusableHost.
        SolnoMexBlockType blockType = SolnoMexBlockType.UPCOMING_CAMPAIGNS_HEADER;
        boolean focusable = blockType.isComposeInteropViewFocusable();
        FocusableHost host = new FocusableHost(focusable);
        UpcomingCampaignsHeaderView headerView = new UpcomingCampaignsHeaderView(inflater.getContext(), host);
        return new UpcomingCampaignsHeaderHolder(headerView);
    }
}
