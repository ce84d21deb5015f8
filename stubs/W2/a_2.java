// Stand-in for the view-binding interface that the decompiled bindings implement under a short
// name (androidx.viewbinding's ViewBinding): b() returns the binding's root view.
package W2;

import android.view.View;

public interface a_2 {
    View b();
}
