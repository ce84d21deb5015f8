/*
 * A singleton catalog tab type with the key semantic_articles_catalog and enabled set to false.
 * equals treats any two SemanticArticlesCatalog objects as equal regardless of key or flag,
 * matching the constant hashCode.
 */
package app.catalog2;

public final class SemanticArticlesCatalog extends CatalogTabType {
    public static final SemanticArticlesCatalog SEMANTIC_ARTICLES_CATALOG = new SemanticArticlesCatalog("semantic_articles_catalog", false);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SemanticArticlesCatalog)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1339074669;
    }

    @Override
    public final String toString() {
        return "SemanticArticlesCatalog";
    }

    public SemanticArticlesCatalog(String key, boolean enabled) {
        super(key, enabled);
    }
}
