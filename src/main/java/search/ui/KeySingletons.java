/*
 * Builds one shared o0.c_2 in the static initializer from false, a fixed integer and
 * TileContentLambda.INSTANCE.
 */
package search.ui;

public abstract class KeySingletons {
    public static final o0.c_2 tileContent;

    static {
        TileContentLambda tileLambda = TileContentLambda.INSTANCE;
        tileContent = new o0.c_2(false, 2102663030, tileLambda);
    }
}
