/*
 * Produces a value chosen by kind for a ContentHost. Kinds 0 and 1 each hand a DeferredAction to
 * the host's readObserver under a named scope, then read back what the action stored in a shared
 * reference. Kind 0 returns a MenuModel and kind 1 a PositionerResult. Any other kind maps offset
 * zero and places it with the factory's positioner.
 */
package app.ui.content2

import app.animation.DeferredAction
import app.collections.Dispatcher
import app.graphics.PositionerResult
import app.layout.FitInfoMapper
import app.menu.MenuModel
import app.widget.Dispatchable
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class ProviderThunk(
    val source: ContentHost,
    val factory: Dispatchable,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val scope = source.dataScope
                val builder = Dispatcher(29, factory)
                // The observed block stores what it builds in this reference.
                val result = Ref.ObjectRef<Any?>()
                val action = DeferredAction(result, 26, builder)
                source.readObserver.observe("dataBuilder", scope, action)
                // If the observed action stored nothing, this throws the same exception an unset
                // lateinit property would.
                val value = result.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
                value as MenuModel
            }
            1 -> {
                val scope = source.positionScope
                // A kind-2 thunk over the same source and factory is the work given to the
                // DeferredAction, so the else branch supplies the positioning value.
                val positioner = ProviderThunk(source, factory, 2)
                val result = Ref.ObjectRef<Any?>()
                val action = DeferredAction(result, 26, positioner)
                source.readObserver.observe("positioner", scope, action)
                val value = result.element
                    ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
                value as PositionerResult
            }
            else -> {
                val mapper = source.mapperProvider.invoke() as FitInfoMapper
                factory.positionerFor(mapper).place(mapper.mapOffset(0L))
            }
        }
    }
}
