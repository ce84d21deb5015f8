package app.image;

import painter.Painter;

/**
 * Exposes the painter that draws the image.
 */
public interface ImageSource2 {

    Painter getPainter();
}
