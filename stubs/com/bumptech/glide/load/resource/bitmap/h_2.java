// Stand-in for an obfuscated Glide class: the centre-crop transformation (served Glide CenterCrop).
package com.bumptech.glide.load.resource.bitmap;

public class h_2 extends CenterCrop {
}
