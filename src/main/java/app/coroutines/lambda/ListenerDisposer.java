/*
 * Undoes a registration when dispose is called; the kind chosen at construction selects what gets
 * removed. Owner and target are the two objects involved, and each kind casts them to its own
 * types. The kinds cover layout listeners, a pending prefetch request, modifier-chain listeners,
 * component callbacks, a counted set of view listeners, and animation registrations. The casts are
 * unchecked, so pairing a kind with the wrong owner or target fails with ClassCastException only
 * when dispose runs.
 */
package app.coroutines.lambda;

import prefetch.PrefetchAction;
import prefetch.PrefetchRequest;
import prefetch.WrappedPrefetchRequest;

import app.auth.sso.ModifierChain;

import androidx.core.view.ViewCompat;
import app.view.tree.ViewListeners;

import callbacks.ConfigChangeCallbacks;
import callbacks.MemoryCallbacks;

import android.content.Context;
import android.view.View;

import androidx.compose.foundation.layout.v0_2;
import androidx.compose.foundation.lazy.layout.k0_2;
import androidx.compose.runtime.G_2;
import androidx.compose.runtime.W_2;

import animation.AnimationHolder;
import animation.AnimationRegistry;
import animation.AnimationState;
import animation.AnimationStateHolder;
import animation.ChangeListener;
import animation.ListenerHolder;

import functions.Function1;

public final class ListenerDisposer implements G_2 {
    public final Object owner;
    public final Object target;
    public final int kind;

    /**
     * General constructor takes owner, kind, target in that order, unlike the kind-5 constructor
     * below, which takes the target first.
     */
    public ListenerDisposer(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.target = obj2;
    }

    @Override // androidx.compose.runtime.G_2
    public final void dispose() {
        Object obj = this.target;
        Object obj2 = this.owner;
        switch (this.kind) {
            case 0:
                View view = (View) obj2;
                view.getViewTreeObserver().removeOnGlobalLayoutListener((GlobalLayoutListener) obj);
                break;
            case 1:
                W_2 requestState = (W_2) obj2;
                // With no pending request this does nothing. Otherwise the request is wrapped and
                // cancelled through the action, if one is given, and the state is cleared so a
                // second dispose is a no-op.
                PrefetchRequest prefetchRequest = (PrefetchRequest) requestState.getValue();
                if (prefetchRequest != null) {
                    WrappedPrefetchRequest wrappedPrefetchRequest = new WrappedPrefetchRequest(prefetchRequest);
                    PrefetchAction prefetchAction = (PrefetchAction) obj;
                    if (prefetchAction != null) {
                        prefetchAction.cancel(wrappedPrefetchRequest);
                    }
                    requestState.setValue(null);
                }
                break;
            case 2:
                ((ModifierChain) obj2).listeners.remove((Function1) obj);
                break;
            case 3:
                ((Context) obj2).getApplicationContext().unregisterComponentCallbacks((ConfigChangeCallbacks) obj);
                break;
            case 4:
                ((Context) obj2).getApplicationContext().unregisterComponentCallbacks((MemoryCallbacks) obj);
                break;
            case 5:
                v0_2 holder = (v0_2) obj;
                // holder.t drops by one per call, e.g. 2 becomes 1, then 0 on the next call, and
                // only the drop to 0 detaches anything. A value already at 0 goes to -1 and
                // detaches nothing.
                int i = holder.t - 1;
                holder.t = i;
                // The last user detaches the view's listeners.
                if (i == 0) {
                    View view2 = (View) obj2;
                    ViewListeners.setInsetsListener(view2, null);
                    ViewCompat.setAnimationCallback(view2, null);
                    view2.removeOnAttachStateChangeListener(holder.u);
                }
                break;
            case 6:
                ((k0_2) obj2).c.j(obj);
                break;
            case 7:
                ((ListenerHolder) obj2).listeners.unregister((ChangeListener) obj);
                break;
            case 8:
                ((AnimationRegistry) obj2).children.remove((AnimationRegistry) obj);
                break;
            case 9:
                final AnimationRegistry animationRegistry = (AnimationRegistry) obj2;
                // The holder's value is read at dispose time, so whichever animation it holds then
                // is removed. A null value removes nothing.
                AnimationHolder animationHolder = (AnimationHolder) ((AnimationStateHolder) obj).state.getValue();
                if (animationHolder != null) {
                    AnimationState animationState = animationHolder.animation;
                    animationRegistry.animations.remove(animationState);
                }
                break;
            default:
                ((AnimationRegistry) obj2).animations.remove((AnimationState) obj);
                break;
        }
    }

    /**
     * Kind-5 constructor: the holder becomes the target whose count is decremented, and the view
     * becomes the owner.
     */
    public ListenerDisposer(v0_2 holder, View view) {
        this.kind = 5;
        this.target = holder;
        this.owner = view;
    }
}
