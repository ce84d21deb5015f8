// Stand-in for an obfuscated image-library class (no registry serves it under this name): the
// plain object that a pool factory makes when the pool is empty.
package com.bumptech.glide.load.engine;

public final class v_2 {
}
