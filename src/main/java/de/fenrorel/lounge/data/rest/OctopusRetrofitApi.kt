package de.fenrorel.lounge.data.rest

import aj.f_2
import aj.o
import aj.y
import de.fenrorel.lounge.entity.data.octopus.OctopusVariantResponse
import yf.a_2
import yf.t

interface OctopusRetrofitApi {

    /**
     * The target comes from url on every call; contextList may be null.
     */
    @f_2
    fun getExperimentVariant(
        @y url: String,
        @aj.t("context") contextList: List<String>?
    ): t<OctopusVariantResponse>

    @o
    fun sendFeedback(@y url: String, @aj.a_2 params: OctopusFeedbackParams): a_2

}
