package app.compose3

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.campaign.UpcomingCampaignSolnoMexUiModel.Countdown
import app.util2.AppUtils

/**
 * The mini card's countdown row: the time left until the campaign's start (none while unknown), then the reminder
 * bell, filled while the reminder is set, which toggles the reminder while [isToggleEnabled].
 */
@Composable
fun MiniCampaignCountDownTimer(countdown: Countdown, isToggleEnabled: Boolean, onReminderToggle: () -> Unit, modifier: Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        if (countdown.startTime != null) {
            AppUtils.CountDownTimer(countdown.startTime, Modifier.weight(1f), null, 0L, 0L, null, null, null, currentComposer, 0, 252)
        }
        IconButton(onClick = onReminderToggle, enabled = isToggleEnabled) {
            Icon(if (countdown.isReminderSet) Icons.Filled.Notifications else Icons.Outlined.Notifications, contentDescription = null)
        }
    }
}
