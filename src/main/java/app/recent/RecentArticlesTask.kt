/*
 * Runs a sku count against the recent-articles store as a Callable. Only task type 0 is handled,
 * and any other type throws NoWhenBranchMatchedException.
 */
package app.recent

import com.google.android.gms.internal.measurement.a2
import de.fenrorel.lounge.recent.RecentArticlesGroup
import de.fenrorel.lounge.recent.RecentArticlesRepositoryImpl
import de.fenrorel.lounge.search.data.converter.LegacyFunction0 as SkuQueryBlock
import java.util.concurrent.Callable

class RecentArticlesTask(val first: Any?, val second: Any?, val third: Any?, val taskType: Int) : Callable<Any?> {
    override fun call(): Any? = when (taskType) {
        0 -> {
            // The untyped fields are cast on use, so wrong argument types fail with
            // ClassCastException. Group ordinal 0 calls countForSku(sku, false), while other
            // groups pass the database and SkuQueryBlock(sku, 2) to a2.H and convert its Number
            // result to Int.
            val ordinal = (first as RecentArticlesGroup).ordinal
            val daoLazy = (second as RecentArticlesRepositoryImpl).remoteConfig
            val sku = third as String
            val updated = when (ordinal) {
                0 -> daoLazy.value.countForSku(sku, false)
                else -> {
                    val dao = daoLazy.value
                    (a2.H(dao.database, SkuQueryBlock(sku, 2)) as Number).toInt()
                }
            }
            updated
        }
        // Kinds 1 to 3 wait in RecentArticlesTaskPending.kt: nothing constructs them.
        else -> throw NoWhenBranchMatchedException()
    }
}
