package app.list

import app.featureconfig.FeatureConfigService
import dates.DateParser

/**
 * What the catalog's article mapper reads to show the campaign-ending text: the parser of the articles' ISO-8601 end
 * dates and the feature config that holds the last-hours threshold.
 */
class CampaignEndConfig(val dateParser: DateParser, val featureService: FeatureConfigService)
