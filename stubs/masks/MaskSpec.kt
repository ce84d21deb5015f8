// Stand-in for an animation library's mask name, handed on to Lottie's Mask.
package masks

typealias MaskSpec = com.airbnb.lottie.model.content.Mask
