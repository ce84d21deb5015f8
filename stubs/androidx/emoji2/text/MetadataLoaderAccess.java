// Stand-in for the library-internal step that the minified build inlined into the app's emoji
// loader (loader.LoaderTask kind 13): a config's metadata loader, which the library keeps
// protected to its own package.
package androidx.emoji2.text;

public final class MetadataLoaderAccess {
    private MetadataLoaderAccess() {
    }

    /** The metadata loader that the config was built with. */
    public static EmojiCompat.MetadataRepoLoader loaderOf(EmojiCompat.Config config) {
        return config.getMetadataRepoLoader();
    }
}
