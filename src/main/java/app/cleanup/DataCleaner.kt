package app.cleanup

/**
 * A store whose stored campaigns can be dropped.
 */
interface DataCleaner {
    suspend fun clearCampaigns()
}
