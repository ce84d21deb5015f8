// Stand-in for an obfuscated AndroidX AppCompat class (named k.n_2 by its callers): the compat
// radio button, handed on to the served AppCompatRadioButton.
package k;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class n_2 extends AppCompatRadioButton {
    public n_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
