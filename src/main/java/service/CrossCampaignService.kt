package service

import app.rx.ApiCall
import app.tracing.TraceOperation
import de.fenrorel.lounge.ccf.data.model.TabbedCrossCampaignFilterWrapperResponse
import retrofit2.http.GET
import retrofit2.http.Tag
import retrofit2.http.Url

/** The cross-campaign filter service that CrossCampaignApi builds: the tabbed entries. */
interface CrossCampaignService {
    @GET
    fun createCall(@Url url: String, @Tag operation: TraceOperation): ApiCall<TabbedCrossCampaignFilterWrapperResponse>
}
