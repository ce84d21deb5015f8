package app.video

/**
 * What the video player hands its failures to: the player's error listener (a failed start,
 * pause or surface setup, or a MediaPlayer error).
 */
class VideoCollaborators(val onError: (Throwable) -> Unit)
