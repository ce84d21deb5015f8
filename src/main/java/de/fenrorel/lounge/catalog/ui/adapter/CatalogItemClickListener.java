/*
 * Callback that hands one catalog article view model to a listener when an item is clicked.
 */
package de.fenrorel.lounge.catalog.ui.adapter;

import de.fenrorel.lounge.catalog.ui.CatalogArticleViewModel;

public interface CatalogItemClickListener {
    void onCatalogItemClick(CatalogArticleViewModel catalogItem);
}
