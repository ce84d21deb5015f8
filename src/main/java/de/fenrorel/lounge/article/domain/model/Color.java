/*
 * Defines the article colors and a lookup from string color codes to them. Coarse codes in steps
 * of 50 from "0" to "950" each name one of the first eighteen constants, with "850" absent, while
 * finer three-digit codes inside each hundred block pick light, base, dark and special shades.
 * Callers read colorMap by code; enum order and getEntries() play no part in that lookup.
 */
package de.fenrorel.lounge.article.domain.model;

import kotlin.collections.MapsKt;

import ch.a_2;

import color.ColorCompanion;

import java.util.Map;

import kotlin.Pair;

public enum Color {
    White,
    Beige,
    Grey,
    Silver,
    Yellow,
    Gold,
    Red,
    Orange,
    Purple,
    Pink,
    Blue,
    Turquoise,
    Green,
    Olive,
    Brown,
    Petrol,
    Black,
    MultiColor,
    Offwhite,
    GreyLight,
    GreyDark,
    Stone,
    Gunmetal,
    YellowLight,
    YellowDark,
    Apricot,
    BurnedOrangeDenim,
    RoseGold,
    Mustard,
    RedLight,
    RedDark,
    Bordeaux,
    Coral,
    Salmon,
    Rose,
    Lilac,
    Berry,
    PurpleDark,
    Mauve,
    BlueLight,
    BlueDark,
    Royal,
    BlueGrey,
    GreenLight,
    GreenDark,
    Khaki,
    Pine,
    Mint,
    BrownLight,
    BrownDark,
    Ochre,
    Copper,
    Taupe,
    Cognac,
    Sand,
    Camel,
    Bronze,
    Tan,
    Anthracite,
    NeonYellow,
    NeonGreen,
    NeonBlue,
    NeonPink,
    Nude,
    LightDenim,
    Denim,
    DarkDenim,
    NeonOrange;

    private static final Ni.a_2 $ENTRIES = a_2.r(values());
    /**
     * Companion instance created once during class initialization, alongside the entries list; its
     * behavior lives in ColorCompanion.
     */
    public static final ColorCompanion Companion = new ColorCompanion();
    // Maps color codes to colors
    public static final Map<String, Color> colorMap;

    public static Ni.a_2 getEntries() {
        return $ENTRIES;
    }

    static {
        // Runs after every enum constant exists, since Java creates an enum's constants before its
        // later static members; the locals only alias the first eighteen constants so the long
        // pair list can repeat them, and the remaining constants are named directly.
        Color color = White;
        Color color2 = Beige;
        Color color3 = Grey;
        Color color4 = Silver;
        Color color5 = Yellow;
        Color color6 = Gold;
        Color color7 = Red;
        Color color8 = Orange;
        Color color9 = Purple;
        Color color10 = Pink;
        Color color11 = Blue;
        Color color12 = Turquoise;
        Color color13 = Green;
        Color color14 = Olive;
        Color color15 = Brown;
        Color color16 = Petrol;
        Color color17 = Black;
        Color color18 = MultiColor;
        // Within a hundred block the ones digit mostly runs light, base, dark: "301" RedLight,
        // "302" Red, "303" RedDark, repeated by "311" to "313". Some codes cross families, such as
        // "205" to Orange, "605" to Petrol, "704" to Beige and "971" to Silver. "900", "950",
        // "917", "958" and "964" all give MultiColor, and the 950s mostly give denim shades.
        // Example: colorMap.get("312") finds Pair("312", color7) and returns Red. Kotlin's mapOf
        // keeps entries in the order listed here.
        colorMap = MapsKt.mapOf(new Pair[]{new Pair("0", color), new Pair("50", color2), new Pair("100", color3), new Pair("150", color4), new Pair("200", color5), new Pair("250", color6), new Pair("300", color7), new Pair("350", color8), new Pair("400", color9), new Pair("450", color10), new Pair("500", color11), new Pair("550", color12), new Pair("600", color13), new Pair("650", color14), new Pair("700", color15), new Pair("750", color16), new Pair("800", color17), new Pair("900", color18), new Pair("950", color18), new Pair("1", color), new Pair("3", Offwhite), new Pair("101", GreyLight), new Pair("102", color3), new Pair("103", GreyDark), new Pair("104", color4), new Pair("105", Stone), new Pair("111", GreyLight), new Pair("112", color3), new Pair("113", GreyDark), new Pair("114", color3), new Pair("115", Gunmetal), new Pair("201", YellowLight), new Pair("202", color5), new Pair("203", YellowDark), new Pair("204", Apricot), new Pair("205", color8), new Pair("206", color6), new Pair("211", YellowLight), new Pair("212", color5), new Pair("213", YellowDark), new Pair("214", Apricot), new Pair("215", color8), new Pair("216", BurnedOrangeDenim), new Pair("217", RoseGold), new Pair("218", Mustard), new Pair("301", RedLight), new Pair("302", color7), new Pair("303", RedDark), new Pair("304", Bordeaux), new Pair("305", Coral), new Pair("306", Salmon), new Pair("311", RedLight), new Pair("312", color7), new Pair("313", RedDark), new Pair("314", Bordeaux), new Pair("315", color7), new Pair("401", Rose), new Pair("402", color10), new Pair("403", Lilac), new Pair("404", color9), new Pair("405", Berry), new Pair("406", PurpleDark), new Pair("407", Mauve), new Pair("411", Rose), new Pair("412", color10), new Pair("413", Lilac), new Pair("414", color9), new Pair("415", Berry), new Pair("416", PurpleDark), new Pair("501", BlueLight), new Pair("502", color11), new Pair("503", BlueDark), new Pair("504", Royal), new Pair("505", color12), new Pair("506", BlueGrey), new Pair("511", BlueLight), new Pair("512", color11), new Pair("513", BlueDark), new Pair("514", Royal), new Pair("515", color12), new Pair("601", GreenLight), new Pair("602", color13), new Pair("603", GreenDark), new Pair("604", color14), new Pair("605", color16), new Pair("606", Khaki), new Pair("607", Pine), new Pair("608", Mint), new Pair("611", GreenLight), new Pair("612", color13), new Pair("613", GreenDark), new Pair("614", color14), new Pair("615", color16), new Pair("616", color13), new Pair("701", BrownLight), new Pair("702", color15), new Pair("703", BrownDark), new Pair("704", color2), new Pair("705", Ochre), new Pair("706", Copper), new Pair("707", Taupe), new Pair("708", Cognac), new Pair("709", Sand), new Pair("710", Camel), new Pair("711", BrownLight), new Pair("712", color15), new Pair("713", BrownDark), new Pair("714", color2), new Pair("715", Ochre), new Pair("716", Bronze), new Pair("717", Tan), new Pair("801", Anthracite), new Pair("802", color17), new Pair("811", Anthracite), new Pair("812", color17), new Pair("859", color17), new Pair("901", BlueLight), new Pair("903", BlueDark), new Pair("905", color11), new Pair("911", LightDenim), new Pair("912", NeonYellow), new Pair("913", NeonGreen), new Pair("914", NeonBlue), new Pair("915", NeonPink), new Pair("916", Nude), new Pair("917", color18), new Pair("952", Denim), new Pair("954", LightDenim), new Pair("955", DarkDenim), new Pair("956", LightDenim), new Pair("957", Denim), new Pair("958", color18), new Pair("959", LightDenim), new Pair("960", DarkDenim), new Pair("961", LightDenim), new Pair("962", color11), new Pair("963", DarkDenim), new Pair("964", color18), new Pair("965", Denim), new Pair("966", DarkDenim), new Pair("967", DarkDenim), new Pair("968", Denim), new Pair("969", Denim), new Pair("970", NeonOrange), new Pair("971", color4), new Pair("972", color6)});
    }
}
