// Stand-in for an obfuscated Glide class: the request builder. Each call is handed on to a served
// Glide RequestBuilder; a (option flags, bit 2048 = a transformation is set), k (transformations
// allowed), q (a scale transformation was chosen) and u (the result class) are kept here as the
// app reads them.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.TransitionFactory;
import de.fenrorel.lounge.image.ImageDownloadPriority;
import java.util.concurrent.Executor;

public class j<T> extends s4.a_2<T> {
    public final Class<T> u;
    RequestBuilder<T> real;

    public j(b_2 glide, b_2.Manager manager, Class<T> resultClass, Context context) {
        this.u = resultClass;
        this.real = manager.real.as(resultClass);
    }

    private j(Class<T> resultClass, RequestBuilder<T> real) {
        this.u = resultClass;
        this.real = real;
    }

    /** Loads model. */
    public j<T> B(Object model) {
        real = real.load(model);
        return this;
    }

    /** Keeps Glide's defaults for the option that the app sets with no argument here. */
    public j<T> f() {
        return this;
    }

    /** Keeps Glide's defaults for the option that the app sets with no argument here. */
    public j<T> e() {
        return this;
    }

    /** Sets a decoding option (a served Glide Option) to value. */
    @SuppressWarnings("unchecked")
    public j<T> n(Object option, Object value) {
        real = real.set((Option<Object>) option, value);
        return this;
    }

    public j<T> l(Priority priority) {
        real = real.priority(priority);
        return this;
    }

    /** The app's download priority. */
    public j<T> k(ImageDownloadPriority priority) {
        switch (priority) {
            case LOW:
                return l(Priority.LOW);
            case HIGH:
                return l(Priority.HIGH);
            default:
                return l(Priority.NORMAL);
        }
    }

    /** Overrides the target size. */
    public j<T> j(int width, int height) {
        real = real.override(width, height);
        return this;
    }

    /** Scales with strategy and applies transformation. */
    @SuppressWarnings("unchecked")
    public j<T> i(Object strategy, Object transformation) {
        real = real.downsample((DownsampleStrategy) strategy).optionalTransform((Transformation<Bitmap>) transformation);
        a |= 2048;
        return this;
    }

    /** The transition of options.a. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public j<T> C(a_2<?> options) {
        real = real.transition((TransitionOptions) DrawableTransitionOptions.with((TransitionFactory<Drawable>) options.a));
        return this;
    }

    /** Reports the load to listener (an s4.f_2). */
    public j<T> A(s4.f_2<T> listener) {
        real = real.addListener(new RequestListener<T>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
                return listener.f(e, (t4.c_2<T>) target, isFirstResource);
            }

            @Override
            public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
                return listener.i(resource, model, dataSource);
            }
        });
        return this;
    }

    @Override
    public j<T> clone() {
        j<T> copy = new j<>(u, real.clone());
        copy.a = a;
        copy.k = k;
        copy.q = q;
        return copy;
    }

    /**
     * Starts the load that options (a j) describe into target (a served Glide Target), telling
     * listener (a served RequestListener, or null) and calling back on executor.
     */
    @SuppressWarnings("unchecked")
    public Object z(Object target, Object listener, s4.a_2<?> options, Executor executor) {
        return ((j<T>) options).real.into((Target<T>) target, (RequestListener<T>) listener, executor);
    }
}
