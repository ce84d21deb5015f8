package callbacks;

/** A listener that kind picks; kind 14 is a SecureWebViewHolder's listener on its page bridge (analytics2.CatalogApi). */
public final class CacheMap {
    public final int kind;
    public final Object target;

    public CacheMap(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
