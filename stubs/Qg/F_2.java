// Stand-in for an obfuscated library class that no registry serves. It holds two things the
// obfuscation merged into one class: the base of a performance configuration flag, named by its
// key J() and, where it has one, its remote key M(); and G, the lookup of a child view by id that
// generated view bindings use, handed on to androidx.viewbinding.
package Qg;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public abstract class F_2 {

    /** The flag's key. */
    public abstract String J();

    /** The flag's remote key; null where the flag has none. */
    public String M() {
        return null;
    }

    /** The view with this id under root, or null. */
    public static <T extends View> T G(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
