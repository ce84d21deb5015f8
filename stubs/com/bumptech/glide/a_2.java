// Stand-in for an obfuscated Glide class: transition options, whose field a holds the transition
// factory (a served Glide TransitionFactory) that a request is to use.
package com.bumptech.glide;

public class a_2<T> {
    public Object a;
}
