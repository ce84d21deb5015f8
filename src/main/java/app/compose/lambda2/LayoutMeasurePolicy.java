/*
 * Measures a constraint-based layout in one pass and hands the results to a placement block. Each
 * measure call creates a fresh LinkedHashMap and passes it to the shared Measurer along with the
 * incoming constraint value, the scope's layout direction, the stored Constraints and the
 * measurables. The packed size that comes back is split into width and height. The method then
 * returns measureScope.layout with a ComposeTreeLambda built from the same measurer, measurables
 * and map. The five branches run the same steps and differ only in the variant number they pass to
 * ComposeTreeLambda.
 */
package app.compose.lambda2;

import measure.BoxMeasurePolicy;
import measure.MeasureResult;
import measure.MeasureScope;

import app.collections.EmptyMap;

import androidx.compose.runtime.W_2;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import constraintlayout.Constraints;
import constraintlayout.Measurer;

public final class LayoutMeasurePolicy implements BoxMeasurePolicy {
    /**
     * Passed to every Measurer.measure call together with the incoming constraint value.
     */
    public final Constraints $constraints;
    public final W_2 $density;
    public final W_2 $layoutState;
    /**
     * The same instance measures the children and is handed to the placement block, so both steps
     * work on one measurer.
     */
    public final Measurer $measurer;
    /**
     * Selects the number given to ComposeTreeLambda: 0 to 3 pass through unchanged, and any other
     * value becomes 4.
     */
    public final int variant;

    /**
     * The first state becomes $density and the second becomes $layoutState.
     */
    public LayoutMeasurePolicy(W_2 state, Measurer measurer, Constraints constraints, W_2 state2, int variant) {
        this.variant = variant;
        this.$density = state;
        this.$measurer = measurer;
        this.$constraints = constraints;
        this.$layoutState = state2;
    }

    @Override // measure.BoxMeasurePolicy
    public final MeasureResult measure(MeasureScope measureScope, List measurables, long constraintValue) {
        int height;
        int width;
        // The measured size packs the width into the upper and the height into the lower 32 bits.
        switch (this.variant) {
            case 0:
                // A new map is created on each pass and given both to measure and to the placement
                // block, so placement works with the entries from this pass only.
                LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                this.$density.getValue();
                LayoutDirection newLayoutDirection = measureScope.getLayoutDirection();
                Constraints constraints = this.$constraints;
                Measurer measurer = this.$measurer;
                long jMeasure = measurer.measure(constraintValue, newLayoutDirection, constraints, measurables, linkedHashMap);
                this.$layoutState.getValue();
                // For jMeasure 0x0000012C000000C8, the shift yields width 300 and the 0xFFFFFFFF
                // mask yields height 200.
                int measuredWidth = (int) (jMeasure >> 32);
                height = (int) (jMeasure & 4294967295L);
                ComposeTreeLambda placementBlock = new ComposeTreeLambda(measurer, measurables, linkedHashMap, 0);
                // No alignment lines are reported, so the layout receives an empty map.
                Map mapOf = EmptyMap.INSTANCE;
                width = measuredWidth;
                // The node is sized to the measured width and height, and placementBlock is passed
                // as its placement callback.
                return measureScope.layout(width, height, mapOf, placementBlock);
            // Same steps as case 0, but ComposeTreeLambda receives variant 1.
            case 1:
                LinkedHashMap linkedHashMap2 = new LinkedHashMap<>();
                this.$density.getValue();
                LayoutDirection newLayoutDirection2 = measureScope.getLayoutDirection();
                Constraints constraints2 = this.$constraints;
                Measurer measurer2 = this.$measurer;
                long jMeasure2 = measurer2.measure(constraintValue, newLayoutDirection2, constraints2, measurables, linkedHashMap2);
                this.$layoutState.getValue();
                int measuredWidth2 = (int) (jMeasure2 >> 32);
                height = (int) (jMeasure2 & 4294967295L);
                ComposeTreeLambda placementBlock2 = new ComposeTreeLambda(measurer2, measurables, linkedHashMap2, 1);
                Map mapOf2 = EmptyMap.INSTANCE;
                width = measuredWidth2;
                return measureScope.layout(width, height, mapOf2, placementBlock2);
            // Same steps as case 0, but ComposeTreeLambda receives variant 2.
            case 2:
                LinkedHashMap linkedHashMap3 = new LinkedHashMap<>();
                this.$density.getValue();
                LayoutDirection newLayoutDirection3 = measureScope.getLayoutDirection();
                Constraints constraints3 = this.$constraints;
                Measurer measurer3 = this.$measurer;
                long jMeasure3 = measurer3.measure(constraintValue, newLayoutDirection3, constraints3, measurables, linkedHashMap3);
                this.$layoutState.getValue();
                int measuredWidth3 = (int) (jMeasure3 >> 32);
                height = (int) (jMeasure3 & 4294967295L);
                ComposeTreeLambda placementBlock3 = new ComposeTreeLambda(measurer3, measurables, linkedHashMap3, 2);
                Map mapOf3 = EmptyMap.INSTANCE;
                width = measuredWidth3;
                return measureScope.layout(width, height, mapOf3, placementBlock3);
            // Same steps as case 0, but ComposeTreeLambda receives variant 3.
            case 3:
                LinkedHashMap linkedHashMap4 = new LinkedHashMap<>();
                this.$density.getValue();
                LayoutDirection newLayoutDirection4 = measureScope.getLayoutDirection();
                Constraints constraints4 = this.$constraints;
                Measurer measurer4 = this.$measurer;
                long jMeasure4 = measurer4.measure(constraintValue, newLayoutDirection4, constraints4, measurables, linkedHashMap4);
                this.$layoutState.getValue();
                int measuredWidth4 = (int) (jMeasure4 >> 32);
                height = (int) (jMeasure4 & 4294967295L);
                ComposeTreeLambda placementBlock4 = new ComposeTreeLambda(measurer4, measurables, linkedHashMap4, 3);
                Map mapOf4 = EmptyMap.INSTANCE;
                width = measuredWidth4;
                return measureScope.layout(width, height, mapOf4, placementBlock4);
            // Every variant outside 0 to 3 ends up here and passes 4 to ComposeTreeLambda.
            default:
                LinkedHashMap linkedHashMap5 = new LinkedHashMap<>();
                this.$density.getValue();
                LayoutDirection newLayoutDirection5 = measureScope.getLayoutDirection();
                Constraints constraints5 = this.$constraints;
                Measurer measurer5 = this.$measurer;
                long jMeasure5 = measurer5.measure(constraintValue, newLayoutDirection5, constraints5, measurables, linkedHashMap5);
                this.$layoutState.getValue();
                int measuredWidth5 = (int) (jMeasure5 >> 32);
                height = (int) (jMeasure5 & 4294967295L);
                ComposeTreeLambda placementBlock5 = new ComposeTreeLambda(measurer5, measurables, linkedHashMap5, 4);
                Map mapOf5 = EmptyMap.INSTANCE;
                width = measuredWidth5;
                return measureScope.layout(width, height, mapOf5, placementBlock5);
        }
    }
}
