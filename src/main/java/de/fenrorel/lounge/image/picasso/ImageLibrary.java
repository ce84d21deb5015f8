/*
 * Enumeration holding one constant, PICASSO, that names an image library.
 */
package de.fenrorel.lounge.image.picasso;

public enum ImageLibrary {
    PICASSO
}
