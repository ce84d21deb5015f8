package app.article

/**
 * Two image links for an energy label: the icon and the label image.
 */
interface EnergyLabelInfo {
    val iconImage: ImageLink?
    val labelImage: ImageLink?
}
