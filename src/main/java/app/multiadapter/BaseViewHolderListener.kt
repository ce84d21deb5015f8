package app.multiadapter

/**
 * The listener that [InjectorCompanion] hands to its view holders with each item.
 */
public interface BaseViewHolderListener
