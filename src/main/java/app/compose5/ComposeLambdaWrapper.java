/*
 * Bundles the arguments for one of two composable screens and replays them when invoked with a
 * Compose composer and an Integer. The first constructor sets kind 0 and stores an order overview
 * model, a flag, three c_2 values, three a_2 values and a ComposeState. For kind 0, invoke calls
 * CommonUtils.OrderDetailsContent. The second constructor sets kind 1 and stores a sign-on model,
 * a flag, six a_2 values and a ModifierFill. For kind 1, invoke calls
 * SignOnScreenKt.SignOnContent. Shared fields use wide types so that both constructors can fill
 * them, and each branch casts them back to what its constructor stored.
 */
package app.compose5;

import app.order.overview.OrderOverviewUiModel;
import app.authentication.sso.SignOnAuthUiModel;
import app.authentication.sso.SignOnScreenKt;
import app.ui.base.CommonUtils;

import kotlin.Unit;

import Ti.a_2;
import Ti.c_2;
import Ti.e_2;

import modifiers.ComposeState;
import modifiers.ModifierFill;

public final class ComposeLambdaWrapper implements e_2 {
    /**
     * Fixed by the constructor that was used: 0 for order details content, 1 for sign-on content.
     */
    public final int kind;
    /**
     * Holds the order overview model when kind is 0 and the sign-on model when kind is 1.
     */
    public final Object first;
    public final boolean second;
    /**
     * action, fourth and fifth are typed kotlin.b_2 so that both the c_2 and the a_2 values can be
     * stored in them. Each invoke branch casts them back to its own type.
     */
    public final kotlin.b_2 action;
    public final kotlin.b_2 fourth;
    public final kotlin.b_2 fifth;
    public final a_2 third;
    public final a_2 sixth;
    public final a_2 seventh;
    /**
     * Holds a ComposeState for kind 0 and a ModifierFill for kind 1, which is why the kind 1
     * branch casts it.
     */
    public final ComposeState modifier;

    public ComposeLambdaWrapper(OrderOverviewUiModel orderOverviewUiModel, boolean second, c_2 action, c_2 fourth, c_2 fifth, a_2 third, a_2 sixth, a_2 seventh, ComposeState composeState, int i) {
        this.kind = 0;
        this.first = orderOverviewUiModel;
        this.second = second;
        this.action = action;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
        this.sixth = sixth;
        this.seventh = seventh;
        this.modifier = composeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // The first argument must be a Compose composer and the second an Integer,
                // otherwise the casts throw ClassCastException.
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).intValue();
                int changed = androidx.compose.runtime.b_2.B(1);
                a_2 seventh = this.seventh;
                ComposeState state = this.modifier;
                CommonUtils.OrderDetailsContent((OrderOverviewUiModel) this.first, this.second, (c_2) this.action, (c_2) this.fourth, (c_2) this.fifth, this.third, this.sixth, seventh, state, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
                ((Integer) obj2).intValue();
                int changed = androidx.compose.runtime.b_2.B(1);
                a_2 fifth = (a_2) this.fifth;
                ModifierFill state = (ModifierFill) this.modifier;
                // Arguments are passed in the order of the second constructor's parameters, which
                // is third, sixth, seventh, then action, fourth, fifth. This order differs from
                // the kind 0 call.
                SignOnScreenKt.SignOnContent((SignOnAuthUiModel) this.first, this.second, this.third, this.sixth, this.seventh, (a_2) this.action, (a_2) this.fourth, fifth, state, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sign-on constructor: it sets kind 1 so that invoke takes the default branch.
     */
    public ComposeLambdaWrapper(SignOnAuthUiModel signOnAuthUiModel, boolean second, a_2 third, a_2 sixth, a_2 seventh, a_2 action, a_2 fourth, a_2 fifth, ModifierFill modifierFill, int i) {
        this.kind = 1;
        this.first = signOnAuthUiModel;
        this.second = second;
        this.third = third;
        this.sixth = sixth;
        this.seventh = seventh;
        this.action = action;
        this.fourth = fourth;
        this.fifth = fifth;
        this.modifier = modifierFill;
    }
}
