// Stand-in for an obfuscated Glide class: transition options for drawables.
package l4;

import android.graphics.drawable.Drawable;

public class b_2 extends com.bumptech.glide.a_2<Drawable> {
}
