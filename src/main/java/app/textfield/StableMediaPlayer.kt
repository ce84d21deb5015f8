/*
 * Wraps a MediaPlayer so data-class equality and hashing compare the held player.
 */
package app.textfield

import android.media.MediaPlayer

internal data class StableMediaPlayer(val player: MediaPlayer)
