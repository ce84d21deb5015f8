package app.mapping

import de.fenrorel.lounge.solnomex.data.ISO8601DateParserImpl
import app.resources2.ResourceText

/**
 * What the similar campaigns' mapping (RecoCampaignsFetcher) reads: the end time parser and the
 * texts of the discount labels.
 */
class CampaignUiMapper(
    val dateParser: ISO8601DateParserImpl,
    val resourceProvider: ResourceText,
)
