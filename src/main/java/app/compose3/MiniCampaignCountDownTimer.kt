package app.compose3

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.util2.AppUtils

/**
 * The mini card's countdown row: the time left until [countdown] (epoch ms; none while unknown), then the reminder
 * bell, which toggles the reminder while [isReminderEnabled].
 */
@Composable
fun MiniCampaignCountDownTimer(countdown: Long?, isReminderEnabled: Boolean, onReminderToggle: () -> Unit, modifier: Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        if (countdown != null) {
            AppUtils.CountDownTimer(countdown, Modifier.weight(1f), null, 0L, 0L, null, null, null, currentComposer, 0, 252)
        }
        IconButton(onClick = onReminderToggle, enabled = isReminderEnabled) {
            Icon(Icons.Filled.Notifications, contentDescription = null)
        }
    }
}
