/*
 * Wraps one ViewGroup root and one content view for several layouts, and uses a viewType code to
 * tell getRoot which layout class to cast the root to.
 */
package app.catalog.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import binding.ContentBinding;

public final class ContainerBinding2 implements ContentBinding {

    /**
     * Code 0 expects a RelativeLayout, 1 and any other unlisted value a LinearLayout, and 2 and 3
     * a FrameLayout; a root of the wrong class makes getRoot throw ClassCastException.
     */
    public final int viewType;

    public final ViewGroup container;

    public final View contentView;

    public ContainerBinding2(int viewType, View contentView, ViewGroup container) {
        this.viewType = viewType;
        this.container = container;
        this.contentView = contentView;
    }

    @Override
    public View getRoot() {
        // The layout type of the root depends on which layout this binding was created for.
        switch (viewType) {
            case 0:
                return (RelativeLayout) container;
            case 1:
                return (LinearLayout) container;
            case 2:
                return (FrameLayout) container;
            case 3:
                return (FrameLayout) container;
            default:
                return (LinearLayout) container;
        }
    }
}
