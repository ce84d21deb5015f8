package de.fenrorel.lounge.solnomex.data;

import de.fenrorel.lounge.solnomex.data.model.CampaignTabResponse;

import gi.r_2;

import kk.t_2;
import kk.x_2;
import kk.y_2;

import app.tracing.TraceOperation;

public interface CampaignTabApi {
    /**
     * forceAccessHidden is primitive and can never be null, while loyaltyId, a String, can be.
     */
    @kk.f_2
    r_2<CampaignTabResponse> fetchCampaignTabs(@y_2 String tagPrefix, @t_2("requested_loyalty_access") String loyaltyId, @t_2("force_access_hidden") boolean forceAccessHidden, @kk.i_2("X-Touchpoint") String touchpoint, @x_2 TraceOperation traceOperation);
}
