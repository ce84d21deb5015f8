// Stand-in for an obfuscated Glide class: a future target of the original size, which is also the
// request's listener (the served Glide RequestFutureTarget).
package s4;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestFutureTarget;

public class e_2<T> extends RequestFutureTarget<T> implements t4.c_2<T>, f_2<T> {
    public e_2() {
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public boolean f(GlideException glideException, t4.c_2<T> target, boolean isFirstLoad) {
        return onLoadFailed(glideException, null, this, isFirstLoad);
    }

    @Override
    public boolean i(T resource, Object model, DataSource dataSource) {
        return onResourceReady(resource, model, this, dataSource, true);
    }
}
