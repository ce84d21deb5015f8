/*
 * Captures the full argument list of A1_2.a (text, change and focus callbacks, modifier, styling
 * and composable slots) and replays it with the Composer given to invoke. Both stored flag values
 * go through b_2.B before the call: changed with its lowest bit set, changedFlags as it is. force
 * is not read.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import app.functions.TextStyleOverride;

import com.google.android.gms.internal.measurement.A1_2;

import compose.sheet.internal.FieldColors;

import graphics.LayoutAlignment;

import interaction.PrefetchAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableBlock;

import app.rx.ComposeState;

public final class TextFieldContent implements Function2<Composer, Integer, Unit> {
    /**
     * text is final and fixed at construction, so showing a different text needs a new instance.
     */
    public final String text;
    public final Function1<? super String, Unit> onTextChange;
    /**
     * onFocusChange receives a Boolean, while onTextChange receives the String.
     */
    public final Function1<? super Boolean, Unit> onFocusChange;
    public final ComposeState modifier;
    public final boolean enabled;
    public final TextStyleOverride textStyle;
    public final ComposableBlock leadingIcon;
    public final ComposableBlock trailingIcon;
    public final ComposableBlock placeholder;
    public final PrefetchAction shape;
    public final LayoutAlignment colors;
    public final FieldColors typography;
    public final BorderThickness thickness;
    public final int changed;
    public final int changedFlags;

    public TextFieldContent(String text, Function1<? super String, Unit> onTextChange, Function1<? super Boolean, Unit> onFocusChange
            , ComposeState modifier, boolean enabled, TextStyleOverride textStyle, ComposableBlock leadingIcon
            , ComposableBlock trailingIcon, ComposableBlock placeholder, PrefetchAction shape
            , LayoutAlignment colors, FieldColors typography, BorderThickness thickness,
                      int changed, int changedFlags) {
        this.text = text;
        this.onTextChange = onTextChange;
        this.onFocusChange = onFocusChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.placeholder = placeholder;
        this.shape = shape;
        this.colors = colors;
        this.typography = typography;
        this.thickness = thickness;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        // For example, a stored changed of 8 becomes 9 before B; the field stays 8, so repeated
        // invokes give B the same input.
        int updatedChanged = androidx.compose.runtime.b_2.B(this.changed | 1);
        // Unlike the other content classes here, the second flags value also passes through b_2.B,
        // without the OR.
        int updatedDefaults = androidx.compose.runtime.b_2.B(changedFlags);
        A1_2.a(this.text, this.onTextChange, this.onFocusChange, this.modifier, this.enabled
                , this.textStyle, this.leadingIcon, this.trailingIcon, this.placeholder, this.shape
                , this.colors, this.typography, this.thickness, composer, updatedChanged
                , updatedDefaults);
        return Unit.INSTANCE;
    }
}
