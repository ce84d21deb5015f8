package contexts

import android.content.Context
import component.ComponentProvider
import dagger.hilt.android.flags.FragmentGetContextFix

/**
 * Whether the Hilt fragments' getContext fix is disabled, read once per attach from the context:
 * the application's graph may bind the flag through Hilt's entry point; unbound, the fix stays on.
 * The fragments ask under the other names below.
 */
object ContextUtils {

    @JvmStatic
    fun isGetContextFixDisabled(context: Context?): Boolean {
        val component = (context?.applicationContext as? ComponentProvider)?.createComponent()
        val flags = (component as? FragmentGetContextFix.FragmentGetContextFixEntryPoint)
            ?.disableFragmentGetContextFix ?: return false
        check(flags.size <= 1) { "Cannot bind the flag @DisableFragmentGetContextFix more than once." }
        return flags.firstOrNull() ?: false
    }

    @JvmStatic fun isHiltContext(context: Context): Boolean = isGetContextFixDisabled(context)
    @JvmStatic fun isValidContext(context: Context): Boolean = isGetContextFixDisabled(context)
    @JvmStatic fun needsContextFix(context: Context): Boolean = isGetContextFixDisabled(context)
    @JvmStatic fun isInjectedContext(context: Context): Boolean = isGetContextFixDisabled(context)
    @JvmStatic fun isContextRetained(context: Context): Boolean = isGetContextFixDisabled(context)
    @JvmStatic fun isContextReady(context: Context): Boolean = isGetContextFixDisabled(context)
    @JvmStatic fun isHiltDisabled(context: Context): Boolean = isGetContextFixDisabled(context)
    @JvmStatic fun isContextRestricted(context: Context): Boolean = isGetContextFixDisabled(context)
    @JvmStatic fun isContextFixDisabled(context: Context): Boolean = isGetContextFixDisabled(context)
    @JvmStatic fun isContextWrapper(context: Context): Boolean = isGetContextFixDisabled(context)
    @JvmStatic fun isComponentReady(context: Context): Boolean = isGetContextFixDisabled(context)
    @JvmStatic fun shouldDisableGetContext(context: Context): Boolean = isGetContextFixDisabled(context)
}
