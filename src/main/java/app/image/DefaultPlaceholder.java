/*
 * A Placeholder whose resolve returns ImageRequests.ZeroSize at once without using the
 * continuation. NONE and DEFAULT2 are separate instances that behave the same way.
 */
package app.image;

import coroutine.context.Continuation;

public final class DefaultPlaceholder implements Placeholder {
    public static final DefaultPlaceholder NONE = new DefaultPlaceholder();
    public static final DefaultPlaceholder DEFAULT2 = new DefaultPlaceholder();
    @Override
    public Object resolve(Continuation continuation) {
        return ImageRequests.ZeroSize;
    }
}
