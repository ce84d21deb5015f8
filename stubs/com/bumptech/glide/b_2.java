// Stand-in for an obfuscated Glide class: the Glide singleton as the app's image loader reaches it
// (a(context).e.b(context) gives the request manager of a context). Hands on to the served Glide.
package com.bumptech.glide;

import android.content.Context;

public final class b_2 {
    public final Glide glide;
    /** The request-manager retriever. */
    public final Retriever e = new Retriever();

    private b_2(Glide glide) {
        this.glide = glide;
    }

    /** The Glide of the application that context belongs to. */
    public static b_2 a(Context context) {
        return new b_2(Glide.get(context));
    }

    public final class Retriever {
        /** The request manager for context. */
        public Manager b(Context context) {
            return new Manager(b_2.this, context, Glide.with(context));
        }
    }

    /** A request manager: a is its Glide, b its context. */
    public static final class Manager {
        public final b_2 a;
        public final Context b;
        public final RequestManager real;

        Manager(b_2 glide, Context context, RequestManager real) {
            this.a = glide;
            this.b = context;
            this.real = real;
        }
    }
}
