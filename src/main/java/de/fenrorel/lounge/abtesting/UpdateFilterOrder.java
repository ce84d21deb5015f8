/*
 * Declares one shared boolean experiment spec under the key "update_filter_order".
 */
package de.fenrorel.lounge.abtesting;

public final class UpdateFilterOrder extends BooleanExperimentSpecs {

    public static final UpdateFilterOrder INSTANCE = new UpdateFilterOrder();

    /**
     * Private, so INSTANCE stays the only object.
     */
    private UpdateFilterOrder() {
        super("update_filter_order", 14);
    }
}
