/*
 * Captures the text, modifier and flags for one call to SearchComposables.SectionHeader (variant
 * 0) or LabelComposables.Label (variant 1), and repeats that call on each invoke with the composer
 * given. The three-argument constructor picks variant 0 and the four-argument one picks variant 1.
 */
package search.ui;

import common.LabelComposables;

/** Recomposition entry that re-invokes a section header or a label. */
public final class StateContentLambda implements Ti.e_2 {
    public final int variant;
    public final String text;
    public final r0.q_2 modifier;
    public final int flags;

    public StateContentLambda(String text, r0.q_2 modifier, int flags) {
        variant = 0;
        this.text = text;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerObject;
        ((Integer) changedObject).getClass();
        switch (variant) {
            case 0:
                {
                    // Variant 0 sets the low bit on the stored flags before b_2.B; flags 4 reach B
                    // as 5.
                    int updatedChanged = androidx.compose.runtime.b_2.B(this.flags | 1);
                    SearchComposables.SectionHeader(text, this.modifier, composer, updatedChanged);
                    return kotlin.v_2.a;
                }
            default:
                {
                    // Variant 1 passes b_2.B(1) as the changed value and the stored flags as the
                    // last argument of Label.
                    int updatedChanged = androidx.compose.runtime.b_2.B(1);
                    r0.q_2 modifier = this.modifier;
                    int defaults = this.flags;
                    LabelComposables.Label(text, modifier, composer, updatedChanged, defaults);
                    return kotlin.v_2.a;
                }
        }
    }

    public StateContentLambda(String text, r0.q_2 modifier, int changedFlags, int flags) {
        variant = 1;
        this.text = text;
        this.modifier = modifier;
        this.flags = flags;
    }
}
