// Stand-in for an obfuscated Glide class: the fit-centre transformation (served Glide FitCenter).
package com.bumptech.glide.load.resource.bitmap;

public class t_2 extends FitCenter {
}
