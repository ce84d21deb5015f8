/*
 * Collects emitted success states and writes a value taken from each one's drawable into one
 * shared state holder. Kind 0 stores the bitmap's width-to-height ratio as a Float. Any other kind
 * stores the converted Bitmap itself. The same state object receives a setValue on every emission.
 */
package app.ui.compose;

import android.graphics.Bitmap;

import collectors.ValueCollector;
import coroutine.context.Continuation;
import app.security.ComposeHelpers;
import app.image.DrawableResponse;
import app.image.SuccessState;
import imaging.ImageSettings;
import kotlin.NoWhenBranchMatchedException;
import kotlin.v_2;

public final class BitmapStateUpdater implements ValueCollector {
    public final int kind;
    public final androidx.compose.runtime.W_2 state;

    public BitmapStateUpdater(androidx.compose.runtime.W_2 w_2, int kind) {
        this.kind = kind;
        this.state = w_2;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        v_2 unit = v_2.a;
        androidx.compose.runtime.W_2 requestState = this.state;
        switch (this.kind) {
            case 0: {
                DrawableResponse drawableResponse = ((SuccessState) obj).response;
                // The response field is typed DrawableResponse, so this test fails only when it is
                // null. That ends the call with NoWhenBranchMatchedException before anything is
                // written.
                if (!(drawableResponse instanceof DrawableResponse)) {
                    throw new NoWhenBranchMatchedException();
                }
                Object valueOf;
                // The conversion sits outside the try, so a failure here propagates to the caller
                // instead of falling back.
                Bitmap bitmap = ComposeHelpers.drawableToBitmap(drawableResponse.drawable);

                try {
                    // Float division does not throw. A 1920 by 1080 bitmap gives about 1.7778, a
                    // zero height gives Infinity (NaN when the width is zero too), and those
                    // values are stored as they are.
                    float aspectRatio = ((float) bitmap.getWidth()) / bitmap.getHeight();

                    valueOf = Float.valueOf(aspectRatio);
                } catch (Throwable th) {
                    // A throwable caught here is replaced by whatever c_2.q returns for it, and
                    // the setValue line then checks that against kotlin.h_2.
                    valueOf = com.bumptech.glide.c_2.q(th);
                }
                // falls back to 2.0 when the ratio could not be computed
                Float f = Float.valueOf(2.0f);
                requestState.setValue((Float) (valueOf instanceof kotlin.h_2 ? f : valueOf));
                return unit;
            }
            default: {
                DrawableResponse drawableResponse = ((SuccessState) obj).response;
                if (!(drawableResponse instanceof DrawableResponse)) {
                    throw new NoWhenBranchMatchedException();
                }
                Bitmap bitmap = ComposeHelpers.drawableToBitmap(drawableResponse.drawable);
                int mode = ImageSettings.mode;
                requestState.setValue(bitmap);
                return unit;
            }
        }
    }
}
