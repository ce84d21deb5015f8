/*
 * Maps each color option to a code string plus the string and icon resources used to show it.
 * Codes rise in steps of 50 from "0" for White to "800" for Black, then jump to "900" and "950".
 * Each entry's resources are fixed at compile time.
 */
package de.fenrorel.lounge.catalog.util

import de.fenrorel.lounge.R

/**
 * code is a String, so comparisons must use text, for example "50" rather than the number 50.
 */
enum class Color(
    val code: String,
    val nameRes: Int,
    val iconRes: Int
) {
    White("0", R.string.generic_color_000, R.mipmap.ic_white),
    Beige("50", R.string.filters_color_beige_title, R.mipmap.ic_beige),
    Grey("100", R.string.generic_color_100, R.mipmap.ic_grey),
    Silver("150", R.string.generic_color_150, R.mipmap.ic_silver),
    Yellow("200", R.string.generic_color_200, R.mipmap.ic_yellow),
    Gold("250", R.string.generic_color_250, R.mipmap.ic_gold),
    Red("300", R.string.generic_color_300, R.mipmap.ic_red),
    Orange("350", R.string.generic_color_350, R.mipmap.ic_orange),
    Purple("400", R.string.generic_color_400, R.mipmap.ic_purple),
    Pink("450", R.string.generic_color_450, R.mipmap.ic_pink),
    Blue("500", R.string.filters_color_blue_title, R.mipmap.ic_blue),
    Turquoise("550", R.string.generic_color_550, R.mipmap.ic_turqoise),
    Green("600", R.string.generic_color_600, R.mipmap.ic_green),
    Olive("650", R.string.generic_color_650, R.mipmap.ic_olive),
    Brown("700", R.string.filters_color_brown_title, R.mipmap.ic_brown),
    Petrol("750", R.string.generic_color_750, R.mipmap.ic_petrol),
    Black("800", R.string.filters_color_black_title, R.mipmap.ic_black),
    /**
     * Both multi-color entries share one title and icon, so they look the same on screen and only
     * their codes tell them apart.
     */
    MultiColor1("900", R.string.filters_color_multi_title, R.mipmap.ic_multi),
    MultiColor2("950", R.string.filters_color_multi_title, R.mipmap.ic_multi);

    /**
     * The empty companion lets extension functions be declared on Color.Companion.
     */
    companion object
}
