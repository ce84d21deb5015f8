/*
 * Composable body that builds a text field from stored styling and callbacks. It derives a wrapped
 * modifier, a cursor brush from the typography cursor colour, fixed keyboard options and a
 * remembered keyboard action built from onClick and the current title, then calls
 * TextFields.basicTextField. The decoration is a composable lambda built from TextFieldDecorator
 * over the same title, flags, shape, slots and styling. title serves both as the field's text and
 * as the value bound into the keyboard action.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.o0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

import app.auth.sso.KeyboardActionsSpec;
import app.auth.sso.KeyboardOptionsSpec;
import app.auth.sso.TextFields;
import app.functions.TextStyleOverride;

import app.ui.lambdas.SwitchLambda;

import compose.sheet.internal.FieldColors;

import graphics.BrushPaint;
import graphics.LayoutAlignment;

import interaction.PrefetchAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableBlock;
import lambdas.ComposableLambdaFactory;

import app.rx.ComposeState;

public final class LabeledTextFieldContent implements Function2<Composer, Integer, Unit> {
    public final ComposeState modifier;
    public final FieldColors typography;
    public final Function1<? super String, Unit> onClick;
    public final String title;
    public final Function1<? super String, Unit> onTextChange;
    public final boolean enabled;
    public final TextStyleOverride textStyle;
    public final PrefetchAction shape;
    public final ComposableBlock leadingIcon;
    public final ComposableBlock trailingIcon;
    public final ComposableBlock placeholder;
    public final LayoutAlignment colors;
    public final BorderThickness thickness;

    public LabeledTextFieldContent(ComposeState modifier, FieldColors typography, Function1<? super String, Unit> onClick
            , String title, Function1<? super String, Unit> onTextChange, boolean enabled
            , TextStyleOverride textStyle, PrefetchAction shape, ComposableBlock leadingIcon
            , ComposableBlock trailingIcon, ComposableBlock placeholder
            , LayoutAlignment colors, BorderThickness thickness)
    {
        this.modifier = modifier;
        this.typography = typography;
        this.onClick = onClick;
        this.title = title;
        this.onTextChange = onTextChange;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.shape = shape;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.placeholder = placeholder;
        this.colors = colors;
        this.thickness = thickness;
    }

    @Override
    public final Unit invoke(Composer composer, Integer force) {
        r_2 composerImpl;
        // As in BorderedBoxContent, the else branch runs unless the low two bits of force equal 2
        // and the composer's z check passes, in which case only Q is called.
        if ((force.intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
            composerImpl.Q();
        } else {
            // The incoming modifier is wrapped by o0_2.b with 0.0F and 2, then by o0_2.d with 48,
            // before it reaches the text field.
            ComposeState fieldModifier = o0_2.d(o0_2.b(this.modifier, 0.0F, 2), 48);
            long cursorColorValue = typography.cursorColor;
            BrushPaint cursorColor = new BrushPaint(cursorColorValue);
            // Keyboard options, the cursor brush and the keyboard actions wrapper are rebuilt on
            // each pass; only the action lambda goes through the remember logic below.
            KeyboardOptionsSpec keyboardOptions = new KeyboardOptionsSpec(3, 119);
            r_2 impl = (r_2) composer;
            // The calls on impl from V through p(false) bracket the remember logic and are made in
            // this order on every pass that reaches this branch.
            impl.V(-1633490746);
            Function1<? super String, Unit> onClick = this.onClick;
            boolean clickChanged = impl.f(onClick);
            String title = this.title;
            // Using | rather than || makes f run for both onClick and title on every pass,
            // whatever the first result is.
            boolean invalid = clickChanged | impl.f(title);
            Object remembered = impl.K();
            // A new SwitchLambda is built and stored through f0 when either f result is true or K
            // returns l_2.a; otherwise the object from K is reused, so the action keeps its
            // identity across passes.
            if (invalid || remembered == l_2.a) {
                remembered = new SwitchLambda(onClick, title, 14);
                impl.f0(remembered);
            }
            Function1 onAction = (Function1) remembered;
            impl.p(false);
            KeyboardActionsSpec keyboardActions = new KeyboardActionsSpec(onAction, 47);
            // The decoration receives the same title, enabled flag, shape, icons, placeholder,
            // typography, colours and thickness as this object, under a fixed key, so it is built
            // from the current field values.
            ComposableBlock decoration = ComposableLambdaFactory.remember(514450594
                    , new TextFieldDecorator(title, this.enabled, this.shape, this.leadingIcon, this.trailingIcon
                    , this.placeholder, this.typography, this.colors, this.thickness), impl);
            // title is passed as the field's text, and shape is passed again after the four
            // literal arguments; the trailing integers are fixed values passed as given.
            TextFields.basicTextField(title, this.onTextChange, fieldModifier, this.enabled, this.textStyle, keyboardOptions, keyboardActions
                    , true, 0, 0, null, null, this.shape, cursorColor, decoration, impl, 102236160, 196608
                    , 7696);
        }
        return Unit.INSTANCE;
    }
}
