package app.di3;

/**
 * Styleable attribute resource ids.
 */
public abstract class AttributeIds {

    /**
     * This is a one-element array, so its only attribute sits at index 0 in lookups made with it.
     */
    public static final int[] attrIds = {2130968938};
}
