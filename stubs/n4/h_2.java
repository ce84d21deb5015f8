// Stand-in for an obfuscated Glide class: the GIF decoder's options; a is its decode format
// (served Glide GifOptions.DECODE_FORMAT).
package n4;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.gif.GifOptions;

public final class h_2 {
    public static final Option<DecodeFormat> a = GifOptions.DECODE_FORMAT;

    private h_2() {
    }
}
