/*
 * Holds one shared long, scrimColor, obtained from y0.I_2.d when the class loads.
 */
package search.ui;

public abstract class ColorConstants {
    public static final long scrimColor = y0.I_2.d(2149194266L);
}
