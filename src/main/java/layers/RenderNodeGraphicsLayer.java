/*
 * Implements GraphicsLayer over one RenderNode driven through RenderNodeCompat. Setters store each
 * value in a field and forward it to the node, and getters return the fields, so only
 * hasDisplayList and getMatrix query the node. Clipping and layer mode are derived from several
 * fields by updateClipping and updateLayerType, the latter also handing the node the shared
 * layerPaint. record fills the node's display list through a reused canvas wrapper and scope, and
 * drawInto replays it onto a canvas.
 */
package layers;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;

import androidx.compose.ui.unit.LayoutDirection;

import graphics.Brushes;
import graphics.CanvasHolder;
import graphics.CanvasUtils;
import graphics.CanvasWrapper;
import graphics.ColorPaint;
import graphics.ColorSpaceImpl;
import graphics.LayerEffect;
import app.ui.compat.ViewUtils;
import drawing.RecordingScope;
import app.helpers.AppComponentHolder;
import rendernode.RenderNodeCompat;
import units.ScreenDensity;

public final class RenderNodeGraphicsLayer implements GraphicsLayer {
    public final RenderNode renderNode;

    public RenderNodeGraphicsLayer() {
        CanvasHolder drawParams = new CanvasHolder();
        RecordingScope drawScope = new RecordingScope();
        this.drawParams = drawParams;
        this.drawScope = drawScope;

        RenderNode renderNode = RenderNodeCompat.create();
        RenderNodeCompat.initialize(renderNode);
        long initialSize = 0;
        this.size = initialSize;
        // Takes the local node because this.renderNode is assigned only afterwards; layerPaint is
        // still null here.
        setLayerType(renderNode, 0);
        this.renderNode = renderNode;
        // Starting values: scales and alpha 1, blendMode 3, camera distance 8, strategy 0,
        // translation and pivotOffset Brushes.DEFAULT.
        this.scaleX = 1.0f;
        this.blendMode = 3;
        this.scaleY = 1.0f;
        this.alpha = 1.0f;
        long defaultValue = Brushes.DEFAULT;
        this.translation = defaultValue;
        this.pivotOffset = defaultValue;
        this.cameraDistance = 8.0f;
        this.compositingStrategy = 0;
    }

    public final CanvasHolder drawParams;
    public final RecordingScope drawScope;
    public int compositingStrategy;

    /**
     * Null until setBlendMode or clearColorFilter creates it; setLayerType passes it to the node
     * in whatever state it has.
     */
    public Paint layerPaint;

    public Matrix matrix;
    public int blendMode;
    public float translationX;
    public float shadowElevation;
    public boolean hasOutline;
    public float scaleX;
    public long pivotOffset;

    public float scaleY;
    public long translation;
    public float rotationZ;
    public long size;
    public float rotationX;
    public float rotationY;
    public float cameraDistance;
    public float translationY;
    public boolean clipEnabled;
    public float alpha;
    /**
     * Last values sent to setClipToOutline and setClipToBounds, so updateClipping skips node calls
     * that would change nothing.
     */
    public boolean shadowApplied;
    public boolean clipApplied;

    @Override
    public boolean hasDisplayList() {
        return renderNode.hasDisplayList();
    }

    /**
     * Strategy 1 enables the layer with layerPaint and overlapping rendering, 2 disables both, and
     * any other value, 0 included, disables the layer but keeps overlapping rendering on.
     */
    public void setLayerType(RenderNode node, int strategy) {
        if (strategy == 1) {
            RenderNodeCompat.enableLayer(node, layerPaint);
            RenderNodeCompat.enableOverlappingRendering(node);
        } else if (strategy == 2) {
            RenderNodeCompat.disableLayer(node, layerPaint);
            RenderNodeCompat.disableOverlappingRendering(node);
        } else {
            RenderNodeCompat.disableLayer(node, layerPaint);
            RenderNodeCompat.enableOverlappingRendering(node);
        }
    }

    /**
     * size packs width in the high 32 bits and height in the low 32; x 10, y 20 and size (100L <<
     * 32) | 50 give bounds 10, 20, 110, 70. The field keeps ViewUtils.floatBitsSwap(size), which
     * record passes on.
     */
    @Override public void setPosition(int x, int y, long size) {
        RenderNodeCompat.setPosition(renderNode, x, y, x + (int)(size >> 32), y + (int)(size & 4294967295L));
        this.size = ViewUtils.floatBitsSwap(size);
    }

    /**
     * Sets only the node's pivot and leaves the size field untouched; the mask clears both halves'
     * sign bits before the compare.
     */
    @Override public void setSize(long size) {
        // Both packed float halves being NaN means no explicit value: reset the pivot.
        if (9205357640488583168L == (0x7fffffff7fffffffL & size)) {
            RenderNodeCompat.resetPivot(renderNode);
        } else {
            // Each half is read as float bits: floatToIntBits(5f) high and floatToIntBits(7f) low
            // pivot the node at (5, 7).
            RenderNodeCompat.setPivotX(renderNode, Float.intBitsToFloat((int)(size >> 32)));
            RenderNodeCompat.setPivotY(renderNode, Float.intBitsToFloat((int)(size & 4294967295L)));
        }
    }

    /**
     * A non-null outline sets hasOutline, which moves enabled clipping from the bounds to the
     * outline.
     */
    @Override public void setOutline(Outline outline, long size) {
        RenderNodeCompat.setOutline(renderNode, outline);
        hasOutline = outline != null;
        updateClipping();
    }

    /**
     * This and the other plain setters below store the value before forwarding it, so the matching
     * getter answers without asking the node.
     */
    @Override
    public void setRotationX(float degrees) {
        this.rotationX = degrees;
        RenderNodeCompat.setRotationX(renderNode, degrees);
    }

    @Override
    public void setRotationY(float degrees) {
        this.rotationY = degrees;
        RenderNodeCompat.setRotationY(renderNode, degrees);
    }

    @Override
    public void setRotationZ(float degrees) {
        this.rotationZ = degrees;
        RenderNodeCompat.setRotationZ(renderNode, degrees);
    }

    @Override
    public void setCameraDistance(float distance) {
        this.cameraDistance = distance;
        RenderNodeCompat.setCameraDistance(renderNode, distance);
    }

    @Override
    public void setTranslationX(float translationX) {
        this.translationX = translationX;
        RenderNodeCompat.setTranslationX(renderNode, translationX);
    }

    @Override
    public void setTranslationY(float translationY) {
        this.translationY = translationY;
        RenderNodeCompat.setTranslationY(renderNode, translationY);
    }

    @Override
    public void setShadowElevation(float elevation) {
        this.shadowElevation = elevation;
        RenderNodeCompat.setElevation(renderNode, elevation);
    }

    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        RenderNodeCompat.setAlpha(renderNode, alpha);
    }

    @Override
    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
        RenderNodeCompat.setScaleX(renderNode, scaleX);
    }

    @Override
    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
        RenderNodeCompat.setScaleY(renderNode, scaleY);
    }

    /**
     * The field keeps the raw long while the node receives ColorPaint.toArgb of it; setPivotOffset
     * below works the same way.
     */
    @Override
    public void setTranslation(long translation) {
        this.translation = translation;
        RenderNodeCompat.setTranslation(renderNode, ColorPaint.toArgb(translation));
    }

    @Override
    public void setPivotOffset(long offset) {
        this.pivotOffset = offset;
        RenderNodeCompat.setPivotOffset(renderNode, ColorPaint.toArgb(offset));
    }

    @Override
    public void setClip(boolean clip) {
        this.clipEnabled = clip;
        updateClipping();
    }

    /**
     * At most one clip mode is on: clipping with an outline uses the outline, clipping without one
     * uses the bounds, and no clipping turns both off. setClip(true) then setOutline(non-null)
     * first turns bounds clipping on, then off again with outline clipping on.
     */
    public void updateClipping() {
        boolean y = clipEnabled && !hasOutline;
        boolean h = clipEnabled && hasOutline;
        if (y != clipApplied) {
            clipApplied = y;
            RenderNodeCompat.setClipToBounds(renderNode, y);
        }
        if (h != shadowApplied) {
            shadowApplied = h;
            RenderNodeCompat.setClipToOutline(renderNode, h);
        }
    }

    @Override
    public void setCompositingStrategy(int strategy) {
        this.compositingStrategy = strategy;
        updateLayerType();
    }

    /**
     * The paint's blend mode changes before updateLayerType runs, so setLayerType hands the node
     * the updated paint.
     */
    @Override
    public void setBlendMode(int blendMode) {
        this.blendMode = blendMode;
        Paint paint = layerPaint;
        if (paint == null) {
            paint = new Paint();
            layerPaint = paint;
        }
        paint.setBlendMode(ColorPaint.toBlendMode(blendMode));
        updateLayerType();
    }

    /**
     * Strategy 1 or any blendMode other than 3 forces layer mode 1; otherwise the strategy passes
     * through, so strategy 2 with blendMode 3 gives 2, but with blendMode 5 gives 1.
     */
    public void updateLayerType() {
        int strategy = compositingStrategy;
        if (strategy == 1 || blendMode != 3) {
            setLayerType(renderNode, 1);
        } else {
            setLayerType(renderNode, strategy);
        }
    }

    @Override
    public void drawInto(ColorSpaceImpl canvas) {
        CanvasUtils.toNativeCanvas(canvas).drawRenderNode(renderNode);
    }

    @Override
    public void discardDisplayList() {
        renderNode.discardDisplayList();
    }

    /**
     * Shares the lazily created layerPaint with setBlendMode, then reapplies the layer type so the
     * node receives the changed paint.
     */
    @Override
    public void clearColorFilter() {
        Paint paint = layerPaint;
        if (paint == null) {
            paint = new Paint();
            this.layerPaint = paint;
        }

        paint.setColorFilter(null);
        this.updateLayerType();
    }

    @Override
    public void record(ScreenDensity density, LayoutDirection layoutDirection, LayerHandle layer, DrawBlock block) {
        RecordingScope scope = this.drawScope;
        // endRecording sits in finally, so the node leaves recording mode even if block throws.
        RecordingCanvas recordingCanvas = renderNode.beginRecording();

        try {
            CanvasHolder holder = this.drawParams;
            CanvasWrapper wrapper = holder.wrapper;
            Canvas previousCanvas = wrapper.nativeCanvas;
            wrapper.nativeCanvas = recordingCanvas;
            // The scope's context receives density, layout direction, the layer handle, the stored
            // size through setDuration, and the wrapper before block draws.
            AppComponentHolder context = scope.context;
            context.setInnerConfig(density);
            context.setLayoutDirection(layoutDirection);
            context.tertiary = layer;
            context.setDuration(size);
            context.setPrimaryState(wrapper);
            block.invoke(scope);
            holder.wrapper.nativeCanvas = previousCanvas;
        } finally {
            renderNode.endRecording();
        }
    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    @Override
    public float getRotationX() {
        return rotationX;
    }

    @Override
    public float getRotationY() {
        return rotationY;
    }

    @Override
    public float getRotationZ() {
        return rotationZ;
    }

    @Override public LayerEffect getRenderEffect() {
        return null;
    }

    @Override public int getBlendMode() {
        return blendMode;
    }

    @Override public float getTranslationX() {
        return translationX;
    }

    @Override public float getTranslationY() {
        return translationY;
    }

    @Override public float getShadowElevation() {
        return shadowElevation;
    }

    @Override
    public float getScaleX() {
        return scaleX;
    }

    @Override
    public float getScaleY() {
        return scaleY;
    }

    @Override
    public long getTranslation() {
        return translation;
    }

    @Override
    public long getPivotOffset() {
        return pivotOffset;
    }

    @Override
    public float getCameraDistance() {
        return cameraDistance;
    }

    @Override
    public Matrix getMatrix() {
        // One Matrix is reused and refilled from the node on each call, so a returned matrix
        // changes when getMatrix is called again.
        Matrix matrix2 = matrix;
        if (matrix2 == null) {
            matrix2 = new Matrix();
            this.matrix = matrix2;
        }
        renderNode.getMatrix(matrix2);
        return matrix2;
    }

    @Override
    public int getCompositingStrategy() {
        return compositingStrategy;
    }

}
