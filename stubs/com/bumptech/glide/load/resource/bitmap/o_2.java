// Stand-in for an obfuscated Glide class: the bitmap decoder's options; f is its decode format
// (served Glide Downsampler.DECODE_FORMAT).
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

public final class o_2 {
    public static final Option<DecodeFormat> f = Downsampler.DECODE_FORMAT;

    private o_2() {
    }
}
