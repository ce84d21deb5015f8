package de.fenrorel.lounge.data.rest

import aj.f_2
import aj.s_2
import de.fenrorel.lounge.entity.data.config.AppConfigResponse
import yf.t

interface ConfigRetrofitApi {

    /**
     * The placeholder name must match the string given to the parameter annotation.
     */
    @f_2("{appDomainId}")
    fun getAppConfig(
        @s_2("appDomainId") appDomainId: Int,
    ): t<AppConfigResponse>

}
