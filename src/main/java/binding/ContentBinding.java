package binding;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding of the app's own layouts: the views that a screen or a list item looks up,
 * with their root.
 */
public interface ContentBinding extends ViewBinding {
}
