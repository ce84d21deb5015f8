// Stand-in for an obfuscated library type: a command run on a view (accessibility action or view
// click) that says whether it was handled.
package R1;

import android.view.View;

public interface q_2 {
    boolean b(View view);
}
