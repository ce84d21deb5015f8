/*
 * Holds the filter-based items repository given at construction in a final public field and adds
 * no logic.
 */
package de.fenrorel.lounge.pdp.ui;

import pdp.listeners.PdpViewModel;

import app.helpers.AppRepository;

public final class PdpFilterBasedCarouselViewModel extends PdpViewModel {

    public final AppRepository filterBasedItems;

    public PdpFilterBasedCarouselViewModel(AppRepository filterBasedItems) {
        this.filterBasedItems = filterBasedItems;
    }
}
