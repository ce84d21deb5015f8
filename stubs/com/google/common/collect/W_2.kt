// Stand-in name for an obfuscated library class: Guava's ImmutableMap, as its users show (the block
// renderers by block type that the category tab's composables take beside the view model, as
// CategoryTabScreen.Content takes the fragment's itemContentScopes).
package com.google.common.collect

typealias W_2 = ImmutableMap<*, *>
