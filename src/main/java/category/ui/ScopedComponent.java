package category.ui;

/**
 * Marker type that adds no members of its own to PdpVideo.
 */
public interface ScopedComponent extends PdpVideo {
}
