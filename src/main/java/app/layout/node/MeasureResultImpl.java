/*
 * Immutable measure result that holds the measured width and height, alignment lines and a ruler
 * block. It places children by running the stored place block against the wrapper's placement
 * scope. Nothing is placed until placeChildren is called.
 */
package app.layout.node;

import java.util.Map;

import app.layout.measure.MeasureResult;
import app.layout.measure.PlacementScope;

import app.dispatch.DispatchLambda;

import kotlin.jvm.functions.Function1;

public final class MeasureResultImpl implements MeasureResult {

    public final int width;

    public final int height;

    public final Map alignmentLines;

    public final DispatchLambda rulerBlock;

    public final Function1 placeBlock;

    public final LayoutNodeWrapper node;

    public MeasureResultImpl(int width, int height, Map map, DispatchLambda rulerBlock, Function1 function1, LayoutNodeWrapper layoutNodeWrapper) {
        this.width = width;
        this.height = height;
        this.alignmentLines = map;
        this.rulerBlock = rulerBlock;
        this.placeBlock = function1;
        this.node = layoutNodeWrapper;
    }

    @Override
    public final Map getAlignmentLines() {
        return this.alignmentLines;
    }

    @Override
    public final void placeChildren() {
        // The scope is read from the wrapper at call time, so the block gets whatever scope the
        // wrapper holds when placement happens.
        PlacementScope placementScope = this.node.placementScope;
        this.placeBlock.invoke(placementScope);
    }

    @Override
    public final int getMHeight() {
        return this.height;
    }

    @Override
    public final int getMWidth() {
        return this.width;
    }

    /**
     * The DispatchLambda is returned as a Function1 without a cast, so that type must be a
     * Function1.
     */
    @Override
    public final Function1 getRulerBlock() {
        return this.rulerBlock;
    }
}
