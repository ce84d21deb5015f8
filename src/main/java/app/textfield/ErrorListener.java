package app.textfield;

import app.collections.MapUtils;

import android.media.MediaPlayer;
import android.view.View;

import de.fenrorel.lounge.pdp.ui.PdpVideoFragment;
import de.fenrorel.lounge.tracing.watchdog.Watchdog;

import de.fenrorel.lounge.databinding.PdpVideoFragmentBinding;

import kotlin.Pair;

/**
 * One class serves two targets, chosen by kind. Kind 0 wraps the error in an exception for a
 * function adapter (ErrorListenerPending.java); any other kind hides the fragment's video and
 * controls and logs a warning.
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
                // Kind 0 (the function adapter's) is in ErrorListenerPending.java.
                throw new kotlin.NoWhenBranchMatchedException();
            default:
                PdpVideoFragment fragment = (PdpVideoFragment) target;
                PdpVideoFragmentBinding v = fragment.getBinding();
                // The fragment's loading indicator and its video surface (it has no playback controls).
                v.progress.setVisibility(View.GONE);
                fragment.getVideoView().setVisibility(View.GONE);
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
