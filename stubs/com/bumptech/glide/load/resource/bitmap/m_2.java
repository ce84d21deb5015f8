// Stand-in for an obfuscated Glide class: the downsample strategies that go with the fit-centre
// (b), centre-inside (c) and centre-crop (d) transformations (served Glide DownsampleStrategy).
package com.bumptech.glide.load.resource.bitmap;

public final class m_2 {
    public static final DownsampleStrategy b = DownsampleStrategy.FIT_CENTER;
    public static final DownsampleStrategy c = DownsampleStrategy.CENTER_INSIDE;
    public static final DownsampleStrategy d = DownsampleStrategy.CENTER_OUTSIDE;

    private m_2() {
    }
}
