package app.checkout

import androidx.compose.runtime.Composable
import app.security.UiHelpers
import theme.AppTheme

/**
 * The preliminary cart dialog's content in the light app theme: the order actions, each run by
 * MultiLambda 0 against the dialog (edit payment, confirm payment, cancel order).
 */
@Composable
fun PreliminaryCartScreen(fragment: PreliminaryCartDialogFragment) {
    AppTheme(false) { UiHelpers.RenderContinueScreen { MultiLambda(0, fragment).invoke(it) } }
}
