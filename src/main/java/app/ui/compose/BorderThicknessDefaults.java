/*
 * Holds one shared BorderThickness whose focused and unfocused widths are both
 * FieldDefaults.borderThickness.
 */
package app.ui.compose;

import compose.sheet.internal.FieldDefaults;

public abstract class BorderThicknessDefaults {
    public static final BorderThickness defaultThickness = new BorderThickness(FieldDefaults.borderThickness
            , FieldDefaults.borderThickness);
}
