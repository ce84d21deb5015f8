/*
 * Renders a 200dp-wide reminder card for an upcoming campaign: a square header image, a one-line
 * title and a countdown row. MiniCampaignCard reads the campaign start time once per composition
 * and compares it with the wall clock. It passes whether the start is still ahead into
 * MiniCampaignCountDownTimer, together with the countdown model and the toggle callback.
 * MiniCampaignHeader draws the image. For campaigns without a logo it also darkens the image and
 * prints the title over it, so the title then appears twice on the card.
 */
package app.compose3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.campaign.UpcomingCampaignSolnoMexUiModel
import app.compose.lambda.nextPlaceholder as placeholderDrawable
import remoteimage.RemoteImage as DrawableImageView
import app.ui.compose.SpacingTokens
import app.ui.theme.LuxTheme

/**
 * Dark overlay with alpha 0x99 (about 60% opacity), so the image stays faintly visible under the
 * title.
 */
val MiniCampaignHeaderOverlay = Color(0x991A1A1A)

/**
 * Mini reminder card: header image, single-line title and the countdown row with the reminder toggle.
 * The reminder stays enabled while the campaign start time has not been reached (or is unknown).
 */
@Composable
fun MiniCampaignCard(
    uiModel: UpcomingCampaignSolnoMexUiModel,
    onReminderToggle: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val campaignUi = uiModel.campaign
    val timerTargetAt = campaignUi.campaignStartTimeInMillis
    // A null start time becomes Long.MAX_VALUE and never counts as finished. Example: a start of
    // 1,000 ms with now at 2,000 ms gives 1,000 <= 2,000, so the countdown is finished. A start of
    // 3,000 ms is not finished. The clock is read during composition, so the flag only flips when
    // the card recomposes.
    val countdownIsFinished = (timerTargetAt ?: Long.MAX_VALUE) <= System.currentTimeMillis()

    Column(
        modifier = modifier
            .width(200.dp)
            .padding(bottom = SpacingTokens.medium)
            .semantics { contentDescription = "mini_campaign_card" },
    ) {
        MiniCampaignHeader(uiModel)

        // ── Title ────────────────────────────────────────────────────
        Text(
            text = campaignUi.title.orEmpty(),
            style = LuxTheme.typography.headlineMedium
                .copy(fontWeight = FontWeight.Medium)
                .copy(color = LuxTheme.colors.heading),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = SpacingTokens.small,
                    top = SpacingTokens.small,
                    end = SpacingTokens.small,
                ).semantics { contentDescription = "mini_campaign_card_title" },
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )

        // The second argument is true while the start is still ahead or unknown. The countdown
        // model and the toggle callback are passed through unchanged.
        MiniCampaignCountDownTimer(
            uiModel.countdown,
            !countdownIsFinished,
            onReminderToggle,
            Modifier
                .padding(
                    start = SpacingTokens.small,
                    top = SpacingTokens.large,
                    end = SpacingTokens.small,
                )
                .semantics { contentDescription = "reminder_row_mini_campaign" },
        )
    }
}

/**
 * Campaign image; unless the title is hidden, a dimmed overlay with the centered title is drawn on top.
 */
@Composable
fun MiniCampaignHeader(
    uiModel: UpcomingCampaignSolnoMexUiModel,
) {
    val campaignUi = uiModel.campaign

    // IntrinsicSize.Max sizes the box to the image's height. The fillMaxSize overlay below then
    // covers exactly the image instead of growing past it.
    Box(
        modifier = Modifier
            .height(IntrinsicSize.Max),
    ) {
        // A missing mediaUrl is passed as an empty string. A different placeholder is chosen
        // depending on hasLogo.
        DrawableImageView(
            campaignUi.properties.mediaUrl ?: "",
            null,
            Modifier.aspectRatio(1f),
            placeholderDrawable(if (campaignUi.hasLogo) 11 else 10),
            Alignment.Center,
            ContentScale.Crop,
            null,
        )

        // Campaigns with a logo show the bare image. All others get the darkening overlay and
        // their title drawn on top.
        if (!campaignUi.hasLogo) {
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MiniCampaignHeaderOverlay),
            )
            // Drawn after the Spacer, so it sits above the overlay. It is centred in the box, with
            // white text for contrast on the dark tint.
            Text(
                text = campaignUi.title ?: "",
                style = LuxTheme.typography.titleSmall
                    .copy(fontWeight = FontWeight.Medium)
                    .copy(color = Color.White),
                modifier = Modifier
                    .padding(horizontal = SpacingTokens.extraSmall)
                    .align(Alignment.Center),
                textAlign = TextAlign.Center,
            )
        }
    }
}
