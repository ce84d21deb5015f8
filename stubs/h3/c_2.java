// Stand-in for an obfuscated AndroidX core-ktx routine holder (named h3.c_2 by its callers): of its
// routines, t is ViewGroup.children, handed on to the served core-ktx.
package h3;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import kotlin.sequences.Sequence;

public final class c_2 {
    private c_2() {
    }

    public static Sequence<View> t(ViewGroup viewGroup) {
        return ViewGroupKt.getChildren(viewGroup);
    }
}
