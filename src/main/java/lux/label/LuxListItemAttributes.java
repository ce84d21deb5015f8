package lux.label;

import de.fenrorel.lounge.lux.R;

/**
 * Styleable attribute groups of the lux widgets, read by index in the order given here.
 */
public abstract class LuxListItemAttributes {
    /** LuxPlusLabelView: text, icon tinted, no padding, label size (1 is medium). */
    public static final int[] LuxListItem = {R.attr.text, R.attr.iconTinted, R.attr.noPadding, R.attr.labelSize};
    /** LuxButton: loading icon, underlined. */
    public static final int[] luxButton = {R.attr.loadingIcon, R.attr.underlined};
    /** LuxDropdownButton: icon, text, multiline. */
    public static final int[] luxDropdownButton = {R.attr.icon, R.attr.text, R.attr.multiline};
    /** LuxPasswordFieldView: hide label, show label. */
    public static final int[] luxPasswordFieldView = {R.attr.hideLabel, R.attr.showLabel};
    /** LuxTextFieldView: input type, no fullscreen keyboard. */
    public static final int[] luxTextFieldView = {android.R.attr.inputType, R.attr.noFullscreen};
}
