package picker

/**
 * What a picker screen's view model is built from: the adapter over the source of its entries and
 * the data holder that knows the current selection.
 */
class PickerDependencies<A, D>(val adapter: A, val dataHolder: D)
