package app.catalog

import app.internal.SharedTaskHolder
import app.multi.MultiTypeHolder
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.solnomex.data.TopPicksApi
import de.fenrorel.lounge.solnomex.tracing.network.operations.SolnoMexTraceOp

/**
 * Returns Any?, so callers must cast the getTopPicks result themselves.
 */
internal suspend fun topPicksFetch(holder: MultiTypeHolder): Any? {
    val mix = holder.first as SharedTaskHolder
    // Uses the stored gender or its default, sent as its name.
    val userGenderName = (mix.second as CustomerProfileStorageImpl).getUserGenderOrDefault().name
    val traceOp = SolnoMexTraceOp.GET_TOP_PICKS_CATALOG
    val api = mix.first as TopPicksApi
    // The gender goes out as the sort parameter and the strategy as the touchpoint header (the
    // api's third slot).
    return api.getTopPicks(
        size = 80,
        sort = userGenderName,
        locale = "tp4u-home",
        operation = traceOp,
    )
}
