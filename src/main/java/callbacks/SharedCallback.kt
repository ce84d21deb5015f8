package callbacks

/**
 * The callback that a row hands to its image load (images.loadImage); kind tells which row's load
 * it is (14: a colour-variant row).
 */
class SharedCallback(val kind: Int)
