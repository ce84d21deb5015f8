// Stand-in for an obfuscated Glide interface: a load target (the served Glide Target).
package t4;

import com.bumptech.glide.request.target.Target;

public interface c_2<T> extends Target<T> {
}
