/*
 * Captures the arguments of one article content call so it can be re-run as a two-argument
 * composable lambda. invoke casts the first argument to the composer and ignores the second. It
 * then forwards every stored value, plus a newly built flag word, to TextViewUtils.ArticleContent.
 */
package article.ui;

import androidx.compose.runtime.b_2;
import androidx.compose.runtime.m_2;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import kotlin.Unit;

import kotlinx.collections.immutable.ImmutableList;

import app.rx.ModifierFill;

import widgets.TextViewUtils;

public final class ArticleContentBlock implements Function2 {

    public final Function0 action;

    public final int style;

    public final boolean enabled;

    public final ModifierFill shape;

    public final ImmutableList source;

    public final Function1 leadingAction;

    public final Function1 trailingAction;

    public final boolean visible;

    public ArticleContentBlock(Function0 function0, int style, boolean bl, ModifierFill modifierFill, ImmutableList campaigns, Function1 function1, Function1 function12, boolean bl2, int n2) {
        this.action = function0;
        this.style = style;
        this.enabled = bl;
        this.shape = modifierFill;
        this.source = campaigns;
        this.leadingAction = function1;
        this.trailingAction = function12;
        this.visible = bl2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        m_2 composer = (m_2) object;
        ((Number) object2).intValue();
        // The incoming int is discarded, and the forwarded flag word is always built from the
        // constant 1, so every re-invocation passes the same flags.
        int n = b_2.B(1);
        Function1 function1 = this.trailingAction;
        boolean bl = this.visible;
        // Argument order must match ArticleContent's parameter order exactly, because several
        // parameters share a type and a swap would still compile.
        TextViewUtils.ArticleContent(this.action, this.style, this.enabled, this.shape, this.source, this.leadingAction, function1, bl, composer, n);
        return Unit.INSTANCE;
    }
}
