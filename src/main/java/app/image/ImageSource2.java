/*
 * A single-method interface for anything that can hand out a Compose Painter to draw.
 */
package app.image;

import androidx.compose.ui.graphics.painter.Painter;

public interface ImageSource2 {

    Painter getPainter();
}
