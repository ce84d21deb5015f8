/*
 * An empty interface that declares no members, so implementing it adds no obligations.
 */
package app.image;

public interface ImageRequestMarker {
}
