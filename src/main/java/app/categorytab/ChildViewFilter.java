/*
 * Gives a stateless predicate, shared through INSTANCE, whose invoke returns true only when its
 * argument is a RecyclerView, and false for null.
 */
package app.categorytab;

import androidx.recyclerview.widget.RecyclerView;

import functions.Function1;

public final class ChildViewFilter implements Function1 {
    public static final ChildViewFilter INSTANCE = new ChildViewFilter();

    @Override
    public final Object invoke(Object it) {
        return it instanceof RecyclerView;
    }
}
