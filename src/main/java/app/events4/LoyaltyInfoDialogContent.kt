package app.events4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResult
import de.fenrorel.lounge.R
import de.fenrorel.lounge.loyalty.ui.loyaltyinfo.LoyaltyInfoDialogViewModel
import loyaltydialog.WelcomeStateUpdate

/**
 * The loyalty info dialog's content: the close button (tracked, then the welcome state), and the
 * state's web view command run on the dialog: the page goes into its web view container, an
 * external link opens in the browser, the welcome state closes the dialog with its opt-in result.
 */
@Composable
internal fun LoyaltyInfoDialogContent(viewModel: LoyaltyInfoDialogViewModel) {
    val fragment = LocalView.current.findFragment<LoyaltyInfoDialogFragment>()
    val action = viewModel.stateFlow.collectAsState().value.action
    LaunchedEffect(action) {
        when (action) {
            is AttachWebView -> fragment.childFragmentManager.beginTransaction()
                .replace(R.id.webview_fragment_container, fragment.dialogHelper.openInWebView(action.url))
                .commit()
            is OpenExternalBrowser -> fragment.dialogHelper.openInBrowser(fragment.requireContext(), action.url)
            is WelcomeStateUpdate -> {
                // CartFragment listens for this result to show the opt-in outcome.
                fragment.setFragmentResult("opt_in_result", bundleOf("is_opt_in_success_key" to action.isOptInSuccess))
                fragment.dismiss()
            }
        }
    }
    Box(Modifier.fillMaxWidth()) {
        IconButton(onClick = viewModel::trackCloseClick, modifier = Modifier.align(Alignment.CenterEnd)) {
            Icon(painterResource(R.drawable.typed_holder_close_icon), contentDescription = stringResource(R.string.close))
        }
    }
}
