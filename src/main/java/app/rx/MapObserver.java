/*
 * One class serves three roles, chosen by constructor and type. Built with a SingleObserver
 * downstream and a Function payload, it maps each success value before forwarding it. The
 * one-argument constructor sets type 2 and an ArrayList downstream, so appendField entries feed
 * toString. saveAcceptance instead reads downstream as an ObjectAdapter and payload as an
 * ObserverAdapter to record notification permission answers. Each method casts the fields for its
 * own use, so calling it on an instance built for another role throws ClassCastException.
 */
package app.rx;

import androidx.compose.runtime.d0_2;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.SingleObserver;

import com.google.android.gms.internal.measurement.a2;

import de.fenrorel.lounge.notificationpermission.domain.NotificationPermissionAcceptance;

import app.support3.ObjectAdapter;
import notification.permission.ObserverAdapter;
import preferences.PreferencesStorage;

import java.util.ArrayList;

public final class MapObserver implements SingleObserver
{
    public final int type;
    public final Object payload;
    public final Object downstream;

    public MapObserver(final Object downstream, int type, final Object mapper)
    {
        this.type = type;
        this.downstream = downstream;
        this.payload = mapper;
    }

    public MapObserver(final Object payload)
    {
        this.type = 2;
        this.payload = payload;
        this.downstream = new ArrayList();
    }

    @Override
    public final void onSubscribe(final Disposable d)
    {
        ((SingleObserver) this.downstream).onSubscribe(d);
    }

    @Override
    public final void onSuccess(final Object value)
    {
        Object v;
        try
        {
            // A throwing mapper or a null result is routed through onError, so downstream receives
            // an error and never a null value.
            v = ((Function) this.payload).apply(value);
            ObjectHelper.requireNonNull(v, "The mapper function returned a null value.");
        }
        catch (final Throwable ex)
        {
            a2.Q(ex);
            this.onError(ex);
            return;
        }

        ((SingleObserver) this.downstream).onSuccess(v);
    }

    @Override
    public final void onError(final Throwable error)
    {
        ((SingleObserver) this.downstream).onError(error);
    }

    @Override
    public String toString()
    {
        switch (type)
        {
            case 2:
            {
                StringBuilder sb = new StringBuilder(100);
                // For payload class Foo and stored entries e1 and e2 this builds Foo{e1, e2}; with
                // no entries it gives Foo{}.
                sb.append(payload.getClass().getSimpleName());
                sb.append('{');
                ArrayList values = (ArrayList) downstream;
                for (int i = 0, count = values.size(); i < count; ++i)
                {
                    sb.append((String) values.get(i));
                    // The separator goes only between entries, so n entries get n - 1 separators.
                    if (i < count - 1)
                    {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            }
            default:
                // Types other than 2 have no entry list, so they fall back to the default Object
                // string.
                return super.toString();
        }
    }

    public void appendField(String name, Object attrValue)
    {
        // Stores one entry per call, in call order, built from the name and the String.valueOf
        // form of the value, so a null value becomes the text null.
        String entry = d0_2.j(name, "=", String.valueOf(attrValue));
        ((ArrayList) downstream).add(entry);
    }
    
    public void saveAcceptance(final boolean success) {
        ObjectAdapter adapter = (ObjectAdapter) downstream;
        // Success always records GRANTED, whatever was stored before.
        if (success) {
            final String value = NotificationPermissionAcceptance.GRANTED.name();
            ((PreferencesStorage)adapter.target).putString("notification_permission_acceptance", value);
        } else {
            final ObserverAdapter observerAdapter = (ObserverAdapter) payload;
            final NotificationPermissionAcceptance acceptance = observerAdapter.getPermissionAcceptance();
            // Refusals go up one step: NEVER_ANSWERED becomes DENIED_ONCE and DENIED_ONCE becomes
            // DENIED_TWICE, while any other state leaves storage unchanged. A null acceptance
            // makes the enum switch throw NullPointerException.
            switch (acceptance) {
                default:
                    return;
                case NEVER_ANSWERED:
                    NotificationPermissionAcceptance nextAcceptance = NotificationPermissionAcceptance.DENIED_ONCE;
                    String value = nextAcceptance.name();
                    ((PreferencesStorage)adapter.target).putString("notification_permission_acceptance", value);
                    return;
                case DENIED_ONCE:
                    nextAcceptance = NotificationPermissionAcceptance.DENIED_TWICE;
                    value = nextAcceptance.name();
                    ((PreferencesStorage)adapter.target).putString("notification_permission_acceptance", value);
            }
        }
    }
}
