// Stand-in for an obfuscated library class that the shrinker merged from several small ones: a
// holder whose callers fill and read up to five values in its public fields, and the
// ViewModelProvider lookup by key (o) that MultiTypeHolder's lazy ViewModel runs through it, and the
// link handler's sign-in steps (v, D) over the values the graph hands it (customer profile, auth data
// source, newsletter authenticator, preferences sync).
package com.google.firebase.messaging;

import android.net.Uri;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;

import de.fenrorel.lounge.authentication.data.NewsletterAuthenticatorImpl;
import de.fenrorel.lounge.customer.data.CustomerProfileProvider;

public class s_2 {
    public Object a_3;
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    public s_2() {
    }

    public s_2(Object a, Object b, Object c) {
        this.a_3 = a;
        this.b = b;
        this.c = c;
    }

    public s_2(Object a, Object b, Object c, Object d) {
        this(a, b, c);
        this.d = d;
    }

    public s_2(Object a, Object b, Object c, Object d, Object e) {
        this(a, b, c, d);
        this.e = e;
    }

    /** The ViewModel of the class under the key, from the store, factory and extras held in a_3, b and c. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ViewModel o(KClass modelClass, String key) {
        ViewModelProvider provider = ViewModelProvider.Companion.create(
                (ViewModelStore) a_3, (ViewModelProvider.Factory) b, (CreationExtras) c);
        return provider.get(key, (KClass<ViewModel>) modelClass);
    }

    /** The signed-in customer's profile, fetched again (blocks; an expired sign-in throws the API's error). */
    public void v() {
        ((CustomerProfileProvider) a_3).observeCustomerResponse().blockingGet();
    }

    /** Signs in with the newsletter hash the link carries, if it carries one (blocks until done). */
    public void D(Uri link) {
        NewsletterAuthenticatorImpl authenticator = (NewsletterAuthenticatorImpl) c;
        if (link != null && authenticator.hasNewsletterHash(link)) {
            authenticator.createAutoLogin(authenticator.getNewsletterHash(link)).blockingAwait();
        }
    }
}
