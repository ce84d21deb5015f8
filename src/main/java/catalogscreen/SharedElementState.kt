package catalogscreen

/** The transition name of the article image that opens the product page as a shared element. */
class SharedElementState {
    var transitionName: String? = null
}
