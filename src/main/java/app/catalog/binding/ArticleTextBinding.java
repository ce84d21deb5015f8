package app.catalog.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.webview.binding.ScreenBinding;
import binding.ContentBinding;

/**
 * Holds an image, a text, a divider and the nested binding of the stock-status view, all under
 * a LinearLayout root.
 */
public final class ArticleTextBinding implements ContentBinding {

    public final LinearLayout root;

    public final ImageView imageView;

    public final TextView textView;

    public final View divider;

    public final ScreenBinding stockStatus;

    /**
     * Argument order must match the fields: imageView, textView, then divider.
     */
    public ArticleTextBinding(LinearLayout root, ImageView imageView, TextView textView, View divider, ScreenBinding stockStatus) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
        this.divider = divider;
        this.stockStatus = stockStatus;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
