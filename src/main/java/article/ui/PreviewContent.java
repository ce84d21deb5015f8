/*
 * Singleton composable body that shows a retry button. The button's action is a ValueProvider
 * remembered across recompositions.
 */
package article.ui;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

import app.async.ValueProvider;

import app.ui.util.ComposeUtils;

import functions.Function0;
import functions.Function2;

import kotlin.Unit;

public final class PreviewContent
        implements Function2 {

    public static final PreviewContent INSTANCE = new PreviewContent();

    @Override
    public final Object invoke(Object object, Object object2) {
        m_2 composer = (m_2) object;
        r_2 composerImpl;
        // When the low two bits of the int equal 2 and z reports true, Q is called and nothing
        // else is composed; otherwise the body runs.
        if ((((Number) object2).intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
            composerImpl.Q();
        } else {
            r_2 activeComposer = (r_2) composer;
            activeComposer.V(1849434622);
            Object remembered = activeComposer.K();
            // The provider is created and stored only while the slot still holds the l_2.a marker;
            // later passes reuse the stored one.
            if (remembered == l_2.a) {
                remembered = new ValueProvider(23);
                activeComposer.f0(remembered);
            }
            Function0 retryAction = (Function0) remembered;
            // Closes the group opened by V before the retry button is emitted, so opens and closes
            // stay balanced.
            activeComposer.p(false);
            ComposeUtils.composeRetryButton(6, retryAction, activeComposer, null);
        }
        return Unit.INSTANCE;
    }
}
