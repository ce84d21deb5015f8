/*
 * Pairs attach and detach work on a view by an integer type, casting the stored target to the
 * class that type expects. Most types register something on attach and remove it on detach. Types
 * 2, 5 and 6 do nothing on attach, and types 2, 3, 5 and 6 remove this listener from the view, so
 * after that call it no longer fires. Any type outside 0 to 6 toggles component callbacks on the
 * application context.
 */
package app.listeners

import android.accessibilityservice.AccessibilityServiceInfo
import android.view.View
import checkout.rating.RatingBannerHolder
import app.ui.view.ComponentCallbacksRegistrar
import com.google.firebase.perf.util.a_2

class AttachStateListener: View.OnAttachStateChangeListener {
    val type: Int
    val target: Any

    constructor(type: Int, target: Any) {
        this.type = type
        this.target = target
    }

    override fun onViewDetachedFromWindow(view: View) {
        // Type 0 is handled after this block, at the end of the method.
        if (type != 0) {
            if (type == 1) {
                // Detach undoes what type 1 attach set up: it takes the runnable off the handler
                // and removes both listeners that attach added to the same manager.
                val delegate = target as R0.G_2
                val handler = delegate.l
                val updateRunnable = delegate.N
                handler.removeCallbacks(updateRunnable)
                val manager = delegate.g
                val stateListener = delegate.i
                manager.removeAccessibilityStateChangeListener(stateListener)
                val touchListener = delegate.j_2
                manager.removeTouchExplorationStateChangeListener(touchListener)
                return
            }
            if (type == 2) {
                view.removeOnAttachStateChangeListener(this)
                (target as kj.C0_2).g(null)
                return
            }
            if (type == 3) {
                view.removeOnAttachStateChangeListener(this)
                return
            }
            if (type == 4) {
                (target as RatingBannerHolder).presenter.onDetached()
                return
            }
            if (type == 5) {
                val popup = target as n.f_2
                val observer = popup.x
                if (observer != null) {
                    // A ViewTreeObserver that is no longer alive throws when used, so the view's
                    // current observer replaces it before the layout listener is removed.
                    if (!observer.isAlive) {
                        popup.x = view.viewTreeObserver
                    }
                    popup.x.removeGlobalOnLayoutListener(popup.i)
                }
                view.removeOnAttachStateChangeListener(this)
                return
            }
            if (type == 6) {
                val popup = target as n.C_2
                val observer = popup.o
                if (observer != null) {
                    if (!observer.isAlive) {
                        // This is the same refresh as type 5, applied to this target's own
                        // observer field.
                        popup.o = view.viewTreeObserver
                    }
                    popup.o.removeGlobalOnLayoutListener(popup.i)
                }
                view.removeOnAttachStateChangeListener(this)
                return
            }

            val context = view.context
            val registrar = target as ComponentCallbacksRegistrar

            // The registered flag stops unregister from running twice, or without an earlier
            // register.
            if (!registrar.registered) return
            context.applicationContext.unregisterComponentCallbacks(registrar.callbacks)

            registrar.registered = false
            return
        }

        val layout = target as A6.t_2
        val callback = layout.u ?: return
        val manager = layout.t ?: return
        // Detach needs both the callback and the manager, and a new listener object is built
        // around the callback for the removal call.
        val listener = R1.b_2(callback)

        manager.removeTouchExplorationStateChangeListener(listener)
    }

    override fun onViewAttachedToWindow(view: View) {
        if (type != 0) {
            if (type == 1) {
                val delegate = target as R0.G_2
                val manager = delegate.g
                val enabledServices = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
                delegate.k_2 = enabledServices
                manager.addAccessibilityStateChangeListener(delegate.i)
                manager.addTouchExplorationStateChangeListener(delegate.j_2)
                return
            }
            if (type != 2) {
                if (type != 3) {
                    if (type != 4) {
                        // Types 5 and 6 only clean up on detach.
                        if (type == 5 || type == 6) {
                            return
                        }

                        val context = view.context
                        val registrar: ComponentCallbacksRegistrar = target as ComponentCallbacksRegistrar

                        // Registration goes through the application context, and the flag prevents
                        // a second register while one is active.
                        if (registrar.registered) return
                        val value = registrar.callbacks
                        context.applicationContext.registerComponentCallbacks(value)

                        registrar.registered = true
                        return
                    }
                    val holder = target as RatingBannerHolder
                    holder.presenter.onAttached(holder)
                    return
                }
                val listener: a_2 = target as a_2
                view.viewTreeObserver.addOnDrawListener(listener)
                // One draw listener is enough, and removing this listener stops later attaches
                // from adding another.
                view.removeOnAttachStateChangeListener(this)
                return
            }
            // Type 2 has no attach work.
            return
        }

        val layout = target as A6.t_2
        if (layout.u == null) return
        val manager = layout.t ?: return
        // The listener is added only while the layout itself is attached, in addition to the view
        // that raised the event.
        if (layout.isAttachedToWindow) {
            val listener = R1.b_2(layout.u)
            manager.addTouchExplorationStateChangeListener(listener)
        }
    }
}
