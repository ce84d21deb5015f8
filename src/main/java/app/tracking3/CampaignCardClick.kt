/*
 * Describes a GRE carousel card tap, which CarouselTracker in mode 0 dispatches as an impression
 * event.
 */
package app.tracking3

class CampaignCardClick(val tabId: String,
                        val index: Int,
                        val campaignId: String,
                        val isExclusive: Boolean,
                        val isNew: Boolean?) : AppModule
