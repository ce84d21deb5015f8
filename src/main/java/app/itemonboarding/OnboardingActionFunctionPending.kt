package app.itemonboarding

import androidx.compose.ui.focus.FocusStateImpl
import androidx.lifecycle.viewModelScope
import app.account3.SocialSignInState
import app.authentication.sso.CloseScreenAction
import app.authentication.sso.NavigateToAboutUsAction
import app.authentication.sso.NavigateToFacebookSignInAction
import app.authentication.sso.NavigateToGoogleSignIn
import app.authentication.sso.OpenRegistrationScreenAction
import app.authentication.sso.SignOnLoginUiType
import app.authentication.sso.SignOnRegisterUiType
import app.authentication.sso.Variant
import app.checks.Preconditions
import app.customer.sync.AuthEvent
import app.customer.sync.ScreenViewEvent
import app.focus.FocusEventNode
import app.focus.FocusInvalidator
import app.layout.node.LayoutNode
import app.layout.node.LayoutNodes
import app.layout.node.TailModifierNode
import app.modifier.ModifierNode
import app.session.SessionFlags
import app.tracking.GaTracker
import de.fenrorel.lounge.R
import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthViewModel
import de.fenrorel.lounge.filters.ui.BrandFilterViewModel
import de.fenrorel.lounge.filters.ui.CategoriesFilterViewModel
import de.fenrorel.lounge.sso.AuthenticateType
import de.fenrorel.lounge.sso.SsoPremise
import de.fenrorel.lounge.tracking.ga.AuthMethod
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import kotlinx.coroutines.flow.update

// Cases of OnboardingActionFunction whose caseId nothing in the sources constructs (the
// onboarding sheet builds cases 0 to 3). Their text is unchanged; they return to its invoke
// once a caller builds their caseId.
private fun OnboardingActionFunction.pendingInvoke() {
        when (caseId) {
            4 -> {
                (receiver as BrandFilterViewModel).loadOrRefreshBrandFilter()
            }
            5 -> {
                (receiver as CategoriesFilterViewModel).uiState.update { it.copy(errorMessage = null) }
            }
            6 -> {
                (receiver as FocusInvalidator).let { invalidator ->
                    val owner = invalidator.owner
                    val activeTarget = owner.activeTarget
                    val targetNodes = invalidator.targetNodes
                    val eventNodes = invalidator.eventNodes
                    // With no active target, every pending event node is told it is Inactive.
                    if (activeTarget == null) {
                        // Every pending event node becomes inactive; slots are scanned eight per metadata word
                        val elements = eventNodes.elements
                        val metadata = eventNodes.metadata
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                // A word is scanned only if this mask test finds a slot byte below
                                // 128; those bytes mark filled slots.
                                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                    // Every word but the last scans 8 slots; the last scans 7. For
                                    // example, i = lastIndex gives 8 - 1 = 7.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        if ((slot and 0xffL) < 128L) {
                                            (elements[(i shl 3) + j] as FocusEventNode).onFocusEvent(FocusStateImpl.Inactive)
                                        }
                                        slot = slot shr 8
                                    }
                                    // Fewer than 8 slots only happens on the last word, so the
                                    // scan ends there.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                    } else if (activeTarget.isAttached) {
                        // The target is invalidated only if it is itself pending.
                        if (targetNodes.contains(activeTarget)) {
                            activeTarget.invalidateFocus()
                        }
                        // The focus state is computed once, before the walk, and reused for every
                        // node reached.
                        val focusState = activeTarget.computeFocusState()
                        if (!activeTarget.node.isAttached) {
                            Preconditions.throwIllegalState("visitAncestors called on an unattached node")
                        }
                        // Walk up the ancestors and notify the pending event nodes on the way
                        var node: ModifierNode? = activeTarget.node
                        var layoutNode: LayoutNode? = LayoutNodes.requireLayoutNode(activeTarget)
                        var targetCount = 0
                        while (layoutNode != null) {
                            // A layout node whose head shows none of the 0x1400 types below it is
                            // skipped without walking its chain.
                            if (((layoutNode.nodes.head as ModifierNode).childTypeFlags and 0x1400) != 0) {
                                while (node != null) {
                                    val typeFlags = node.typeFlags
                                    if ((typeFlags and 0x1400) != 0) {
                                        if ((typeFlags and 0x400) != 0) {
                                            // This counts nodes with the 0x400 flag met so far,
                                            // the active target included.
                                            targetCount++
                                        }
                                        if (node is FocusEventNode && eventNodes.contains(node)) {
                                            // Event nodes up to the first 0x400 node get the
                                            // computed state. Those above a second one get
                                            // ActiveParent.
                                            if (targetCount <= 1) {
                                                node.onFocusEvent(focusState)
                                            } else {
                                                node.onFocusEvent(FocusStateImpl.ActiveParent)
                                            }
                                            // Each node reached is removed, so the final scan
                                            // marks only unreached nodes Inactive.
                                            eventNodes.remove(node)
                                        }
                                    }
                                    node = node.parent
                                }
                            }
                            layoutNode = layoutNode.parentNode()
                            val nodes = layoutNode?.nodes
                            // The walk continues from the tail of the parent's chain.
                            node = if (nodes != null) nodes.tail as TailModifierNode else null
                        }
                        // Whatever was not reached is no longer focused
                        val elements = eventNodes.elements
                        val metadata = eventNodes.metadata
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        if ((slot and 0xffL) < 128L) {
                                            (elements[(i shl 3) + j] as FocusEventNode).onFocusEvent(FocusStateImpl.Inactive)
                                        }
                                        slot = slot shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                    }
                    // Owner focus clears when no target remains or the root has ended up Inactive.
                    if (owner.activeTarget == null || owner.rootTarget.computeFocusState() == FocusStateImpl.Inactive) {
                        owner.clearOwnerFocus()
                    }
                    // The pending sets and the scheduled flag are reset only after every
                    // notification has gone out.
                    targetNodes.clear()
                    eventNodes.clear()
                    invalidator.isScheduled = false
                }
            }
            7 -> {
                (receiver as SignOnAuthViewModel).let {
                    // The session is closed before loading starts and before sign-on is triggered.
                    it.sessionCloseable.close()
                    it.onboardingTracker.authTracker.trackMethodClick("acme", it.authScreen)
                    it.setLoading(true)
                    val uiType = it.uiType
                    // Variant screens use the premise with socials.
                    val premise = if (uiType is Variant) SsoPremise.UNIFIED_ACCOUNT_EXPERIENCE_WITH_SOCIALS else SsoPremise.UNIFIED_ACCOUNT_EXPERIENCE
                    val signOnManager = it.signOnManager
                    val sessionFlags = signOnManager.trackingSettings.store as SessionFlags
                    // Both skip flags are set before onEvent, so they are already in place when
                    // sign-on begins.
                    sessionFlags.values.put("should_skip_ga_flush", true)
                    sessionFlags.values.put("should_skip_gtm_flush", true)
                    signOnManager.onEvent(AuthenticateType.LOGIN, null, premise, false)
                }
            }
            8 -> {
                (receiver as SignOnAuthViewModel).let {
                    it.sessionCloseable.close()
                    // This throws unless the screen began as a register screen. The session is
                    // already closed by then.
                    if (it.initialUiType !is SignOnRegisterUiType) throw IllegalStateException("Login screen should not have registration button".toString())
                    (it.onboardingTracker.authTracker.gaTracker as GaTracker).track(
                        AuthEvent(ScreenNames.ONBOARDING_LOGIN, EventElement.BUTTON, AuthMethod.SSO)
                    )
                    it.setLoading(true)
                    val signOnManager = it.signOnManager
                    val sessionFlags = signOnManager.trackingSettings.store as SessionFlags
                    sessionFlags.values.put("should_skip_ga_flush", true)
                    sessionFlags.values.put("should_skip_gtm_flush", true)
                    signOnManager.onEvent(AuthenticateType.REGISTER, null, SsoPremise.UNIFIED_ACCOUNT_EXPERIENCE, false)
                }
            }
            9 -> {
                (receiver as SignOnAuthViewModel).lazyRegisterFlow.value.let {
                    it.authTracker.trackMethodClick("facebook", it.authScreen)
                    it.resultFlow.post(SocialSignInState(navigationEvent = NavigateToFacebookSignInAction(it.loginSdk)))
                }
            }
            10 -> {
                (receiver as SignOnAuthViewModel).lazyLoginFlow.value.let {
                    it.authTracker.trackMethodClick("google", it.screenType)
                    val signInIntent = it.signInHolder.signInIntent
                    it.events.post(
                        SocialSignInState(
                            navigationEvent = NavigateToGoogleSignIn(signInIntent)
                        )
                    )
                }
            }
            11 -> {
                (receiver as SignOnAuthViewModel).let {
                    val uiType = it.uiType
                    val onboardingTracker = it.onboardingTracker
                    when (uiType) {
                        is Variant -> throw IllegalStateException("Variant login screen should not have registration button")
                        is SignOnLoginUiType -> {
                            (onboardingTracker.authTracker.gaTracker as GaTracker).track(
                                AuthEvent(ScreenNames.ONBOARDING_LOGIN, EventElement.RICH_TEXT, 3)
                            )
                            it.setAuthResult(OpenRegistrationScreenAction, null)
                        }
                        is SignOnRegisterUiType -> {
                            (onboardingTracker.authTracker.gaTracker as GaTracker).track(
                                AuthEvent(ScreenNames.ONBOARDING_REGISTER, EventElement.RICH_TEXT, 2)
                            )
                            it.setAuthResult(CloseScreenAction, null)
                        }
                    }
                }
            }
            else -> {
                (receiver as SignOnAuthViewModel).let {
                    it.setAuthResult(NavigateToAboutUsAction, null)
                }
            }
        }
}
