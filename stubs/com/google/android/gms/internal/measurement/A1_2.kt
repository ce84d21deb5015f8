// Stand-in for an obfuscated helper class (no registry serves it): shared routines that the
// obfuscation moved out of its callers (the home shell's tab navigator, the product page's media
// pager): making a fragment the visible one or not; registering a back-press callback; the
// connectivity-failure test of the HTTP error handling and tracing; and the UI kit's single-line
// search text field (the search bar's). Also the item onboarding sheet's size step, its size groups
// and its items (d, i, f), which record clickable texts in the composer stand-in r_2.
package com.google.android.gms.internal.measurement

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.compose.BorderThickness
import app.ui.compose.SpacingTokens
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m_2
import androidx.compose.runtime.r_2
import app.itemonboarding.ItemListComposable
import app.pdp.experiments.OnboardingItem
import app.pdp.experiments.OnboardingSizesGroup
import compose.sheet.internal.V1_2
import java.lang.reflect.Proxy
import kotlinx.collections.immutable.ImmutableList

object A1_2 {

    /**
     * A visible fragment may resume; one that is not is held at STARTED, so that it pauses while
     * another one is shown.
     */
    @JvmStatic
    fun x(fragmentManager: FragmentManager, fragment: Fragment, visible: Boolean) {
        fragmentManager.beginTransaction()
            .setMaxLifecycle(fragment, if (visible) Lifecycle.State.RESUMED else Lifecycle.State.STARTED)
            .commit()
    }

    /** Adds an enabled callback that runs onBackPressed while owner is at least STARTED. */
    @JvmStatic
    fun k(
        dispatcher: OnBackPressedDispatcher,
        owner: LifecycleOwner,
        onBackPressed: (OnBackPressedCallback) -> Unit,
    ): OnBackPressedCallback = dispatcher.addCallback(owner, true, onBackPressed)

    /**
     * Whether error is a connectivity failure: an unknown host, a timeout, an interrupted or failed
     * socket (the same test as NetworkErrorMapperInterceptor's).
     */
    @JvmStatic
    fun r(error: Throwable?): Boolean =
        error is java.net.UnknownHostException ||
            error is java.net.SocketTimeoutException ||
            error is java.io.InterruptedIOException ||
            error is java.net.SocketException

    /**
     * The kit's single-line search field: an outlined box in the given shape, colours and border
     * widths (focused, unfocused); the keyboard's search action hands the text to onSearch.
     */
    @Composable
    @JvmStatic
    fun e(
        value: String,
        onValueChange: (String) -> Unit,
        onSearch: (String) -> Unit,
        modifier: Modifier,
        enabled: Boolean = true,
        leadingIcon: (@Composable () -> Unit)? = null,
        trailingIcon: (@Composable () -> Unit)? = null,
        shape: Shape = OutlinedTextFieldDefaults.shape,
        colors: TextFieldColors = OutlinedTextFieldDefaults.colors(),
        border: BorderThickness = BorderThickness(2f, 1f),
        textStyle: TextStyle = LocalTextStyle.current,
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            textStyle = textStyle,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch(value) }),
            singleLine = true,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(colors.cursorColor),
            decorationBox = { innerTextField ->
                OutlinedTextFieldDefaults.DecorationBox(
                    value = value,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    colors = colors,
                    container = {
                        OutlinedTextFieldDefaults.Container(
                            enabled, false, interactionSource, Modifier, colors, shape,
                            border.focusedThickness.dp, border.unfocusedThickness.dp,
                        )
                    },
                )
            },
        )
    }
    /** The scope of a lazy list's item; nothing is laid out. */
    private val lazyItem = object : K.j {}

    /** The scope of a flow row: its modifiers stay as they are given, as nothing is laid out. */
    @OptIn(ExperimentalLayoutApi::class)
    private val flowRow = Proxy.newProxyInstance(FlowRowScope::class.java.classLoader, arrayOf(FlowRowScope::class.java)) { _, _, args ->
        args?.firstOrNull()
    } as FlowRowScope

    /**
     * The item onboarding's size step: the brand chosen (a tap on it edits the brand) above a lazy list of the
     * onboarding's size groups (ItemListComposable kind 0 each), whose sizes a tap picks.
     */
    @JvmStatic
    fun d(sizes: ImmutableList<*>, brand: OnboardingItem, onSizeClick: (Any?) -> Unit, onBrandClick: (Any?) -> Unit, composer: m_2, changed: Int) {
        f(brand, onBrandClick, composer, 0)
        val impl = composer as r_2
        impl.open("LazyColumn")
        try {
            for (group in sizes) ItemListComposable(group as OnboardingSizesGroup, onSizeClick, 0)(lazyItem, composer, 0)
        } finally {
            impl.close()
        }
    }

    /** A size group: a flow row of its sizes (ItemListComposable's other kind). */
    @JvmStatic
    fun i(group: OnboardingSizesGroup, onItemClick: (OnboardingItem) -> Unit, composer: Composer, changed: Int) {
        val impl = composer as r_2
        impl.open("FlowRow")
        try {
            ItemListComposable(group, onItemClick, 1)(flowRow, composer, 0)
        } finally {
            impl.close()
        }
    }

    /** An item of the onboarding (a brand or a size): its text with room around it for a finger, which a tap picks. */
    @JvmStatic
    fun f(item: Any?, onItemClick: (OnboardingItem) -> Unit, composer: Composer, changed: Int) {
        val choice = item as OnboardingItem
        val modifier = androidx.compose.foundation.a_2.d(Modifier, true, null, null, { onItemClick(choice) }, 0).padding(SpacingTokens.m)
        V1_2.text(composer as m_2, choice.display, modifier, 0L, null, Int.MAX_VALUE)
    }
}
