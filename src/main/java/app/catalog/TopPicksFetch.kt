package app.catalog

import app.internal.SharedTaskHolder
import app.multi.MultiTypeHolder
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.solnomex.data.TopPicksApi
import de.fenrorel.lounge.solnomex.tracing.network.operations.SolnoMexTraceOp

/**
 * Returns Any?, so callers must cast the getTopPicks result themselves.
 */
private suspend fun topPicksFetch(holder: MultiTypeHolder): Any? {
    val mix = holder.first as SharedTaskHolder
    // Uses the stored gender or its default, sent as its name.
    val userGenderName = (mix.second as CustomerProfileStorageImpl).userGenderOrDefault.name
    val traceOp = SolnoMexTraceOp.GET_TOP_PICKS_CATALOG
    val api = mix.first as TopPicksApi
    return api.getTopPicks(
        limit = 80,
        gender = userGenderName,
        strategy = "tp4u-home",
        traceOp = traceOp,
    )
}
