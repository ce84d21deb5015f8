// Stand-in for an obfuscated class of a UI library that no registry serves: a lazy layout's item
// content factory, of which callers ask b(key), the content type of the item under key.
package androidx.compose.foundation.lazy.layout;

import kotlin.jvm.functions.Function1;

public class J_2 {
    private final Function1<Object, Object> contentType;

    public J_2(Function1<Object, Object> contentType) {
        this.contentType = contentType;
    }

    public final Object b(Object key) {
        return contentType.invoke(key);
    }
}
