// Stand-in for an obfuscated Glide class: the cross-fade transition factory of drawables, over
// durationMillis, fading the old image out too when crossFade is true (served Glide
// DrawableCrossFadeFactory).
package e3;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class b_2 implements TransitionFactory<Drawable> {
    private final DrawableCrossFadeFactory factory;

    public b_2(int durationMillis, boolean crossFade) {
        factory = new DrawableCrossFadeFactory.Builder(durationMillis).setCrossFadeEnabled(crossFade).build();
    }

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        return factory.build(dataSource, isFirstResource);
    }
}
