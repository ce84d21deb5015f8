/*
 * Lists the callbacks the product-detail UI sends back: opening the color and size dialogs, taps
 * on the image and brand, expanding sections, changing the quantity, and choosing a suggested
 * item.
 */
package de.fenrorel.lounge.pdp.ui;

import de.fenrorel.lounge.pdp.ui.model.PdpRecoItemViewModel;

public interface PdpClickListener {
    void onOpenColorDialogClicked();
    void onOpenSizeDialogClicked();
    void onImageClicked();
    void onBrandClicked(String url);
    /**
     * The expanded flag gives the section's new state to whoever handles the tap.
     */
    void onDescriptionClicked(boolean expanded);
    void onShipmentClicked(boolean expanded);
    /**
     * maxQuantity gives the handler the upper bound it should apply.
     */
    void onQuantityIncreased(int maxQuantity);
    void onQuantityDecreased(int maxQuantity);
    void onPdpSuggestionClicked(PdpRecoItemViewModel pdpRecoItemViewModel);
}
