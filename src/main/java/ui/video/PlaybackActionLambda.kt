package ui.video

import de.fenrorel.lounge.video.model.VideoPlaybackAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/** Sends [action] to the channel the video player reads its actions from. */
class PlaybackActionLambda(
    private val client: Channel<VideoPlaybackAction>,
    private val action: VideoPlaybackAction,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The channel is created with no buffer, so this suspends until the player receives the
        // action.
        client.send(action)
    }
}
