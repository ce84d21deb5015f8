/*
 * Android view that draws the upcoming-campaigns header with Compose inside a
 * ScrollableFocusLayout. The elevated flag is backed by a Compose MutableState that starts as
 * true. Setting it from view code makes renderContent recompose the header with the new value.
 */
package de.fenrorel.lounge.solnomex.ui.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui.recycler.FocusableHost
import app.ui.recycler.ScrollableFocusLayout
import theme.AppTheme

class UpcomingCampaignsHeaderView : ScrollableFocusLayout {
    internal val elevatedState: MutableState<Boolean> = mutableStateOf(true)

    /**
     * Reads and writes go straight to elevatedState, so there is no separate backing field to keep
     * in sync.
     */
    var elevated: Boolean
        get() = elevatedState.value
        set(value) {
            elevatedState.value = value
        }

    /**
     * Constructor used by XML layout inflation.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Constructor for creating the view in code.
     */
    constructor(context: Context, focusableHost: FocusableHost?) : super(
        context,
        focusableHost = focusableHost,
    )

    @Composable
    override fun renderContent() {
        AppTheme(false) {
            UpcomingCampaignsHeader(elevated = elevated)
        }
    }
}
