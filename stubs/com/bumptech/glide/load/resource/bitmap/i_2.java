// Stand-in for an obfuscated Glide class: the centre-inside transformation (served Glide
// CenterInside).
package com.bumptech.glide.load.resource.bitmap;

public class i_2 extends CenterInside {
}
