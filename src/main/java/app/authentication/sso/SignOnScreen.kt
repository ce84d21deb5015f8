/*
 * Builds the single sign-on screen in Jetpack Compose from a view model's state. SignOnAuthScreen
 * collects the view model's uiState and hands its model, its loading flag and bound handler
 * references to SignOnScaffold. SignOnScaffold layers a cropped background image, an optional back
 * toolbar and the content, which a weighted spacer pushes to the bottom. SignOnContent stacks the
 * header, the login and optional registration buttons, the optional social section, and then
 * either the footer or a spacer, each chosen from the model's screenContent. SignOnScaffold and
 * SignOnContent take only plain values and lambdas, so they can be driven without a view model.
 */
package app.authentication.sso

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import app.ui.compose.ComponentDefaults
import app.ui.compose.SpacingTokens

import borders.rememberOutlinedBorder

import buttons.OutlinedActionButton
import buttons.PrimaryButton
import buttons.SecondaryButton

import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthViewModel
import de.fenrorel.lounge.ui.compose.ToolbarNavigationIcon

import loading.LoadingOverlay

import theme.LocalAppColors
import theme.LocalAppTypography

import toolbar.toolbarColors

/**
 * Shared by both outlined social buttons in SignOnOutlinedButton: the height is fixed at
 * ComponentDefaults.minHeight and the width is left unspecified.
 */
private val unspecifiedSize = DpSize(Dp.Unspecified, Dp(ComponentDefaults.minHeight))

/**
 * The offset lambda returns fullHeight, so the content starts one full own height below its final
 * place and slides up over 500 ms, slowing as it lands.
 */
private val defaultTransition = slideInVertically(
    animationSpec = tween(durationMillis = 500, easing = LinearOutSlowInEasing)
) { fullHeight -> fullHeight }

/**
 * The image has a null contentDescription, so accessibility services read only the text. Both
 * children are centred vertically, and the image's end padding keeps it apart from the label.
 */
@Composable
internal fun SignOnIconLabel(
    painter: Painter,
    text: String,
    softWrap: Boolean = true
) {
    Row {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .padding(end = SpacingTokens.x)
                .align(Alignment.CenterVertically),
        )
        // With TextOverflow.Visible, text that does not fit draws past its bounds instead of being
        // clipped or ellipsized; passing softWrap = false keeps the label on one line.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.CenterVertically),
            overflow = TextOverflow.Visible,
            softWrap = softWrap,
        )
    }
}

/**
 * The prefix and link row appears only when both resource ids are non-null; if either is null,
 * only the help link is drawn. FlowRow moves the link to the next line on narrow widths and keeps
 * both texts centred.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ColumnScope.SignOnFooter(
    prefixResId: Int?,
    linkResId: Int?,
    onLoginOrRegisterScreenToggle: () -> Unit,
    onAboutUsButtonClick: () -> Unit,
) {
    if (prefixResId != null && linkResId != null) {
        FlowRow(
            modifier = Modifier
                .padding(top = SpacingTokens.xxxl)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.s, Alignment.CenterHorizontally),
        ) {
            Text(
                text = stringResource(prefixResId),
            )

            // Only this second text is tappable; tapping it calls onLoginOrRegisterScreenToggle.
            Text(
                text = stringResource(linkResId),
                modifier = Modifier.clickable { onLoginOrRegisterScreenToggle() },
            )
        }
    }
    // clickable comes before padding and height in the chain, so the tap area covers the top
    // padding as well as the minHeight box. align relies on ColumnScope, which is why this
    // function extends it.
    Box(
        modifier = Modifier
            .clickable(role = Role.Button) { onAboutUsButtonClick() }
            .padding(top = SpacingTokens.m)
            .height(Dp(ComponentDefaults.minHeight))
            .align(Alignment.CenterHorizontally)
    ) {
        Text(
            text = stringResource(R.string.authentication_help_link),
            modifier = Modifier.align(Alignment.Center),
            style = LocalAppTypography.current.link.copy(textDecoration = TextDecoration.Underline),
        )
    }
}

/**
 * Emits three children with no container of its own, so they stack inside the caller's Column.
 */
@Suppress("LongMethod")
@Composable
private fun SignOnHeader(
    @StringRes titleResId: Int,
    @StringRes subtitleResId: Int,
) {
    Image(
        painter = painterResource(R.drawable.ic_brand_logo),
        contentDescription = stringResource(R.string.authentication_sign_on_logo_content_description),
        modifier = Modifier.padding(top = SpacingTokens.s),
    )
    // The heading semantics let screen readers jump straight to the title.
    Text(
        text = stringResource(titleResId),
        modifier = Modifier
            .padding(top = SpacingTokens.x)
            .semantics { heading() },
        style = LocalAppTypography.current.title
    )
    Text(
        text = stringResource(subtitleResId),
        modifier = Modifier.padding(top = SpacingTokens.s),
        color = LocalAppColors.current.secondaryText,
        style = LocalAppTypography.current.body,
    )
}

/**
 * The caller's modifier is applied before the scroll, width, background and padding. There is no
 * bottom padding, so the footer's help link or the spacer closes off the bottom edge.
 */
@Suppress("LongParameterList", "LongMethod")
@Composable
fun SignOnContent(
    uiModel: SignOnAuthUiModel,
    hideFooter: Boolean,
    onLoginButtonClick: () -> Unit,
    onRegistrationButtonClick: () -> Unit,
    onFacebookButtonClick: () -> Unit,
    onGoogleButtonClick: () -> Unit,
    onLoginOrRegisterScreenToggle: () -> Unit,
    onAboutUsButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .background(LocalAppColors.current.screenBackground)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
    ) {
        // All resource ids and flags below come from screenContent, except isFacebookEnabled,
        // which sits on uiModel itself.
        val screenContent = uiModel.screenContent
        SignOnHeader(
            titleResId = screenContent.titleResId,
            subtitleResId = screenContent.subtitleResId,
        )
        // Draws the primary login button, plus a registration button only when
        // registrationButtonTextResId is non-null.
        SocialLoginButtons(
            primaryTextResId = screenContent.loginButtonTextResId,
            secondaryTextResId = screenContent.registrationButtonTextResId,
            onFirstClick = onLoginButtonClick,
            onSecondClick = onRegistrationButtonClick,
        )
        if (screenContent.showSocialLogin) {
            // The Google button appears whenever this section does.
            SignOnBottomText(
                uiModel.isFacebookEnabled,
                onFacebookButtonClick,
                onGoogleButtonClick,
            )
        }
        // When the footer is hidden, a spacer of height m stands in for it so the last button does
        // not end flush with the edge.
        if (!hideFooter) {
            SignOnFooter(
                screenContent.footerPrefixResId,
                screenContent.footerLinkResId,
                onLoginOrRegisterScreenToggle,
                onAboutUsButtonClick,
            )
        } else {
            Spacer(Modifier.height(SpacingTokens.m))
        }
    }
}

/**
 * Every handler is a reference bound to this viewModel instance, so taps go straight to its
 * methods without any state of their own here.
 */
@Suppress("LongMethod")
@Composable
fun SignOnAuthScreen(
    viewModel: SignOnAuthViewModel,
    showBackNavigation: Boolean,
    hideFooter: Boolean,
    onBackNavigationClick: () -> Unit,
) {
    // Recomposes on every state emission. The model may be null, and then the content stays
    // hidden until a value arrives.
    val state = viewModel.uiState.collectAsState()
    // model and isLoading are passed separately, so the loading overlay can show while the model
    // is still null.
    SignOnScaffold(
        uiModel = state.value.model,
        isLoading = state.value.isLoading,
        onBackNavigationClick = onBackNavigationClick,
        onLoginButtonClick = viewModel::onLoginButtonClick,
        onRegistrationButtonClick = viewModel::onRegistrationButtonClick,
        onFacebookButtonClick = viewModel::onFacebookLoginButtonClick,
        onGoogleButtonClick = viewModel::onGoogleLoginButtonClick,
        onLoginOrRegisterScreenToggle = viewModel::onLoginOrRegisterScreenToggle,
        onAboutUsButtonClick = viewModel::onAboutUsButtonClick,
        showBackNavigation = showBackNavigation,
        hideFooter = hideFooter,
    )
}

@Suppress("LongParameterList", "ComplexModifierComposedCondition")
@Composable
fun SignOnScaffold(
    uiModel: SignOnAuthUiModel?,
    isLoading: Boolean,
    showBackNavigation: Boolean,
    hideFooter: Boolean,
    onBackNavigationClick: () -> Unit,
    onLoginButtonClick: () -> Unit,
    onRegistrationButtonClick: () -> Unit,
    onFacebookButtonClick: () -> Unit,
    onGoogleButtonClick: () -> Unit,
    onLoginOrRegisterScreenToggle: () -> Unit,
    onAboutUsButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Box children draw in order: background image, then content, then the loading overlay on top.
    Box(
        modifier = modifier,
    ) {
        // ContentScale.Crop fills the whole box, keeping the image's aspect ratio and cutting off
        // the overflow.
        Image(
            painter = painterResource(R.drawable.sign_on_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        Column(Modifier.fillMaxSize()) {
            // Drawn only when showBackNavigation is true; onBackNavigationClick is passed through
            // as onNavigationClick.
            if (showBackNavigation) {
                com.bumptech.glide.c_2.l(
                    showDivider = false,
                    colors = toolbarColors(Color.Transparent, Color.White),
                    onNavigationClick = onBackNavigationClick,
                    navigationIcon = ToolbarNavigationIcon.BACK,
                )
            }
            // Column measures unweighted children first, so the content takes the height it needs
            // (scrolling if it needs more than is available) and this spacer takes the rest,
            // pinning the content to the bottom.
            Spacer(Modifier.weight(1f))
            // The content stays hidden while the model is null. When a model arrives, the enter
            // transition is chosen from its flag: true slides the content up over 500 ms, false
            // makes it appear at once. If the model turns null again, AnimatedVisibility's default
            // exit transition runs.
            AnimatedVisibility(
                visible = uiModel != null,
                enter = if (uiModel != null && uiModel.screenContent.shouldAnimateSocialLoginButtonsEntry) {
                    defaultTransition
                } else {
                    EnterTransition.None
                },
            ) {
                // This check gives a non-null type inside the lambda. It also means that while the
                // exit animation runs with a null model, nothing is drawn.
                if (uiModel != null) {
                    SignOnContent(
                        uiModel,
                        hideFooter,
                        onLoginButtonClick,
                        onRegistrationButtonClick,
                        onFacebookButtonClick,
                        onGoogleButtonClick,
                        onLoginOrRegisterScreenToggle,
                        onAboutUsButtonClick
                    )
                }
            }
        }
        // The overlay is declared last, so it covers the background and content with the overlay
        // colour at 60% alpha.
        if (isLoading) {
            LoadingOverlay(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalAppColors.current.overlayBackground.copy(alpha = 0.6f))
            )
        }
    }
}

/**
 * The first button is always shown. The second appears only when secondaryTextResId is non-null,
 * and otherwise onSecondClick is never wired to anything.
 */
@Suppress("LongMethod")
@Composable
private fun SocialLoginButtons(
    primaryTextResId: Int,
    secondaryTextResId: Int?,
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
) {
    PrimaryButton(
        onClick = onFirstClick,
        modifier = Modifier
            .padding(top = SpacingTokens.m)
            .testTag("sso_zalando_button"),
    ) {
        Text(text = stringResource(primaryTextResId))
    }
    if (secondaryTextResId != null) {
        SecondaryButton(
            onClick = onSecondClick,
            modifier = Modifier.padding(top = SpacingTokens.m),
        ) {
            Text(text = stringResource(secondaryTextResId))
        }
    }
}

/**
 * A centred title is followed by a FlowRow with Google first and Facebook second when
 * isFacebookEnabled is true. If both buttons do not fit side by side, the second wraps to a new
 * row, spaced m below the first.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
@Suppress("LongMethod")
private fun ColumnScope.SignOnBottomText(
    isFacebookEnabled: Boolean,
    onFacebookButtonClick: () -> Unit,
    onGoogleButtonClick: () -> Unit,
) {
    Text(
        text = stringResource(R.string.authentication_social_login_title),
        modifier = Modifier
            .padding(top = SpacingTokens.m)
            .align(Alignment.CenterHorizontally),
        color = LocalAppColors.current.secondaryText,
        style = LocalAppTypography.current.body,
    )
    FlowRow(
        modifier = Modifier
            .padding(top = SpacingTokens.m)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SpacingTokens.x, Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.m),
    ) {
        SignOnOutlinedButton(
            onClick = onGoogleButtonClick,
            modifier = Modifier,
        ) {
            SignOnIconLabel(
                painter = painterResource(R.drawable.ic_google),
                text = stringResource(R.string.authentication_google_button),
            )
        }
        if (isFacebookEnabled) {
            SignOnOutlinedButton(
                onClick = onFacebookButtonClick,
                modifier = Modifier,
            ) {
                SignOnIconLabel(
                    painter = painterResource(R.drawable.ic_facebook),
                    text = stringResource(R.string.authentication_facebook_button),
                )
            }
        }
    }
}

/**
 * Wraps OutlinedActionButton with shared size, border and content colour so every social button
 * looks the same. The border comes from rememberOutlinedBorder on each call.
 */
@Composable
private fun SignOnOutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    OutlinedActionButton(
        onClick = onClick,
        modifier = modifier,
        size = unspecifiedSize,
        border = rememberOutlinedBorder(),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = LocalAppColors.current.buttonContent),
        content = content,
    )
}
