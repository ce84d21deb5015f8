/*
 * A composable content lambda on an m0_2 receiver that shows a Button labelled with the
 * add-to-wishlist floating button string.
 */
package pdp.listeners

import androidx.compose.foundation.layout.m0_2
import androidx.compose.runtime.Composable
import app.ui2.stringRes
import compose.sheet.internal.Button
import de.fenrorel.lounge.R

internal val PrimaryDarkButtonContent: @Composable m0_2.() -> Unit = {
    Button(text = stringRes(resId = R.string.pdp_add_to_wishlist_floating_button))
}
