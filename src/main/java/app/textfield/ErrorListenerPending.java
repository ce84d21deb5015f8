package app.textfield;

import android.media.MediaPlayer;

import ui.video.FunctionAdapter;

import de.fenrorel.lounge.video.exception.MediaPlaybackException;

import media.MediaErrors;

// Kinds of ErrorListener that no file builds (PdpVideoFragment builds kind 1): moved text unchanged
// out of the build; each returns once a caller builds its kind.
public final class ErrorListenerPending implements MediaPlayer.OnErrorListener {
    public final Object target;
    public final int kind;

    public ErrorListenerPending(int kind, Object target) {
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

        }
        return false;
    }
}
