/*
 * Holds two constant integer arrays, of three entries and one.
 */
package app.styles;

public abstract class StyleAttrs {
    public static final int[] customAttrs = {2130969131, 2130969132, 2130969133};
    public static final int[] styleAttrs = {2130969612};
}
