// Stand-in for an obfuscated Compose class: the variation settings of a font; only the default
// ones (none) are ever made.
package fonts

class FontVariationSpec
