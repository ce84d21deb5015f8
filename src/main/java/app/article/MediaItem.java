package app.article;

import de.fenrorel.lounge.article.data.model.MediaType;

/**
 * One media entry of an article, with its type, source and URL.
 */
public interface MediaItem {
    MediaType getMediaType();

    String getSource();

    String getUrl();
}
