package app.article;

/**
 * Two image links for an energy label: the icon and the label image.
 */
public interface EnergyLabelInfo {
    ImageLink getIconImage();

    ImageLink getLabelImage();
}
