/*
 * Classifies when a campaign starts and maps each case to a pair of localised texts for Compose
 * UI.
 */
package de.fenrorel.lounge.solnomex.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import campaign.StartLabel
import de.fenrorel.lounge.R
import text.TextPair

enum class CampaignStarts {
    NOW, SOON, TODAY, LATER;

    /**
     * Must be composable because of stringResource. TODAY with time "18:00" gives the starts label
     * and the today text, a newline, then "18:00". NOW ignores startLabel, LATER inserts its date
     * and time as given, and SOON returns a null second text, which callers must handle.
     */
    @Composable
    fun getStartText(
        startLabel: StartLabel,
    ): TextPair = when (this) {
        TODAY -> {
            TextPair(
                first = stringResource(R.string.campaignstarts_label),
                second = "${stringResource(R.string.campaignstart_time_today_label)}\n${startLabel.time}",
            )
        }

        NOW -> {
            TextPair(
                first = stringResource(R.string.campaignstarts_label),
                second = stringResource(R.string.campaignstart_time_now_label)
            )
        }

        LATER -> {
            TextPair(
                first = stringResource(R.string.campaignstarts_later_label),
                second = "${startLabel.date}\n${startLabel.time}"
            )
        }

        SOON -> {
            TextPair(
                first = stringResource(R.string.campaignstart_time_soon_label),
                second = null
            )
        }
    }

    companion object
}
