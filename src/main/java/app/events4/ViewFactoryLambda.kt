/*
 * Holds one zero-argument function object whose `invoke` picks one of thirty bodies by `caseId`,
 * using the `target` and `argument` captured at construction. Most bodies resolve a ViewModel
 * provider factory: the value of a `Lazy` argument supplies it when that value implements
 * `HasDefaultViewModelProviderFactory`, and otherwise the fragment held in `target` does. Cases 9
 * to 15 treat `target` as a `Context` and build a new, styled Android view from the field object
 * in `argument` on every call. The remaining cases remove a listener under a lock, check a sheet
 * state, forward a value to a callback or write into a captured `Ref`.
 */
package app.events4

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.compose.material3.SheetValue
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.v0_2

import app.filters2.BrandFilterFragment
import app.filters2.CategoriesFilterFragment
import app.filters2.ColorFilterFragment
import app.filters2.MaterialFilterFragment
import app.filters2.PriceFilterFragment
import app.filters2.SizeFilterFragment
import app.filters2.SortingFilterFragment
import app.itemonboarding.ItemOnboardingFragment
import app.dordalix.MinoNiaFitInfoFragment
import app.sizepicker.SizeSelectionFragment
import compose.sheet.internal.l1_2
import compose.sheet.internal.t0_2
import kj.C_2
import kj.E_2
import myfilter2.MyFilterFragment
import pages.ViewModelPageFragment
import brisavel.BrisaVelFragment
import de.fenrorel.lounge.authentication.ui.confirmpwd.ConfirmPasswordFragment
import de.fenrorel.lounge.authentication.ui.consent.ConsentTrampolineFragment
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthFragment
import de.fenrorel.lounge.miravio.ui.MiraVioFragment
import de.fenrorel.lounge.pdp.ui.PdpFragment

import java.lang.reflect.Field
import java.util.LinkedHashSet

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import w0.y_2

/**
 * `caseId` is fixed at construction and selects the branch; `target` and `argument` are cast to
 * whatever that branch expects. A mismatched pair fails with ClassCastException only when `invoke`
 * runs. Any id outside 0 to 28, negative ones included, falls into the last branch.
 */
class ViewFactoryLambda(
    @JvmField val target: Any?,
    @JvmField val caseId: Int,
    @JvmField val argument: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * The result type depends on the case: a provider factory, a newly created View, the Boolean
     * `true`, or Unit. Callers must cast the result to match the `caseId` they built the object
     * with.
     */
    override fun invoke(): Any? {
        when (caseId) {
            // Reading `value` forces the lazy on first use. If that value implements
            // `HasDefaultViewModelProviderFactory`, its factory is returned. Otherwise the safe
            // cast yields null and the elvis operator falls back to the fragment's own factory.
            // The fragment cast is therefore evaluated only in that fallback, so a wrong `target`
            // type goes unnoticed while the lazy value supplies the factory.
            0 -> {
                // ViewModelHostFragment.defaultViewModelProviderFactory
                return (
                    ((argument as Lazy<v0_2>).value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory
                        ?: (target as ViewModelHostFragment).defaultViewModelProviderFactory
                )
            }
            // Same lazy-first resolution as case 0, with the fragment in `target` used only as the
            // fallback.
            1 -> {
                // MinoNiaFitInfoFragment.defaultViewModelProviderFactory
                return (
                    ((argument as Lazy<v0_2>).value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory
                        ?: (target as MinoNiaFitInfoFragment).defaultViewModelProviderFactory
                )
            }
            2 -> {
                // Launches the sheet job when PartiallyExpanded is accepted
                val sheetState = target as l1_2
                // The function stored at `sheetState.b.d` is called with `PartiallyExpanded`, and
                // its result must be a Boolean or the cast throws. The call on the next line is
                // made only when that result is `true`.
                if ((sheetState.b.d as Function1<SheetValue, Any>).invoke(SheetValue.PartiallyExpanded) as Boolean) {
                    // A fresh `t0_2` wrapping this sheet state is created on each accepted call.
                    // `argument` must be a `C_2`.
                    E_2.z(argument as C_2, null, null, t0_2(sheetState, null), 3)
                }
                // The result is `true` whether or not the predicate accepted, so a caller cannot
                // tell from the return value if anything was started.
                return true
            }
            3 -> {
                // SizeSelectionFragment.defaultViewModelProviderFactory
                return (
                    ((argument as Lazy<v0_2>).value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory
                        ?: (target as SizeSelectionFragment).defaultViewModelProviderFactory
                )
            }
            4 -> {
                // MiraVioFragment.defaultViewModelProviderFactory
                return (
                    ((argument as Lazy<v0_2>).value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory
                        ?: (target as MiraVioFragment).defaultViewModelProviderFactory
                )
            }
            5 -> {
                // ViewModelPageFragment.defaultViewModelProviderFactory
                return (
                    ((argument as Lazy<v0_2>).value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory
                        ?: (target as ViewModelPageFragment).defaultViewModelProviderFactory
                )
            }
            6 -> {
                // PdpFragment.defaultViewModelProviderFactory
                return (
                    ((argument as Lazy<v0_2>).value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory
                        ?: (target as PdpFragment).defaultViewModelProviderFactory
                )
            }
            7 -> {
                // Removes the listener; removing the last one calls n()
                val holder = (target as j3.d_2).a
                // The set in `holder.d` holds at most one entry per listener, so registering the
                // same listener twice leaves a single entry to remove.
                val listener = argument as j3.b_2
                // Holding `holder.c` makes the removal and the emptiness check one step for every
                // thread that locks the same object. Without the lock, another thread could add a
                // listener between them, and `n()` would run while a listener is still present.
                synchronized(holder.c) {
                    // `&&` short-circuits, so `n()` runs only when this call really removed the
                    // listener and left the set empty. Example: with {a, b}, removing a calls
                    // nothing; removing b then calls `n()`; removing b again finds nothing to
                    // remove and does not call it a second time.
                    if ((holder.d as LinkedHashSet<Any?>).remove(listener) && (holder.d as LinkedHashSet<Any?>).isEmpty()) {
                        // `n()` runs while the lock is still held.
                        holder.n()
                    }
                }
                return Unit
            }
            8 -> {
                // ItemOnboardingFragment.defaultViewModelProviderFactory
                return (
                    ((argument as Lazy<v0_2>).value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory
                        ?: (target as ItemOnboardingFragment).defaultViewModelProviderFactory
                )
            }
            9 -> {
                // Text view showing the field value
                val context = target as Context
                val field = argument as r9.c_2
                // The displayed value is read through the presenter chain each time a view is
                // built. The cast on the text assignment below throws if that value is not a
                // String.
                val fieldValue = ((field.fieldPresenter as p9.c_2).a as n9.d_2).a
                return TextView(context).apply {
                    text = fieldValue as String
                    // The theme's title size is scaled by `field.j`. Example: 20 × 1.5 gives 30f.
                    // The setter takes the value in scaled pixels.
                    textSize = (field.theme.fonts.titleSize * field.j).toFloat()
                    typeface = field.theme.typefaceRegular
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width and height fitted to
                    // the text.
                    layoutParams = LinearLayout.LayoutParams(-1, -2)
                    setLinkTextColor(field.colors.accent)
                    setTextColor(field.colors.title)
                    // Text direction follows the device locale, not the first strong character of
                    // the content.
                    textDirection = View.TEXT_DIRECTION_LOCALE
                }
            }
            10 -> {
                // Horizontal container for the options
                val context = target as Context
                val field = argument as r9.e_2
                // The option count is the size of list `j` and is passed as the format argument of
                // the content-description string, so that string is built once, at creation.
                val numberOfChildren = ((field.fieldPresenter as p9.d_2).a as n9.e_2).j.size
                return LinearLayout(context).apply {
                    clipChildren = false
                    clipToPadding = false
                    contentDescription = context.getString(2131952754, numberOfChildren)
                    gravity = Gravity.CENTER
                    id = 2131363278
                    // A focusable container with its own content description is announced by
                    // accessibility services as a single element.
                    isFocusable = true
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    orientation = LinearLayout.HORIZONTAL
                    // The same pixel size pads top and bottom only; left and right padding stay 0.
                    val padding = resources.getDimensionPixelSize(2131166209)
                    setPadding(0, padding, 0, padding)
                    // The listener is registered before the view is attached, so it first runs on
                    // the pre-draw pass before this container's first frame.
                    viewTreeObserver.addOnPreDrawListener(
                        G9.e_2(this, r9.e_2.g(field))
                    )
                }
            }
            11 -> {
                // Scrollable text view
                val context = target as Context
                val field = argument as r9.f_2
                return TextView(context).apply {
                    typeface = field.theme.typefaceRegular
                    // Unlike case 9, the theme's text size is used unscaled.
                    textSize = field.theme.fonts.textSize.toFloat()
                    setLinkTextColor(field.colors.accent)
                    setTextColor(field.colors.text)
                    layoutParams = LinearLayout.LayoutParams(-1, -2)
                    // The movement method lets the text scroll inside the view when the content is
                    // taller than the space it is given.
                    movementMethod = ScrollingMovementMethod()
                    textDirection = View.TEXT_DIRECTION_LOCALE
                }
            }
            12 -> {
                // Dropdown whose hint is the selected option's title or the placeholder
                val field = argument as r9.k
                val fieldPresenter = field.fieldPresenter as p9.g_2
                val context = target as Context
                return D8.n_2(context, fieldPresenter).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // `getDimensionPixelOffset` truncates the dimension to whole pixels, and the
                    // same value is applied on all four sides.
                    val padding = resources.getDimensionPixelOffset(2131166214)
                    setPadding(padding, padding, padding, padding)

                    // The presenter from above is read again, here for the choice state that
                    // decides the hint.
                    val choice = (field.fieldPresenter as p9.g_2).a as n9.g_2
                    // When `l` is set, the hint is field `a` of the first option whose `b` equals
                    // `l`. If no option matches, the result is null, just as when `l` is unset.
                    var hint: String? = choice.l?.let { selected ->
                        choice.j.firstOrNull { (it as o9.j).b == selected }?.let { (it as o9.j).a }
                    }
                    // Fallback order is the matched title, then `m`, then the literal. Example:
                    // with `l` = "x", an option (a="Red", b="x") gives "Red". With `l` = "y" and
                    // no match, `m` is used, or "Select" when `m` is null.
                    if (hint == null) {
                        hint = choice.m ?: "Select"
                    }
                    setHint(hint)

                    // The background is built from the field, its theme and the context; case 15
                    // uses the same call for its input.
                    background = e3.r_2.u(field, field.theme, context)
                    dropDownVerticalOffset = resources.getDimensionPixelOffset(2131166212)
                    typeface = field.theme.typefaceRegular
                    setDropDownBackgroundDrawable(ColorDrawable(field.colors.card))
                    setTextColor(field.colors.text)
                    setHintTextColor(field.colors.hint)
                    // The adapter comes from the field, so the dropdown lists whatever `r9.k.f`
                    // returns for it.
                    setAdapter(r9.k.f(field))
                }
            }
            13 -> {
                // Radio group reporting checked changes to the listener
                val context = target as Context
                val listener = argument as r9.l_2
                return RadioGroup(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // The listener is called with the group and the new checked id on each change.
                    // It is attached while the group is still empty, so it also hears checks made
                    // while the caller adds buttons.
                    setOnCheckedChangeListener(listener)
                }
            }
            14 -> {
                // Inflates the option container layout
                val context = target as Context
                val container = argument as r9.n_2
                // Passing the container with attachToRoot false gives the inflated root layout
                // params of the container's type, but does not add it. The caller must add the
                // returned view itself.
                val view = LayoutInflater.from(context)
                    .inflate(2131558767, container, false)
                return view
            }
            15 -> {
                // Edit text with an accent-coloured cursor
                val context = target as Context
                val field = argument as s9.b_2
                return EditText(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val padding = context.resources.getDimensionPixelSize(2131166226)
                    this.setPadding(padding, padding, padding, padding)
                    setHintTextColor(field.colors.hint)
                    setTextColor(field.colors.text)

                    // `textCursorDrawable` has a public setter only from API 29 (Q), so older
                    // versions take the reflection branch.
                    val sdkInt = Build.VERSION.SDK_INT
                    val accentColor = field.colors.accent
                    if (sdkInt >= Build.VERSION_CODES.Q) {
                        val gradientDrawable = GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            // The cursor width is 2 dp converted to pixels and truncated by
                            // `toInt`. Example: density 2.0 gives 4 px, and density 2.625 gives
                            // 5.25, stored as 5. The height argument is 0.
                            setSize(
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    2f,
                                    context.resources.displayMetrics
                                ).toInt(),
                                0
                            )
                            setColor(accentColor)
                        }
                        textCursorDrawable = gradientDrawable
                    } else {
                        // Older platforms only allow tinting the cursor through reflection
                        try {
                            // The platform's resource id for the cursor is read from a private
                            // TextView field, and the editor object that draws the cursor is
                            // fetched from another.
                            val cursorDrawableResField: Field = TextView::class.java.getDeclaredField("mCursorDrawableRes")
                            cursorDrawableResField.isAccessible = true
                            val drawableResId = cursorDrawableResField.getInt(this)
                            val editorField: Field = TextView::class.java.getDeclaredField("mEditor")
                            editorField.isAccessible = true
                            val editor = editorField.get(this)
                            val drawable = this.context.getDrawable(drawableResId)
                            // SRC_IN keeps the drawable's shape and replaces its colour with the
                            // accent colour. The safe call skips tinting when no drawable was
                            // returned.
                            drawable?.setColorFilter(accentColor, PorterDuff.Mode.SRC_IN)
                            val cursorDrawableField = editor.javaClass.getDeclaredField("mCursorDrawable")
                            cursorDrawableField.isAccessible = true
                            // The same tinted drawable is stored in both slots of the editor's
                            // cursor array.
                            cursorDrawableField.set(editor, arrayOf(drawable, drawable))
                        } catch (e: Exception) {
                            // Any failure in the reflection steps, such as a missing field on some
                            // platform build, is only logged. The cursor keeps its default look,
                            // and the styling below is still applied.
                            B8.c_2.a.logInfo("Reflection error while tinting a text cursor")
                        }
                    }

                    // The background, gravity, text size and typeface are set after the cursor
                    // step on both API paths.
                    background = e3.r_2.u(field, field.theme, context)
                    gravity = Gravity.CENTER_VERTICAL
                    textSize = field.theme.fonts.textSize.toFloat()
                    typeface = field.theme.typefaceRegular
                }
            }
            16 -> {
                // ConfirmPasswordFragment.defaultViewModelProviderFactory
                return (
                    ((argument as Lazy<v0_2>).value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory
                        ?: (target as ConfirmPasswordFragment).defaultViewModelProviderFactory
                )
            }
            17 -> {
                // Passes the argument to the target's q callback
                (target as v0.b_2).q.invoke(argument as v0.c_2)
                return Unit
            }
            18 -> {
                // ConsentTrampolineFragment.defaultViewModelProviderFactory
                return (
                    ((argument as Lazy<v0_2>).value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory
                        ?: (target as ConsentTrampolineFragment).defaultViewModelProviderFactory
                )
            }
            19 -> {
                // BrandFilterFragment.defaultViewModelProviderFactory
                return (
                    ((argument as Lazy<v0_2>).value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory
                        ?: (target as BrandFilterFragment).defaultViewModelProviderFactory
                )
            }
            20 -> {
                // CategoriesFilterFragment.defaultViewModelProviderFactory
                return (
                    ((argument as Lazy<v0_2>).value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory
                        ?: (target as CategoriesFilterFragment).defaultViewModelProviderFactory
                )
            }
            21 -> {
                // ColorFilterFragment.defaultViewModelProviderFactory
                return (
                    ((argument as Lazy<v0_2>).value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory
                        ?: (target as ColorFilterFragment).defaultViewModelProviderFactory
                )
            }
            22 -> {
                // MaterialFilterFragment.defaultViewModelProviderFactory
                return (
                    ((argument as Lazy<v0_2>).value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory
                        ?: (target as MaterialFilterFragment).defaultViewModelProviderFactory
                )
            }
            23 -> {
                // PriceFilterFragment.defaultViewModelProviderFactory
                return (
                    ((argument as Lazy<v0_2>).value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory
                        ?: (target as PriceFilterFragment).defaultViewModelProviderFactory
                )
            }
            24 -> {
                // SizeFilterFragment.defaultViewModelProviderFactory
                return (
                    ((argument as Lazy<v0_2>).value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory
                        ?: (target as SizeFilterFragment).defaultViewModelProviderFactory
                )
            }
            25 -> {
                // SortingFilterFragment.defaultViewModelProviderFactory
                return (
                    ((argument as Lazy<v0_2>).value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory
                        ?: (target as SortingFilterFragment).defaultViewModelProviderFactory
                )
            }
            26 -> {
                // MyFilterFragment.defaultViewModelProviderFactory
                return (
                    ((argument as Lazy<v0_2>).value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory
                        ?: (target as MyFilterFragment).defaultViewModelProviderFactory
                )
            }
            27 -> {
                // BrisaVelFragment.defaultViewModelProviderFactory
                return (
                    ((argument as Lazy<v0_2>).value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory
                        ?: (target as BrisaVelFragment).defaultViewModelProviderFactory
                )
            }
            28 -> {
                // Stores the result of O0() in the captured reference
                val value = (argument as y_2).O0()
                (target as Ref.ObjectRef<Any?>).element = value
                // Because the `Ref.ObjectRef` is shared with the code that created it, that code
                // sees the new `element` once `invoke` returns.
                return Unit
            }
            else -> {
                // SignOnAuthFragment.defaultViewModelProviderFactory
                return (
                    ((argument as Lazy<v0_2>).value as? HasDefaultViewModelProviderFactory)
                        ?.defaultViewModelProviderFactory
                        ?: (target as SignOnAuthFragment).defaultViewModelProviderFactory
                )
            }
        }
    }
}
