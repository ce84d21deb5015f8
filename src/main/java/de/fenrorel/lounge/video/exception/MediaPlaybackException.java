package de.fenrorel.lounge.video.exception;

/**
 * Unchecked exception that carries only a message, with no cause attached.
 */
public final class MediaPlaybackException extends RuntimeException {
    public MediaPlaybackException(String message) {
        super(message);
    }
}
