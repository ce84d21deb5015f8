/*
 * Bridges MediaPlayer's prepared event to a PlayerCallback, invoking it whenever the player
 * reports it is prepared, without passing the player along.
 */
package app.textfield;

import android.media.MediaPlayer;

import callbacks.PlayerCallback;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlayerCallback callback;

    public PreparedListener(PlayerCallback callback) {
        this.callback = callback;
    }

    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.callback.invoke();
    }
}
