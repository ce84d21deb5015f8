/*
 * Hands a fragment a context whose layout inflater service is a clone of the base inflater bound
 * to this wrapper. Every other service comes from the base context.
 */
package hilt;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * The context that an injected fragment hands out: its host's context, bound to the fragment,
 * whose layout inflater inflates views into this context.
 */
public final class HiltContextWrapper extends ContextWrapper {
    public final Fragment fragment;
    private LayoutInflater baseInflater;
    private LayoutInflater inflater;

    public HiltContextWrapper(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
    }

    /**
     * A given inflater is kept as the base to clone, so none is fetched from the context later.
     */
    public HiltContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater.getContext());
        this.baseInflater = baseInflater;
        this.fragment = fragment;
    }

    @Override
    public Object getSystemService(String name) {
        if (!Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        // The clone is made once and reused. A missing base inflater is first fetched from the
        // base context.
        if (inflater == null) {
            if (baseInflater == null) {
                baseInflater = (LayoutInflater) getBaseContext().getSystemService(name);
            }
            inflater = baseInflater.cloneInContext(this);
        }
        return inflater;
    }
}
