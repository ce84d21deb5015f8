/*
 * Fetches personalized campaigns from the container's data source, passing false, and returns the
 * result untyped for the caller to cast.
 */
package app.solnomex.campaigns2

import app.compose6.ComponentHolder
import de.fenrorel.lounge.solnomex.data.SolnoMexDataSourceImpl

class DataSourceFetchCoroutine(private val container: ComponentHolder) {
    suspend fun invoke(): Any? {
        val dataSource = container.dataSource as SolnoMexDataSourceImpl
        return dataSource.getPersonalizedCampaigns(false)
    }
}
