package app.cart.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.fenrorel.lounge.R

/** The add-to-cart button of an article card: the bag icon; disabled, it takes no tap. */
@Composable
fun AddToCartButton(onClick: () -> Unit, enabled: Boolean, modifier: Modifier) {
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Icon(painterResource(R.drawable.ic_cart_tab), contentDescription = stringResource(R.string.pdp_action_add_to_cart))
    }
}
