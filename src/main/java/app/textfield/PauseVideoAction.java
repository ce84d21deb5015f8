/*
 * Handles a pause event for a video: it reads the current MediaPlayer out of playerHolder through
 * VideoUiUtils, runs the PAUSE action on it together with onAction, and writes the resulting
 * VideoUiState into uiStateHolder.
 */
package app.textfield;

import android.media.MediaPlayer;

import androidx.compose.runtime.W_2;

import ui.video.FunctionAdapter;

import de.fenrorel.lounge.video.model.VideoPlaybackAction;
import de.fenrorel.lounge.video.model.VideoUiState;

import events.PauseHandler;
import events.PauseOwner;

import player.VideoUiUtils;

public final class PauseVideoAction implements PauseHandler {
    public final W_2 playerHolder;
    public final FunctionAdapter onAction;
    public final W_2 uiStateHolder;

    public PauseVideoAction(PauseOwner instance, W_2 playerHolder, FunctionAdapter onAction, W_2 uiStateHolder) {
        this.playerHolder = playerHolder;
        this.onAction = onAction;
        this.uiStateHolder = uiStateHolder;
    }

    @Override
    public final void onPause() {
        MediaPlayer player = VideoUiUtils.getPlayer(this.playerHolder);
        // With no player yet, nothing is paused and the UI state keeps its previous value.
        if (player != null) {
            VideoUiState state = VideoUiUtils.applyAction(player, VideoPlaybackAction.PAUSE, this.onAction);
            this.uiStateHolder.setValue(state);
        }
    }
}
