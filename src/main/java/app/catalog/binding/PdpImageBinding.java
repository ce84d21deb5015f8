/*
 * Wraps a FrameLayout root and the single PdpImageView inside it; both come from the caller, and
 * getRoot returns the frame, not the image.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.FrameLayout;

import binding.ContentBinding;
import de.fenrorel.lounge.ui.view.image.PdpImageView;

public final class PdpImageBinding implements ContentBinding {

    public final FrameLayout root;

    public final PdpImageView imageView;

    public PdpImageBinding(FrameLayout root, PdpImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
