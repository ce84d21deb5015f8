/*
 * Click handler whose action code, fixed at construction, picks the FragmentHost call: 0 selects
 * the male gender, 1 the female gender, and any other value calls Q(false, false).
 */
package app.ui.base2;

import android.view.View;

import cart.support.AuthToken2;

import de.fenrorel.lounge.customer.data.UserGender;

public final class GenderClickListener implements View.OnClickListener {
    public final int action;
    public final FragmentHost screen;

    public GenderClickListener(FragmentHost fragmentHost, int i) {
        this.action = i;
        this.screen = fragmentHost;
    }

    @Override
    public final void onClick(View view) {
        FragmentHost fragmentHost = this.screen;
        switch (this.action) {
            case 0:
                AuthToken2 authToken = FragmentHost.AUTH_TOKEN;
                fragmentHost.selectGender(UserGender.MALE);
                return;
            case 1:
                AuthToken2 authToken2 = FragmentHost.AUTH_TOKEN;
                fragmentHost.selectGender(UserGender.FEMALE);
                return;
            // Any code besides 0 and 1, negatives included, ends here, so an unexpected code never
            // reaches selectGender.
            default:
                AuthToken2 authToken3 = FragmentHost.AUTH_TOKEN;
                fragmentHost.Q(false, false);
                return;
        }
    }
}
