package de.fenrorel.lounge.miravio.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose3.MiraVioItemContent
import composition.StandInContent
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import miravio.ui.MiraVioUiState
import navigation.Host
import ui.miravio.MiraVioItem

/**
 * The new deals screen: a loading indicator until the first load ends, a full-screen error, or
 * today's campaigns (a click opens the campaign's catalog) with the price footer (its link opens
 * in the web view).
 */
@Composable
internal fun MiraVioFragment.MiraVioContent() {
    val state by viewModel.uiState.collectAsState()
    val items = state.uiModel?.items.orEmpty().filterIsInstance<MiraVioItem>()
    val fullscreenError = state.fullscreenError
    Box(Modifier.fillMaxSize()) {
        when {
            fullscreenError != null -> Text(fullscreenError, Modifier.align(Alignment.Center))
            state.uiModel == null -> CircularProgressIndicator(Modifier.align(Alignment.Center))
            else -> {
                val itemContent = MiraVioItemContent(
                    items,
                    { footer ->
                        footer.link?.let { link ->
                            (requireActivity() as Host).showHome(webLinkRouter.openInWebView(link), true, "new_deals_footer")
                        }
                    },
                    { item, _ ->
                        val campaign = item.campaign
                        catalogNavigator.openCatalog(
                            campaignId = campaign.campaignId,
                            cameFromLabel = campaign.title,
                            endTimeInMillis = campaign.campaignEndTimeInMillis,
                            host = requireActivity() as Host,
                            plusBenefit = campaign.plusBenefit,
                        )
                    },
                )
                // The item content is decompiled: each item is composed by the composer stand-in.
                LazyColumn(Modifier.fillMaxSize()) {
                    items(items.size) { index ->
                        StandInContent(remember(itemContent, index) { { composer: Composer, changed: Int -> itemContent(this, index, composer, changed) } })
                    }
                }
            }
        }
    }
}

/** Reports the activity fully drawn once the screen shows its first content or error. */
internal suspend fun MiraVioFragment.reportFullyDrawn(uiState: StateFlow<MiraVioUiState>) {
    uiState.first { it.uiModel != null || it.fullscreenError != null }
    activity?.reportFullyDrawn()
}
