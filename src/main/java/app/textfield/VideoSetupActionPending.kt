package app.textfield

import android.media.MediaPlayer
import android.view.Surface
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.support.applyPlaybackAction
import app.video.VideoCollaborators
import de.fenrorel.lounge.R
import de.fenrorel.lounge.video.model.VideoPlaybackAction
import de.fenrorel.lounge.video.model.VideoUiState
import kotlinx.coroutines.channels.Channel

// VideoSetupAction.kt's player composable, which no file calls (the video views call playback.Video, another
// form); text unchanged. It returns to VideoSetupAction.kt once a caller needs it.
/**
 * Plays url and exposes its playback state to content through VideoScope.
 */
@Composable
internal fun VideoPlayerContent(
    url: String,
    modifier: Modifier,
    volume: Float,
    actionChannel: Channel<VideoPlaybackAction>,
    contentDescription: String?,
    collaborators: VideoCollaborators,
    content: @Composable VideoScope.() -> Unit,
) {
    val playerState = remember { mutableStateOf<StableMediaPlayer?>(null) }
    val videoState = remember { mutableStateOf(VideoUiState.INITIAL) }
    val surfaceHolder = remember { arrayOfNulls<Surface>(1) }
    // Read during composition; the factory uses it so it never creates a second player while one
    // exists.
    val hasPlayer = playerState.value != null

    // Keyed on the player so the collector restarts with the current one; actions received while
    // there is no player are consumed and dropped.
    LaunchedEffect(actionChannel, playerState.value) {
        for (action in actionChannel) {
            playerState.value?.player?.let { player ->
                applyPlaybackAction(player, action, collaborators)?.let { newState ->
                    videoState.value = newState
                }
            }
        }
    }

    Box(
        modifier = modifier,
    ) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                // The media player is created once and kept in playerState until the view is released
                if (!hasPlayer) {
                    val updateVideoState: (VideoUiState) -> Unit = { newState ->
                        videoState.value = newState
                    }
                    val player = MediaPlayer().apply {
                        setOnPreparedListener {
                            updateVideoState(VideoUiState.READY)
                        }
                        // Returning true marks the error as handled, so the completion listener is
                        // not called; videoState is not changed here.
                        setOnErrorListener { _, what, extra ->
                            collaborators.onError(IllegalStateException("MediaPlayer error what=$what extra=$extra"))
                            true
                        }
                        setOnCompletionListener {
                            updateVideoState(VideoUiState.ENDED)
                        }
                    }
                    playerState.value = StableMediaPlayer(player)
                }
                VideoTextureView(
                    context = context,
                    updateVideoState = { newState ->
                        videoState.value = newState
                    },
                    updatePlayerState = { newState ->
                        playerState.value = newState
                    },
                )
            },
            update = { view ->
                playerState.value?.player?.setVolume(volume, volume)
                val mediaPlayer = playerState.value?.player
                val currentState = videoState.value

                view.contentDescription = contentDescription

                if (currentState == VideoUiState.INITIAL || view.getTag(R.id.videoUrl)?.toString() != url) {
                    // The tag records the loaded url, so later updates with the same url do not
                    // reload.
                    view.setTag(R.id.videoUrl, url)
                    videoState.value = VideoUiState.LOADING
                    if (mediaPlayer != null) {
                        try {
                            // reset returns the player to idle, which is needed before a new data
                            // source can be set.
                            mediaPlayer.reset()
                            surfaceHolder[0]?.release()
                            surfaceHolder[0] = Surface(view.surfaceTexture)
                            mediaPlayer.setSurface(surfaceHolder[0])
                            mediaPlayer.setDataSource(url)
                            // Prepares in the background; READY arrives later through the prepared
                            // listener.
                            mediaPlayer.prepareAsync()
                        } catch (e: Exception) {
                            // Any failure while switching sources leaves the view in ERROR.
                            videoState.value = VideoUiState.ERROR
                            collaborators.onError(e)
                        }
                    }
                }
            },
            onRelease = {
                playerState.value?.player?.release()
                playerState.value = null
                surfaceHolder[0]?.release()
                surfaceHolder[0] = null
            },
        )
        VideoScope(videoState.value, this).content()
    }
}
