/*
 * Groups small UI helpers. The companion's static methods forward to top-level functions that set
 * a category tab's load state from a callback, put benefit content into a ComposeView, and map an
 * ordinal to a 1-based value. A composable draws the benefit model and skips redrawing when its
 * input is unchanged. A playback helper starts or pauses a MediaPlayer and returns the matching UI
 * state.
 */
package app.ui.support

import R0.C0_2
import android.content.Intent
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import androidx.compose.ui.platform.ComposeView
import composition.setContent
import android.media.MediaPlayer
import app.video.VideoCollaborators
import app.loyalty3.PlusBenefitUiModel
import de.fenrorel.lounge.video.model.VideoPlaybackAction
import de.fenrorel.lounge.video.model.VideoUiState
import de.fenrorel.lounge.solnomex.ui.CategoryTabViewModel

/**
 * Subclasses supply a display name and the intent that launches them.
 */
abstract class LoungeUiUtils {
    abstract fun getDisplayName(): String
    abstract fun createLaunchIntent(): android.content.Intent

    companion object {
        /** Hands the category tab a callback to run; the event receivers' name for it. */
        @JvmStatic
        fun bindTabCallback(model: CategoryTabViewModel, callback: (Any?) -> Any?) =
            LoungeUiUtils_Util_bindTabCallback(model, object : Ti.c_2 {
                // Passes each argument straight to the Kotlin lambda and returns its result
                // unchanged.
                override fun invoke(p1: Any?): Any? = callback(p1)
            })

        @JvmStatic
        fun setBenefitContent(view: ComposeView, plusBenefit: PlusBenefitUiModel) = LoungeUiUtils_Util_setBenefitContent(view, plusBenefit)

        @JvmStatic
        fun mapOrdinalToValue(cls: Int): Int = LoungeUiUtils_Util_mapOrdinalToValue(cls)
    }
}

fun LoungeUiUtils_Util_bindTabCallback(model: CategoryTabViewModel, callback: Ti.c_2) {
    model.setLoadState(Hd.t_2(callback))
}

fun LoungeUiUtils_Util_setBenefitContent(view: ComposeView, plusBenefit: PlusBenefitUiModel) {
    // The strategy is set before setContent, so it applies to the composition created there.
    view.setViewCompositionStrategy(C0_2.d)
    val content = Zc.b_2(plusBenefit, 1)
    view.setContent(o0.c_2(true, 1359406640, content))
}

fun LoungeUiUtils_Util_mapOrdinalToValue(cls: Int): Int {
    // Returns cls + 1 for cls 0..5, so cls 2 gives 3; any other cls falls through to 1.
    for (obj in intArrayOf(1, 2, 3, 4, 5, 6)) {
        if (obj - 1 == cls) return obj
    }
    return 1
}

fun ThemedPlusBenefit(plusBenefit: PlusBenefitUiModel, composer: m_2, changed: Int) {
    val composerImpl = composer as r_2
    composerImpl.W(-2040291709)
    // With changed = 0, an unchanged model gives 2 | 16 = 18, and 18 and 0x13 is 18, so it may
    // skip. A changed model gives 4 | 16 = 20, and 20 and 0x13 is 16, so it recomposes.
    if ((((if (composerImpl.f(plusBenefit)) 4 else 2) or changed or (if (composerImpl.g(false)) 32 else 16)) and 0x13) == 18 &&
        composerImpl.z()
    ) {
        composerImpl.Q()
    } else {
        Fb.j.a(false, o0.h_2.d(2131051046, Zc.b_2(plusBenefit, 0), composerImpl), composerImpl, 48)
    }
    // When a restart scope exists, it receives a value built from the same plusBenefit and
    // changed.
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = Vc.h_2(plusBenefit, changed, 1)
    }
}

fun applyPlaybackAction(player: MediaPlayer, action: VideoPlaybackAction, listener: VideoCollaborators): VideoUiState {
    // Any Exception from start or pause goes to the listener and yields ERROR instead of being
    // thrown.
    return try {
        when (action) {
            VideoPlaybackAction.PLAY -> {
                player.start()
                VideoUiState.PLAYING
            }
            VideoPlaybackAction.PAUSE -> {
                player.pause()
                // Pausing reports READY, not a separate paused state.
                VideoUiState.READY
            }
        }
    } catch (e: Exception) {
        listener.onError(e)
        VideoUiState.ERROR
    }
}
