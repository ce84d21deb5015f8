/*
 * Builds a dialog whose window background is a shaped drawable held inside inset margins. The
 * constructor reads four insets and a color from styled attributes, falling back to resources, and
 * mirrors the horizontal insets for right-to-left layouts. On API 28 and above it rounds every
 * corner with the theme's dialog corner radius. n() then applies the drawable and insets to the
 * created window.
 */
package ui.dialog;

import A4.q_2;

import Q1.G_2;
import Q1.P_2;

import app.security.UiHelpers;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import com.google.android.material.internal.o_2;

import i.e_2;

import java.util.WeakHashMap;

import app.feedback3.h_2;

public final class ModalBottomSheetDialog extends q_2 {
    public final h_2 background;
    public final Rect insets;

    public ModalBottomSheetDialog(Context context) {
        super(themedContext(context), 2132017660);
        // All later lookups use this dialog context, so attributes come from the theme chosen in
        // themedContext.
        Context dialogContext = ((i.b_2) this.c).a;
        Resources.Theme theme = dialogContext.getTheme();
        int[] attrs = Y5.a_2.q;
        o_2.a(dialogContext, null, 2130968620, 2132017795);
        o_2.b(dialogContext, null, attrs, 2130968620, 2132017795, new int[0]);
        TypedArray obtainStyledAttributes = dialogContext.obtainStyledAttributes(null, attrs, 2130968620, 2132017795);
        // Indices 2, 3, 1 and 0 are read as left, top, right and bottom. Each falls back to its
        // dimension resource when the style leaves it unset.
        int left = obtainStyledAttributes.getDimensionPixelSize(2, dialogContext.getResources().getDimensionPixelSize(2131165897));
        int top = obtainStyledAttributes.getDimensionPixelSize(3, dialogContext.getResources().getDimensionPixelSize(2131165898));
        int right = obtainStyledAttributes.getDimensionPixelSize(1, dialogContext.getResources().getDimensionPixelSize(2131165896));
        int bottom = obtainStyledAttributes.getDimensionPixelSize(0, dialogContext.getResources().getDimensionPixelSize(2131165895));
        obtainStyledAttributes.recycle();
        // right-to-left layouts swap the horizontal insets
        if (dialogContext.getResources().getConfiguration().getLayoutDirection() == 1) {
            // A left of 16 and a right of 24 become a left of 24 and a right of 16.
            int start = right;
            right = left;
            left = start;
        }
        this.insets = new Rect(left, top, right, bottom);
        int defaultColor = UiHelpers.resolveColorFromAttr(2130968874, dialogContext, ModalBottomSheetDialog.class.getCanonicalName());
        TypedArray colorAttributes = dialogContext.obtainStyledAttributes(null, attrs, 2130968620, 2132017795);
        // The theme color resolved above is only the fallback, and index 4 of the same style wins
        // when present.
        int color = colorAttributes.getColor(4, defaultColor);
        colorAttributes.recycle();
        h_2 drawable = new h_2(dialogContext, null, 2130968620, 2132017795);
        drawable.i(dialogContext);
        drawable.k(ColorStateList.valueOf(color));
        // Below API 28, or when the radius is not a non-negative dimension, the drawable's shape
        // is left untouched here.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dimension = typedValue.getDimension(((i.b_2) this.c).a.getResources().getDisplayMetrics());
            // type 5 is TypedValue.TYPE_DIMENSION
            if (typedValue.type == 5 && dimension >= 0.0f) {
                // All four corner slots, e through h, receive the same radius value.
                v6.l_2 builder = drawable.a.a.e();
                builder.e = new v6.a_2(dimension);
                builder.f = new v6.a_2(dimension);
                builder.g = new v6.a_2(dimension);
                builder.h = new v6.a_2(dimension);
                drawable.setShapeAppearanceModel(builder.a());
            }
        }
        this.background = drawable;
    }

    private static Context themedContext(Context context) {
        // A null lookup counts as 0. Only a nonzero theme adds a further wrapper around the styled
        // context.
        TypedValue value = io.reactivex.exceptions.a_2.B(context, 2130969416);
        int i = value == null ? 0 : value.data;
        Context wrapped = C6.a_2.a(context, null, 2130968620, 2132017795);
        return i != 0 ? new m.b_2(wrapped, i) : wrapped;
    }

    @Override
    public final e_2 n() {
        e_2 dialog = super.n();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        h_2 drawable = this.background;
        if (drawable != null) {
            WeakHashMap weakHashMap = P_2.a;
            drawable.j(G_2.e(decorView));
        }
        // The background is drawn inside the stored margins, the same insets that are handed to
        // the touch listener below.
        window.setBackgroundDrawable(new InsetDrawable(drawable, this.insets.left, this.insets.top, this.insets.right, this.insets.bottom));
        decorView.setOnTouchListener(new InsetTouchListener(dialog, this.insets));
        return dialog;
    }
}
