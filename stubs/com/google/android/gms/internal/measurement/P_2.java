// Stand-in for an obfuscated interface of an analytics SDK that no registry serves: the callback
// that the SDK's dynamite service hands events to. Callers only hold it.
package com.google.android.gms.internal.measurement;

public interface P_2 {
}
