/*
 * Bridges MediaPlayer's completion event to a PlayerCallback: each time playback ends, the stored
 * callback is invoked with no arguments, whichever player fired.
 */
package app.textfield;

import android.media.MediaPlayer;

import callbacks.PlayerCallback;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final PlayerCallback callback;

    public CompletionListener(PlayerCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.callback.invoke();
    }
}
