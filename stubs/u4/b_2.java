// Stand-in for an obfuscated Glide class: b is the factory of no transition (served Glide
// NoTransition).
package u4;

import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;

public final class b_2 {
    public static final TransitionFactory<Object> b = NoTransition.getFactory();

    private b_2() {
    }
}
