/*
 * Holds the suspended progress of TrustedWebActivityLauncher.launch; context and uri are slots for
 * the Android Context and Uri kept while suspended, and invokeSuspend stores the resumed value
 * before calling launch again with two nulls and this object.
 */
package app.customtabs;

import android.content.Context;
import android.net.Uri;

import coroutines2.ContinuationBase;

public final class BindContinuation extends ContinuationBase {
    public Context context;
    public final TrustedWebActivityLauncher owner;
    public int label;
    public Object result;
    public Uri uri;

    public BindContinuation(TrustedWebActivityLauncher trustedWebActivityLauncher, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = trustedWebActivityLauncher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.owner.launch(null, null, this);
    }
}
