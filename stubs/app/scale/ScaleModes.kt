// Stand-in name for an obfuscated Compose name: the content scales that images are drawn with, the same
// object as graphics.ScaleModes (its Cover is ContentScale.Crop).
package app.scale

typealias ScaleModes = graphics.ScaleModes
