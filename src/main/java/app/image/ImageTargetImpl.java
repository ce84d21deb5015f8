/*
 * Mutable request settings with defaults: zero size, the NONE placeholder source, no drawable, a
 * maximum dimension of 300, fading off and NORMAL priority. setResult only stores the last value
 * it received.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.util.Size;

import de.fenrorel.lounge.image.ImageDownloadPriority;

public class ImageTargetImpl implements ImageTarget {

    public Size size = ImageRequests.ZeroSize;
    public Placeholder placeholderSource;
    public Drawable placeholder;
    /**
     * 300 is used until a caller overwrites this public field.
     */
    public int maxDimension = 300;
    public boolean fadeEnabled;
    public ImageDownloadPriority priority = ImageDownloadPriority.NORMAL;
    public Object result;

    public ImageTargetImpl() {
        placeholderSource = DefaultPlaceholder.NONE;
    }

    @Override
    public void setResult(Object result) {
        this.result = result;
    }
}
