/*
 * Defers loading the field's normal and error background drawables until each is first read.
 */
package app.lux.textfield

import android.graphics.drawable.Drawable

internal fun TextFieldLayout.lazyNormalBackground(): Lazy<Drawable?> = lazy { context.getDrawable(2131231473) }

internal fun TextFieldLayout.lazyErrorBackground(): Lazy<Drawable?> = lazy { context.getDrawable(2131231460) }
