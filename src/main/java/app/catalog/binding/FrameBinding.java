/*
 * Wraps a single FrameLayout, which is both the only view held and the root returned by getRoot.
 */
package app.catalog.binding;

import android.view.View;
import android.widget.FrameLayout;

import binding.ContentBinding;

public final class FrameBinding implements ContentBinding {
    public final FrameLayout root;

    public FrameBinding(FrameLayout frameLayout) {
        root = frameLayout;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
