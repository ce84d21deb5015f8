/*
 * Wraps one object in target, and each operation casts it to the type that operation needs.
 * filterCampaigns needs an ISO8601DateParserImpl and returns the campaigns that start on today's
 * date and have neither an active early-access benefit nor an EXCLUSIVE plus benefit. subscribe
 * needs a MutableStateFlow; the no-argument constructor supplies one that holds null.
 */
package app.support3

import de.fenrorel.lounge.solnomex.data.ISO8601DateParserImpl
import de.fenrorel.lounge.solnomex.data.model.CampaignResponse
import de.fenrorel.lounge.solnomex.data.model.EarlyAccessBenefitChecker
import de.fenrorel.lounge.solnomex.data.model.PlusBenefitResponse
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.ArrayList
import java.util.Calendar
import preferences.PreferencesStorage

public class ObjectAdapter(adaptee: Any) {

    @JvmField
    val target: Any

    constructor(preferencesStorage: PreferencesStorage) : this(preferencesStorage as Any)

    constructor() : this(
        MutableStateFlow<Any?>(null)
    )

    /**
     * Input order is kept. A null plusBenefit passes the EXCLUSIVE check. Example: a start of
     * 09:00 today with now at 15:00 matches day of year, month and year, so the campaign is kept;
     * a start of 23:59 yesterday differs in day of year, so it is dropped.
     */
    fun filterCampaigns(response: List<CampaignResponse>): ArrayList<CampaignResponse> {
        val currentTimeMillis = System.currentTimeMillis()
        val filteredData = ArrayList<CampaignResponse>()
        for (campaign in response) {
            val startTimeEpochMillis = (target as ISO8601DateParserImpl).parseEpochMillis(campaign.startTime ?: "")
            val plusBenefit = campaign.plusBenefit
            if (!EarlyAccessBenefitChecker.isEarlyAccessActive(plusBenefit) && plusBenefit?.type != PlusBenefitResponse.Type.EXCLUSIVE) {
                if (startTimeEpochMillis == currentTimeMillis) {
                    filteredData.add(campaign)
                } else {
                    // verify if start time calendar day == today
                    val campaignCalendar = Calendar.getInstance().apply { timeInMillis = startTimeEpochMillis }
                    val todayCalendar = Calendar.getInstance().apply { timeInMillis = currentTimeMillis }
                    val isStartDay = campaignCalendar[Calendar.DAY_OF_YEAR] == todayCalendar[Calendar.DAY_OF_YEAR] &&
                        campaignCalendar[Calendar.MONTH] == todayCalendar[Calendar.MONTH] &&
                        campaignCalendar[Calendar.YEAR] == todayCalendar[Calendar.YEAR]
                    if (isStartDay) {
                        filteredData.add(campaign)
                    }
                }
            }
        }
        return filteredData
    }

    /**
     * compareAndSet replaces only null, so the first non-null value stays and later calls leave it
     * unchanged.
     */
    fun subscribe(s: Any?) {
        (target as MutableStateFlow<Any?>).compareAndSet(null, s)
    }

    init {
        target = adaptee
    }
}
