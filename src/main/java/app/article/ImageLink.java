package app.article;

/**
 * A named image reference. Callers read its name and URL.
 */
public interface ImageLink {
    String getName();

    String getUrl();
}
