/*
 * An empty marker interface that catalog identifiers such as CatalogKey implement.
 */
package app.catalog2;

public interface CatalogMarker {}
