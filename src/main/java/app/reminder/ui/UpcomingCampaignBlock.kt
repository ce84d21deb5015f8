package app.reminder.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.campaign.UpcomingCampaignSolnoMexUiModel
import app.compose3.MiniCampaignCard

/**
 * The upcoming campaign block in the compiled form that the block renderer calls it by (the
 * composer and change flags last): the campaign's reminder card, whose toggle hands the model and
 * the reminder's new state to [onReminderToggle].
 */
fun ReminderUiUtils.Companion.upcomingCampaign(
    model: UpcomingCampaignSolnoMexUiModel,
    onReminderToggle: (Any?, Any?) -> Unit,
    modifier: Modifier,
    composer: androidx.compose.runtime.m_2,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        MiniCampaignCard(model, { onReminderToggle(model, !model.isReminderEnabled) }, modifier)
    }
    @Suppress("UNCHECKED_CAST")
    (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}
