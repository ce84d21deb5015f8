// Stand-in for an obfuscated Glide interface: a request listener. f is told of a failed load, i of
// a loaded resource and where it came from; true means the listener handled it.
package s4;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public interface f_2<T> {
    boolean f(GlideException glideException, t4.c_2<T> target, boolean isFirstLoad);

    boolean i(T resource, Object model, DataSource dataSource);
}
