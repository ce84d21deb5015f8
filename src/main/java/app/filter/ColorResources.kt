/*
 * Resolves an article Color to the Android resource used to draw its swatch. Metallic, multicolor
 * and denim shades map to a drawable through getMetallicDrawable, and flat shades map to a color
 * resource through the colorResources map. No color appears in both lists, so a color is found by
 * at most one of the two lookups, and a color in neither gets null from both.
 */
package app.filter

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import de.fenrorel.lounge.R
import de.fenrorel.lounge.article.domain.model.Color

/**
 * Covers only colors whose swatch is an image rather than a flat fill. The else branch returns
 * null for every other color, including all keys of colorResources, so null here does not mean the
 * color is unknown.
 */
@DrawableRes
fun Color.getMetallicDrawable(): Int? = when(this) {
    Color.Gold -> R.drawable.metal_gold
    Color.RoseGold -> R.drawable.metal_rosegold
    Color.Silver -> R.drawable.metal_silver
    Color.Copper -> R.drawable.metal_copper
    Color.Bronze -> R.drawable.metal_bronze
    Color.MultiColor -> R.drawable.metal_multi

    // Each of the three denim shades has its own drawable, so a filter can tell dark, medium and
    // light denim apart.
    Color.DarkDenim -> R.drawable.metal_denim_dark

    Color.Denim -> R.drawable.metal_denim

    Color.LightDenim -> R.drawable.metal_denim_light
    else -> null
}

/**
 * Maps a flat swatch color to its color resource id. Lookups go through Map.get, so a color
 * missing here, such as Gold, Silver or Denim, yields null instead of throwing, and those colors
 * have to be resolved with getMetallicDrawable.
 */
@ColorRes
val colorResources = mapOf<Color, Int>(

    Color.White     to R.color.color_swatch_white,

    Color.Beige     to R.color.color_swatch_beige,
    Color.Grey      to R.color.color_swatch_grey,
    Color.Yellow    to R.color.color_swatch_yellow,
    Color.Red       to R.color.color_swatch_red,
    Color.Orange    to R.color.color_swatch_orange,
    Color.Purple    to R.color.color_swatch_purple,
    Color.Pink      to R.color.color_swatch_pink,
    Color.Blue      to R.color.color_swatch_blue,
    Color.Turquoise to R.color.color_swatch_turquoise,
    Color.Green     to R.color.color_swatch_green,
    Color.Olive     to R.color.color_swatch_olive,
    Color.Brown     to R.color.color_swatch_brown,
    Color.Petrol    to R.color.color_swatch_petrol,
    Color.Black     to R.color.color_swatch_black,

    Color.Offwhite to R.color.color_swatch_off_white,
    Color.GreyLight to R.color.color_swatch_light_grey,
    Color.GreyDark to R.color.color_swatch_dark_grey,
    Color.Stone    to R.color.color_swatch_stone,
    Color.Gunmetal to R.color.color_swatch_gunmetal,
    Color.YellowLight to R.color.color_swatch_light_yellow,
    Color.YellowDark to R.color.color_swatch_dark_yellow,
    Color.Apricot to R.color.color_swatch_apricot,
    Color.BurnedOrangeDenim to R.color.color_swatch_burnt_orange_denim,
    Color.Mustard to R.color.color_swatch_mustard,
    Color.RedLight to R.color.color_swatch_light_red,
    Color.RedDark to R.color.color_swatch_dark_red,
    Color.Bordeaux to R.color.color_swatch_bordeaux,
    Color.Coral to R.color.color_swatch_coral,
    Color.Salmon to R.color.color_swatch_salmon,
    Color.Rose  to R.color.color_swatch_rose,
    Color.Lilac to R.color.color_swatch_lilac,
    Color.Berry to R.color.color_swatch_berry,
    Color.PurpleDark to R.color.color_swatch_dark_purple,
    Color.Mauve    to R.color.color_swatch_mauve,
    Color.BlueLight to R.color.color_swatch_light_blue,
    Color.BlueDark to R.color.color_swatch_dark_blue,
    Color.Royal to R.color.color_swatch_royal,
    Color.BlueGrey to R.color.color_swatch_blue_grey,
    Color.GreenLight to R.color.color_swatch_light_green,
    Color.GreenDark to R.color.color_swatch_dark_green,
    Color.Khaki to R.color.color_swatch_khaki,
    Color.Pine  to R.color.color_swatch_pine,
    Color.Mint to R.color.color_swatch_mint,
    Color.BrownLight to R.color.color_swatch_light_brown,
    Color.BrownDark to R.color.color_swatch_dark_brown,
    Color.Ochre to R.color.color_swatch_ochre,
    Color.Taupe to R.color.color_swatch_taupe,
    Color.Cognac to R.color.color_swatch_cognac,
    Color.Sand to R.color.color_swatch_sand,
    Color.Camel to R.color.color_swatch_camel,
    Color.Tan  to R.color.color_swatch_tan,
    Color.Anthracite to R.color.color_swatch_anthracite,
    Color.NeonYellow to R.color.color_swatch_neon_yellow,
    Color.NeonGreen to R.color.color_swatch_neon_green,
    Color.NeonBlue to R.color.color_swatch_neon_blue,
    Color.NeonPink to R.color.color_swatch_neon_pink,

    Color.Nude to R.color.color_swatch_nude,
    Color.NeonOrange to R.color.color_swatch_neon_orange
)
