/*
 * Renders the account tab purely from the UiState it is given and sends user choices out through
 * the single onForwardCustomerServiceEvents callback. The tab can be in one of three states: an
 * error text, an optional spinner when there is no user yet, or the user list. In the list, each
 * clickable row routes through that callback, so the caller decides what each action does.
 */
package de.fenrorel.lounge.ui.account

import account.address2.AccountAction
import account.address2.AccountMenuItem
import accountui.UserAccountOverviewUiState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.ClickSourceCallback
import de.fenrorel.lounge.R

/**
 * The account tab: a loading indicator until the first load ends, the error message, or the
 * greeting, the loyalty tier badge, the account menu and the rate-the-app row (OpenRating), whose
 * rows send their action to [onForwardCustomerServiceEvents]. The headline units
 * ([headlineFeature], [webView]) are not drawn.
 */
@Composable
internal fun UserAccountOverviewContent(
    uiState: UserAccountOverviewUiState,
    headlineFeature: Any?,
    onForwardCustomerServiceEvents: (AccountAction) -> Unit,
    webView: @Composable (String) -> Unit,
) {
    val user = uiState.user
    val errorMessage = uiState.errorMessage
    Box(Modifier.fillMaxSize()) {
        // Branch order sets priority. An error hides a loaded user. A present user hides the
        // spinner even while isLoading is still true.
        when {
            errorMessage != null -> Text(errorMessage.message, Modifier.align(Alignment.Center))
            // With no user and isLoading false, nothing at all is drawn inside the box.
            user == null -> if (uiState.isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
            else -> LazyColumn(Modifier.fillMaxSize()) {
                item { Text(user.greetingText, Modifier.padding(16.dp)) }
                // The tier row exists only when loyaltyTier is non-null. Its code must be a
                // drawable resource id, since painterResource loads it directly.
                user.loyaltyTier?.let { tier ->
                    item {
                        Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                            Image(painterResource(tier.code), null)
                            Text(tier.label, Modifier.padding(start = 8.dp))
                        }
                    }
                }
                // Only AccountMenuItem entries of actionsList become rows, in their list order;
                // other entries are dropped.
                val menuItems = user.actionsList.filterIsInstance<AccountMenuItem>()
                items(menuItems.size) { index ->
                    val menuItem = menuItems[index]
                    // A click forwards the item only if it is also an AccountAction. Otherwise the
                    // row is clickable but does nothing.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable { (menuItem as? AccountAction)?.let(onForwardCustomerServiceEvents) }
                            .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The icon is optional; a row without iconResId starts directly with its
                        // title.
                        menuItem.iconResId?.let { Image(painterResource(it), null, Modifier.padding(end = 16.dp)) }
                        Text(stringResource(menuItem.titleResId))
                    }
                }
                // The rate-the-app row is always last and comes from no list entry; the action it
                // forwards is decided by ClickSourceCallback with kind 3.
                item {
                    Text(
                        stringResource(R.string.account_rate_app),
                        Modifier.fillMaxWidth().clickable(onClick = ClickSourceCallback(onForwardCustomerServiceEvents, 3)).padding(16.dp),
                    )
                }
            }
        }
    }
}
