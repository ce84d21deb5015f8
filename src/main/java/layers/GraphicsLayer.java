package layers;

import android.graphics.Matrix;
import android.graphics.Outline;

import androidx.compose.ui.unit.LayoutDirection;

import graphics.ColorSpaceImpl;
import graphics.LayerEffect;

import units.ScreenDensity;

/**
 * A recorded, transformable drawing layer. Long parameters pack two 32-bit halves into one value.
 */
public interface GraphicsLayer {
    GraphicsLayerCompanion Default = GraphicsLayerCompanion.INSTANCE;

    /**
     * In RenderNodeGraphicsLayer the two halves are read as raw float bits and set the pivot; both
     * halves NaN resets it.
     */
    void setSize(long size);

    int getCompositingStrategy();

    /**
     * Hook to indicate if this layer has a display list associated with it or not.
     *
     * @return {@code true} This layer has a display list associated with it
     */
    default boolean hasDisplayList() {
        // Defaults to true, so an implementation that does not override this always reports
        // recorded content.
        return true;
    }

    /**
     * Clear the GraphicsLayer of its previous canvas content (if exists)
     */
    void discardDisplayList();

    /**
     * Record the content from the provided [block]
     *
     * @param density   The density of the draw context.
     * @param dataLayoutDirection The layout direction of the draw scope
     * @param scope The layer handed to the draw context while recording
     * @param block The block of drawing commands to execute to record into the [GraphicsLayer]
     */
    void record(
            ScreenDensity density,
            LayoutDirection dataLayoutDirection,
            LayerHandle scope,
            DrawBlock block);

    /**
     * Renders the contents that have been recorded in the [GraphicsLayer] into the destination canvas
     *
     * @param canvas Canvas to render the contents into
     */
    void drawInto(ColorSpaceImpl canvas);

    /**
     * May return null; RenderNodeGraphicsLayer always does.
     */
    LayerEffect getRenderEffect();

    void setAlpha(float alpha);

    float getAlpha();

    void setRotationX(float rotationX);

    float getRotationX();

    void setRotationY(float rotationY);

    float getRotationY();

    void setRotationZ(float rotationZ);

    float getRotationZ();

    void setPivotOffset(long pivotOffset);

    long getPivotOffset();

    /**
     * Control whether this graphics layer clips its content, to the outline when one is set,
     * otherwise to its bounds.
     *
     * @param clip true if the layer should clip its content
     */
    void setClip(boolean clip);

    /**
     * RenderNodeGraphicsLayer reads 1 as forcing an offscreen layer and 2 as turning overlapping
     * rendering off; other values use neither.
     */
    void setCompositingStrategy(int compositingStrategy);

    int getBlendMode();

    /**
     * In RenderNodeGraphicsLayer, any blend mode other than 3 forces an offscreen layer regardless
     * of the compositing strategy.
     */
    void setBlendMode(int blendMode);

    void setTranslationX(float translationX);

    void setTranslation(long translation);

    long getTranslation();

    /**
     * RenderNodeGraphicsLayer returns the same Matrix instance on every call and refills it each
     * time, so callers must copy it to keep a snapshot.
     */
    Matrix getMatrix();

    /**
     * Remove any active ColorFilter which can affect the color or opacity of the [GraphicsLayer]
     */
    void clearColorFilter();

    void setShadowElevation(float shadowElevation);

    float getTranslationY();

    /**
     * Set the outline of this graphics layer, which is also used for clipping.
     * @param outline The new outline.
     */
    void setOutline(Outline outline, long size);

    float getScaleX();

    float getShadowElevation();

    float getCameraDistance();

    float getTranslationX();

    void setScaleX(float scaleX);

    void setCameraDistance(float distance);

    float getScaleY();

    /**
     * Place the layer at the given offset with the given size.
     *
     * @param x the left position in pixels
     * @param y the top position in pixels
     */
    void setPosition(int x, int y, long size);

    void setTranslationY(float translationY);

    void setScaleY(float scaleY);
}
