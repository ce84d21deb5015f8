/*
 * Replays one of two composable calls with a captured argument set, chosen by which constructor
 * built the object. The constructor taking a String subtitle and a SheetStyle sets mode 0 and
 * spreads the sheet arguments across the generically typed Object fields, which invoke casts back
 * and passes to ComposeHelpers.showSheetWrapper. The other constructor sets mode 1, and invoke
 * forwards the same fields, cast to field types, to A1_2.e. Both paths set the lowest bit of
 * changed, pass it through b_2.B, and hand changedFlags through unchanged.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import app.functions.TextStyleOverride;
import app.security.ComposeHelpers;

import com.google.android.gms.internal.measurement.A1_2;

import compose.sheet.internal.FieldColors;

import graphics.LayoutAlignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableBlock;

import app.helpers.TaggedWrapper;

import app.rx.ComposeState;
import app.rx.ModifierFill;

public final class DualModeContent implements Function2<Composer, Integer, Unit> {
    /**
     * Only 0 or 1 is ever assigned: 0 selects the sheet call and anything else the field call in
     * invoke.
     */
    public final int mode;
    public final String title;
    // The object fields are shared by both modes; in mode 0 they hold the sheet arguments.
    public final Object subtitle;
    public final Object secondaryCallback;
    public final Object modifier;
    public final boolean enabled;
    public final Object leadingIcon;
    public final Object trailingIcon;
    public final Object colors;
    public final Object typography;
    public final Object thickness;
    public final Object textStyle;
    public final int changed;
    public final int changedFlags;

    /**
     * Mode 1: each parameter goes to the field of the same name, so the default branch of invoke
     * can cast every Object field straight back to its original type.
     */
    public DualModeContent(String title, Function1<? super String, Unit> subtitle
            , Function1 secondaryCallback, ComposeState modifier
            , boolean enabled, ComposableBlock leadingIcon, ComposableBlock trailingIcon
            , LayoutAlignment colors, FieldColors typography, BorderThickness thickness
            , TextStyleOverride textStyle, int changed, int changedFlags) {
        mode = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.secondaryCallback = secondaryCallback;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.colors = colors;
        this.typography = typography;
        this.thickness = thickness;
        this.textStyle = textStyle;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        switch(mode) {
            case 0:
                int sheetFlags = androidx.compose.runtime.b_2.B(changed | 1);
                // The casts undo the mode-0 constructor's mapping: leadingIcon holds the
                // SheetStyle, secondaryCallback and modifier the two texts, trailingIcon and
                // colors the two tags, typography and thickness the two click callbacks, and
                // textStyle the ModifierFill. Changing either that constructor or this call
                // without the other gives ClassCastException or swapped arguments.
                ComposeHelpers.showSheetWrapper(title, (String)subtitle, (SheetStyle)leadingIcon
                        , (String)secondaryCallback, (String)modifier, (TaggedWrapper)trailingIcon
                        , (TaggedWrapper)colors, (Function0)typography, (Function0)thickness
                        , (ModifierFill)textStyle, enabled, composer, sheetFlags
                        , changedFlags);
                break;
            default:
                int fieldFlags = androidx.compose.runtime.b_2.B(changed | 1);
                // Fields come back in the mode-1 constructor's parameter order, so each cast
                // matches the type stored there.
                A1_2.e(title, (Function1)subtitle, (Function1)secondaryCallback, (ComposeState)modifier
                        , enabled, (ComposableBlock)leadingIcon, (ComposableBlock)trailingIcon
                        , (LayoutAlignment)colors, (FieldColors)typography, (BorderThickness)thickness
                        , (TextStyleOverride)textStyle, composer, fieldFlags
                        , changedFlags);
        }

        return Unit.INSTANCE;
    }

    /**
     * Mode 0: sheet arguments land in fields named for the field call, and this mapping must stay
     * in step with the casts in case 0 of invoke.
     */
    public DualModeContent(String title, String subtitle, SheetStyle sheetStyle, String firstText
            , String secondText, TaggedWrapper firstTag, TaggedWrapper secondTag
            , Function0<Unit> onFirstClick, Function0<Unit> onSecondClick
            , ModifierFill modifier, boolean enabled, int changed, int changedFlags) {
        this.mode = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.leadingIcon = sheetStyle;
        this.secondaryCallback = firstText;
        this.modifier = secondText;
        this.trailingIcon = firstTag;
        this.colors = secondTag;
        this.typography = onFirstClick;
        this.thickness = onSecondClick;
        this.textStyle = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }
}
