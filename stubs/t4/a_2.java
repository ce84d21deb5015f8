// Stand-in for an obfuscated Glide class: the target that shows a loaded image in an ImageView;
// mode 0 takes a Bitmap, mode 1 a Drawable (a served Glide ImageViewTarget).
package t4;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.bumptech.glide.request.target.ImageViewTarget;

public class a_2 extends ImageViewTarget<Object> implements c_2<Object> {
    private final int mode;

    public a_2(ImageView view, int mode) {
        super(view);
        this.mode = mode;
    }

    @Override
    protected void setResource(Object resource) {
        if (mode == 0) {
            view.setImageBitmap((Bitmap) resource);
        } else {
            view.setImageDrawable((Drawable) resource);
        }
    }
}
