/*
 * Creates a SignOnAuthFragment and stores its arguments through the fragment's delegated
 * properties. newInstance writes the UI type, toolbar flag and redirect link; newInstance$default
 * fills the UI type with the default login type and the toolbar flag with false, keeping or
 * dropping the link according to the mask.
 */
package app.authentication.sso;

import android.net.Uri;

import de.fenrorel.lounge.authentication.ui.sso.SignOnAuthFragment;
import kotlin.reflect.KProperty;

public final class SignOnAuthFragmentFactory {

    public static SignOnAuthFragment newInstance(Uri redirectLink, SignOnUiType uiType, boolean showToolbar) {
        SignOnAuthFragment signOnAuthFragment = new SignOnAuthFragment();
        KProperty[] kPropertyArr = SignOnAuthFragment.delegatedProperties;
        // Indices used here, 0 for the redirect link, 1 for the UI type and 2 for the toolbar
        // flag, must match SignOnAuthFragment.delegatedProperties.
        KProperty kProperty = kPropertyArr[1];
        signOnAuthFragment.uiTypeDelegate.setValue(signOnAuthFragment, kProperty, uiType);
        KProperty kProperty2 = kPropertyArr[2];
        Boolean boolValueOf = Boolean.valueOf(showToolbar);
        signOnAuthFragment.showToolbarDelegate.setValue(signOnAuthFragment, kProperty2, boolValueOf);
        KProperty kProperty3 = kPropertyArr[0];
        signOnAuthFragment.redirectLinkDelegate.setValue(signOnAuthFragment, kProperty3, redirectLink);
        return signOnAuthFragment;
    }

    /** Bit 0 of {@code mask} drops the redirect link; always uses the default login type without toolbar. */
    public static SignOnAuthFragment newInstance$default(SignOnAuthFragmentFactory factory, Uri redirectLink, int mask) {
        // Only bit 0 is checked: mask 1 or 3 gives a null link, while mask 0 or 2 keeps the given
        // link.
        Uri link = (mask & 1) != 0 ? null : redirectLink;
        DefaultVariant uiType = SignOnLoginUiType.DEFAULT;
        return newInstance(link, uiType, false);
    }
}
