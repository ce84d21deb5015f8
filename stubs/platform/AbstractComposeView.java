// Stand-in for the name that the project's decompiled views give Compose UI's AbstractComposeView
// (a view that hosts composed content): the served class itself, with its three-argument
// constructor.
package platform;

import android.content.Context;
import android.util.AttributeSet;

public abstract class AbstractComposeView extends androidx.compose.ui.platform.AbstractComposeView {
    public AbstractComposeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
