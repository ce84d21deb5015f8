// Stand-in for an obfuscated Compose name: the font weight that the decompiled screens set
// emphasised text and titles in (FontWeightSpec.emphasis).
package fonts

object FontWeights {
    @JvmField
    val strong: FontWeightSpec = FontWeightSpec.emphasis

    @JvmField
    val titleWeight: FontWeightSpec = FontWeightSpec.emphasis
}
