/*
 * Captures a click callback, modifier, enabled flag, colours, shape and two composable blocks, and
 * replays io.reactivex.exceptions.a_2.e with them on each invoke. Unlike the other content classes
 * here, invoke gives b_2.B a fixed constant rather than a stored changed value.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import graphics.LayoutAlignment;

import interaction.PrefetchAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableBlock;

import app.rx.ComposeState;

public final class IconButtonContent implements Function2<Composer, Integer, Unit> {
    /**
     * onClick is only forwarded to a_2.e; this class never calls it itself.
     */
    public final Function0<Unit> onClick;
    public final ComposeState modifier;
    public final boolean enabled;
    public final LayoutAlignment colors;
    public final long contentColor;
    public final long backgroundColor;
    public final PrefetchAction shape;
    public final ComposableBlock icon;
    public final ComposableBlock content;

    public IconButtonContent(Function0<Unit> onClick, ComposeState modifier
            , boolean enabled, LayoutAlignment colors, long contentColor, long backgroundColor,
                      PrefetchAction shape, ComposableBlock icon, ComposableBlock content, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.contentColor = contentColor;
        this.backgroundColor = backgroundColor;
        this.shape = shape;
        this.icon = icon;
        this.content = content;
    }

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        // The value given to b_2.B does not depend on any constructor argument, so every invoke
        // sends the same result.
        int updatedChanged = androidx.compose.runtime.b_2.B(805306369);
        io.reactivex.exceptions.a_2.e(onClick, modifier, enabled, colors, contentColor
                , backgroundColor, shape, icon, content, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
