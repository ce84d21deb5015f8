package app.image;

import android.util.Size;

import de.fenrorel.lounge.image.ImageDownloadPriority;

/**
 * Describes one load: its tag, download priority, target size and whether it fades in.
 */
public interface ImageRequest {

    Object getTag();

    ImageDownloadPriority getPriority();
    Size getSize();

    boolean isFadeEnabled();
}
