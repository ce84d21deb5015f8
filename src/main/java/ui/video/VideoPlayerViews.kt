/*
 * Shows a video for a VideoMedia with overlay controls that depend on the player's state.
 * VideoPlayer keeps a remembered action channel and a local flag, and hands Video both the channel
 * and a callback. Each playback action reported through that callback is first passed to the
 * buffering listener and then sent into the channel from a coroutine. Inside Video's scope, a
 * ready video gets a centred play icon and a playing one gets a bottom-start volume button that
 * flips the flag.
 */
package ui.video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import app.ui.compose.LuxIcons
import app.ui.compose.VolumeIconComposable as VolumeIcon
import de.fenrorel.lounge.R
import de.fenrorel.lounge.video.model.VideoPlaybackAction
import design.Dimensions
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import pdp.listeners.MarketingVideoStartedReference
import app.marketing.VideoMedia
import playback.Video
import app.textfield.VideoScope
import de.fenrorel.lounge.video.model.VideoUiState as VideoState

internal object VideoPlayerViews {

    val buttonSize = 36.dp
    val padding = 16.dp

    val iconSize = 48.dp

    @Composable
    fun VideoPlayer(
        media: VideoMedia,
        onBufferingChanged: MarketingVideoStartedReference,
        onError: VideoErrorListener,
        modifier: Modifier = Modifier,
        aspectRatio: Float = 1.7f,
    ) {
        // This flag is flipped by the volume button and shown as its muted state. It also sets the
        // alpha passed to Video: true gives 0f, false gives 1f.
        var loading by remember { mutableStateOf(false) }
        // Remembered so the same channel survives recomposition. It is created with the default
        // capacity, so it is a rendezvous channel and each send waits until a receiver takes it.
        val channel = remember { Channel<VideoPlaybackAction>() }
        val scope = rememberCoroutineScope()
        val alpha = if (loading) 0f else 1f
        // Sending is launched rather than done in place because send suspends and this callback is
        // not a suspend function. The launch runs in the composition's scope, so pending sends are
        // cancelled when the player leaves composition.
        val onPlaybackAction: (VideoPlaybackAction) -> Unit = { action ->
            onBufferingChanged(action)
            scope.launch(block = PlaybackActionLambda(channel, action))
        }
        // clearAndSetSemantics with an empty block hides the player's inner semantics nodes from
        // accessibility services; the alt text is handed to Video as its last argument.
        Video(
            media.videoUrl,
            media.videoPosterUrl,
            channel,
            onPlaybackAction,
            onError,
            modifier.fillMaxWidth().aspectRatio(aspectRatio).clearAndSetSemantics { },
            alpha,
            media.altText,
        ) {
            when (videoState) {
                VideoState.READY -> PlayIcon()
                VideoState.PLAYING -> {
                    // remember keeps one lambda instance across recompositions; it writes through
                    // the delegated state, so the flag still updates.
                    val onToggle = remember { { loading = !loading } }
                    ToggleButton(onToggle, loading)
                }
                // Loading, initial and error states show no overlay.
                VideoState.LOADING, VideoState.INITIAL, VideoState.ERROR -> Unit
            }
        }
    }

    @Composable
    fun VideoScope.ToggleButton(
        onVolumeChanged: () -> Unit,
        isMuted: Boolean,
    ) {
        // align comes from VideoScope and pins the button to the bottom-start corner. The
        // half-transparent black circle sits behind the icon.
        IconButton(
            onClick = onVolumeChanged,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(Dimensions.buttonPadding)
                .size(buttonSize)
                .background(Color.Black.copy(alpha = 0.5f), CircleShape),
        ) {
            val icon = if (isMuted) LuxIcons.outlined.soundOff else LuxIcons.outlined.soundOn
            VolumeIcon(
                icon = icon,
                contentDescription = null,
            )
        }
    }

    @Composable
    fun VideoScope.PlayIcon() {
        // Unlike the volume icon, the play icon carries a localized description from string
        // resources; it is centred and tinted white.
        Icon(
            painter = painterResource(R.drawable.ic_play),
            contentDescription = stringResource(R.string.video_play_icon_description),
            modifier = Modifier.align(Alignment.Center).size(iconSize),
            tint = Color.White,
        )
    }
}
