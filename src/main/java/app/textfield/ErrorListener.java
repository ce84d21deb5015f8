package app.textfield;

import app.collections.MapUtils;

import android.media.MediaPlayer;
import android.view.View;

import ui.video.FunctionAdapter;

import de.fenrorel.lounge.pdp.ui.PdpVideoFragment;
import de.fenrorel.lounge.tracing.watchdog.Watchdog;
import de.fenrorel.lounge.video.exception.MediaPlaybackException;

import app.catalog.binding.PdpVideoFragmentBinding;

import kotlin.Pair;

import media.MediaErrors;

import pdp.PdpVideoCompanion;

/**
 * One class serves two targets, chosen by kind. Kind 0 wraps the error in an exception for a
 * function adapter; any other kind hides the fragment's video and controls and logs a warning.
 */
public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final Object target;
    public final int kind;

    public ErrorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int failureCode, int failureType) {
        Object target = this.target;
        switch (kind) {
            case 0:
                MediaPlaybackException exception = new MediaPlaybackException("An error occurred during media playback: what=" + MediaErrors.describe(failureCode) + ", extra=" + MediaErrors.describe(failureType));
                ((FunctionAdapter) target).function.invoke(exception);
                // Returning true marks the error as handled by this listener.
                return true;

            default:
                PdpVideoCompanion companion = PdpVideoFragment.Companion;
                PdpVideoFragment fragment = (PdpVideoFragment) target;
                PdpVideoFragmentBinding v = fragment.getBinding();
                v.loadingView.stopAnimation();
                v.videoView.setVisibility(View.GONE);
                v.controlsView.setVisibility(View.GONE);
                Watchdog watchdog = fragment.getWatchdog();
                watchdog.warning("video playback error", MapUtils.mapOf(new Pair[] {
                        new Pair("failureCode", String.valueOf(failureCode)),
                        new Pair("failureType", String.valueOf(failureType))}));
                // Returning false leaves the error unhandled, which makes the player also call its
                // completion listener.
                return false;
        }
    }
}
