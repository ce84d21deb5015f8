/*
 * Holds a CustomTabManager and the RedirectActivity, kept as a plain Context. Its b callback
 * unbinds the manager's connection from that context, but only while the manager's client field is
 * set. Its other five callbacks do nothing.
 */
package de.fenrorel.lounge.customtab;

import android.content.Context;

import androidx.lifecycle.f_2;
import androidx.lifecycle.y_2;

import customtab.CustomTabManager;

import de.fenrorel.lounge.deeplinks.RedirectActivity;

import o.a_2;

public final class CustomTabManager$bindCustomTabService$1 implements f_2 {
    public final Context activity;
    public final CustomTabManager tabManager;

    public CustomTabManager$bindCustomTabService$1(CustomTabManager manager, RedirectActivity activity) {
        this.tabManager = manager;
        this.activity = activity;
    }

    @Override
    public void a(y_2 owner) {
    }

    // Unbinds the custom tab service once a client has been connected.
    @Override
    public void b(y_2 owner) {
        CustomTabManager manager = this.tabManager;
        // The guard reads the manager's fields when b runs, not values captured at construction.
        // While client is null, unbindService is not called and the connection stays bound.
        if (manager.client != null) {
            Context context = this.activity;
            a_2 connection = manager.connection;
            context.unbindService(connection);
        }
    }

    @Override
    public void c(y_2 owner) {
    }

    @Override
    public void e(y_2 owner) {
    }

    @Override
    public void f(y_2 owner) {
    }

    @Override
    public void g(y_2 owner) {
    }
}
