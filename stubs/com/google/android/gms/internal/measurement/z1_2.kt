// Stand-in for an obfuscated helper class that the obfuscation put in another library's package
// (no registry serves it): of its shared routines, B is written, whether the system shows the dark
// theme, in both forms its callers use: the composable B() (handed on to Compose foundation's
// isSystemInDarkTheme) and B(composer) for code that the composer stand-in r_2 runs, which reads
// the ui mode of the context r_2 provides; and E, a back-press callback of a fragment's activity for
// the fragment's view lifecycle (handed on to androidx.activity's addCallback); u, values joined by "," (the
// tracked category ids and path of a catalog's product page).
package com.google.android.gms.internal.measurement

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.m_2
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment

object z1_2 {

    @Composable
    @JvmStatic
    fun B(): Boolean = isSystemInDarkTheme()

    @JvmStatic
    fun B(composer: m_2): Boolean {
        val context = composer.j(R0.U_2.b) as Context
        val nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return nightMode == Configuration.UI_MODE_NIGHT_YES
    }

    @JvmStatic
    fun u(values: List<String>): String = values.joinToString(",")

    @JvmStatic
    fun E(fragment: Fragment, enabled: Boolean, onBack: OnBackPressedCallback.() -> Unit): OnBackPressedCallback =
        fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner, enabled, onBack)
}
