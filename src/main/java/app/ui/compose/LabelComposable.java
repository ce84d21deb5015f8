/*
 * Draws a top bar for one of four uses selected by kind, each wired to the stored Function0
 * action. Kind 0 builds a SheetBar with CatalogAppBarState.barContent. Kind 1 passes the
 * onboarding search title to com.bumptech.glide.c_2.l. Kind 2 and every other kind pass a title to
 * the same call, together with the e field of what androidx.compose.foundation.layout.c_2.e
 * returns for the composer. Each branch begins with the same check on the changed argument before
 * drawing.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.v0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import composable.ComposableLambda;
import de.fenrorel.lounge.R;
import functions.Function0;
import functions.Function2;
import app.security.UiHelpers;
import kotlin.Unit;
import material.SheetComponents;

import java.util.WeakHashMap;

public final class LabelComposable implements Function2 {
    public final int kind;

    public final Function0 action;

    public LabelComposable(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        int kind = this.kind;
        Function0 action = this.action;
        unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                m_2 barComposer = (m_2) obj;
                // When the low two bits of the changed value equal 2 (6 qualifies, since 6 & 3 is
                // 2) and z() returns true, Q() is called and nothing is drawn; other bit patterns
                // always draw.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    r_2 barImpl = (r_2) barComposer;
                    if (barImpl.z()) {
                        barImpl.Q();
                        return unit;
                    }
                }
                ComposableLambda barContent = CatalogAppBarState.barContent;
                SheetComponents.SheetBar(action, null, false, null, barContent, barComposer, 196608, 30);
                return unit;
            case 1:
                m_2 searchComposer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    r_2 searchImpl = (r_2) searchComposer;
                    if (searchImpl.z()) {
                        searchImpl.Q();
                        return unit;
                    }
                }
                // The search branch passes 0 and 109 as the final ints and null in the seventh
                // slot, where the brand and settings branches pass 0 and 45 and their e value.
                com.bumptech.glide.c_2.l(null, UiHelpers.getStringRes(searchComposer, R.string.onboarding_search_section_title), false, null, action, null, null, searchComposer, 0, 109);
                return unit;
            case 2:
                m_2 brandComposer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    r_2 brandImpl = (r_2) brandComposer;
                    if (brandImpl.z()) {
                        brandImpl.Q();
                        return unit;
                    }
                }
                String brandTitle = UiHelpers.getStringRes(brandComposer, R.string.appscreen_onboarding_invalid_brand);
                WeakHashMap brandInsetsCache = v0_2.v;
                v0_2 brandInsets = androidx.compose.foundation.layout.c_2.e(brandComposer);
                com.bumptech.glide.c_2.l(null, brandTitle, false, null, action, null, brandInsets.e, brandComposer, 0, 45);
                return unit;
            // Any kind other than 0, 1 or 2 shows the personal settings title.
            default:
                m_2 settingsComposer = (m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    r_2 settingsImpl = (r_2) settingsComposer;
                    if (settingsImpl.z()) {
                        settingsImpl.Q();
                        return unit;
                    }
                }
                String settingsTitle = UiHelpers.getStringRes(settingsComposer, R.string.profile_screen_personal_settings_title);
                WeakHashMap settingsInsetsCache = v0_2.v;
                v0_2 settingsInsets = androidx.compose.foundation.layout.c_2.e(settingsComposer);
                com.bumptech.glide.c_2.l(null, settingsTitle, false, null, action, null, settingsInsets.e, settingsComposer, 0, 45);
                return unit;
        }
    }
}
