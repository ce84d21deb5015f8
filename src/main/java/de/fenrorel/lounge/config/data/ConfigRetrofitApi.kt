package de.fenrorel.lounge.config.data

import de.fenrorel.lounge.tracing.RequestTrace
import mk.t_2
import xn.f
import xn.s_2
import xn.x_2

interface ConfigRetrofitApi {

    /**
     * The placeholder name must match the parameter annotation's name, appDomainId, or the path
     * cannot be filled.
     */
    @f("{appDomainId}")
    fun getAppConfig(
        @s_2("appDomainId") appDomainId: Int,
        @x_2 requestTrace: RequestTrace
    ): t_2<AppConfigResponse>
}
