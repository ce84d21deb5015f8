/*
 * Builds two ordinal-indexed lookup tables at class load, one for Glide's DataSource and one for
 * ImageDownloadPriority. Each maps a listed constant to a small case number, and unlisted ordinals
 * stay 0. The NoSuchFieldError catches let loading finish if a constant is missing at runtime.
 */
package app.imageloading;

import com.bumptech.glide.load.DataSource;

import de.fenrorel.lounge.image.ImageDownloadPriority;

public abstract class ImageSwitchMaps {
    public static final int[] $SwitchMap$com$bumptech$glide$load$DataSource;
    public static final int[] $SwitchMap$de$zalando$lounge$image$ImageDownloadPriority;

    static {
        // Sized by the enum's constant count, so every ordinal is a valid index. For example,
        // REMOTE maps to 1 and LOCAL to 5.
        int[] dataSourceMap = new int[DataSource.values().length];
        try {
            dataSourceMap[DataSource.REMOTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            dataSourceMap[DataSource.MEMORY_CACHE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            dataSourceMap[DataSource.DATA_DISK_CACHE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            dataSourceMap[DataSource.RESOURCE_DISK_CACHE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            dataSourceMap[DataSource.LOCAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bumptech$glide$load$DataSource = dataSourceMap;
        // LOW, NORMAL and HIGH map to 1, 2 and 3 in that order, independent of their own ordinals.
        int[] priorityMap = new int[ImageDownloadPriority.values().length];
        try {
            priorityMap[ImageDownloadPriority.LOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            priorityMap[ImageDownloadPriority.NORMAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            priorityMap[ImageDownloadPriority.HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$image$ImageDownloadPriority = priorityMap;
    }
}
