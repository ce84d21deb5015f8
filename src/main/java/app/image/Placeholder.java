/*
 * A suspending source of a placeholder. DEFAULT refers to the DefaultPlaceholder.DEFAULT2
 * instance.
 */
package app.image;

import coroutine.context.Continuation;

public interface Placeholder {

    DefaultPlaceholder DEFAULT = DefaultPlaceholder.DEFAULT2;

    Object resolve(Continuation continuation);
}
