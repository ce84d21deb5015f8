package app.io

import com.google.android.gms.measurement.internal.A_2
import io.buffer.f_2
import io.buffer.i_2
import io.buffer.y_2

public val SLASH: i_2 = A_2.k("/")
public val BACKSLASH: i_2 = A_2.k("\\")
public val DIRECTORY_SEPARATORS: i_2 = A_2.k("/\\")
public val DOT: i_2 = A_2.k(".")
public val DOT_DOT: i_2 = A_2.k("..")

/**
 * @return the length of this path's root or -1 if this path is relative
 */
public fun y_2.rootLength(): Int {
  // An empty path is relative.
  if (a.d() == 0) return -1
  return when {
    a.i(0).toInt() == '/'.code -> {
      1
    }
    a.i(0).toInt() == '\\'.code -> {
      // Absolute Windows UNC path: "\\server\share\path"
      if (a.d() > 2
        && a.i(1).toInt() == '\\'.code) {
        // The UNC root ends at the backslash after the server name; e.g. "\\server\share" gives 8.
        val nextSlash = a.f(2, BACKSLASH.a)
        if (nextSlash == -1) {
          // With no further backslash, the whole path is the root.
          return a.d()
        }
        nextSlash
      } else {
        1
      }
    }
    // Needs at least 3 bytes for a drive root such as "C:\".
    a.d() > 2
      && a.i(1).toInt() == ':'.code
      && a.i(2).toInt() == '\\'.code -> {
      val c = a.i(0).toInt().toChar()
      if (c in 'a'..'z' || c in 'A'..'Z') {
        // Absolute volume and path: "C:\..."
        3
      } else {
        -1
      }
    }
    else -> -1
  }
}

public fun y_2.resolve(child: y_2, normalize: Boolean): y_2 {
  // An absolute child replaces this path, as does a child whose g() is non-null.
  if (child.rootLength() != -1) return child
  if (child.g() != null) return child

  val separator = findRootSeparator()
    ?: child.findRootSeparator()
    ?: y_2.b.separatorOf()

  val buffer = f_2()
  buffer.s0(a)
  // An empty base gets no separator, so the result is just the child.
  if (buffer.b > 0L) buffer.s0(separator)
  buffer.s0(child.a)
  return buffer.buildPath(normalize)
}

/**
 * @return [SLASH] if this path contains one, else [BACKSLASH] if it contains one, else null
 */
public fun y_2.findRootSeparator(): i_2? {
  return when {
    i_2.g(a, SLASH) != -1 -> SLASH
    i_2.g(a, BACKSLASH) != -1 -> BACKSLASH
    else -> null
  }
}

public fun f_2.buildPath(normalize: Boolean): y_2 {
  val temp = f_2()
  var canonicalDirectorySeparator: i_2? = null
  var slashCount = 0

  // Consumes all leading separators; the first one sets the separator for the output.
  while (v(SLASH) || v(BACKSLASH)) {
    slashCount++
    val b = G()
    if (canonicalDirectorySeparator == null) {
      canonicalDirectorySeparator = b.separatorOf()
    }
  }
  // Two or more leading backslashes mark a UNC root.
  val startsWithDrive = slashCount >= 2 && canonicalDirectorySeparator == BACKSLASH
  val writeSeparators = when {
    // A Windows UNC path root gets both of its separators written.
    startsWithDrive -> {
      temp.s0(canonicalDirectorySeparator!!)
      temp.s0(canonicalDirectorySeparator)
      startsWithDrive
    }
    // An absolute path with a leading slash and no drive or hostname begins with a slash.
    slashCount > 0 -> {
      temp.s0(canonicalDirectorySeparator!!)
      false
    }
    // No slash? Just peek and pick up the separator type.
    else -> {
      // Index of the first separator, not consumed, or -1.
      val byteZipPath = g0(DIRECTORY_SEPARATORS)
      if (canonicalDirectorySeparator == null) {
        canonicalDirectorySeparator = when (byteZipPath) {
          -1L -> y_2.b.separatorOf()
          else -> l(byteZipPath).separatorOf()
        }
      }
      // A path that starts with a drive: copy the drive, and its separator if one follows directly.
      if (canonicalDirectorySeparator == BACKSLASH && b >= 2L && l(1) == ':'.code.toByte()) {
        val c = l(0).toInt().toChar()
        if (c in 'a'..'z' || c in 'A'..'Z') {
          // Absolute volume and path: "C:\..."
          if (byteZipPath == 2L) {
            temp.h0(this, 3L)
          } else {
            temp.h0(this, 2L)
          }
        }
      }
      false
    }
  }
  val list = mutableListOf<i_2>()
  // Anything already written to temp counts as a root.
  val absolute = temp.b > 0L
  while (!k()) {
    val separatorIndex = g0(DIRECTORY_SEPARATORS)
    val part: i_2
    if (separatorIndex == -1L) {
      part = X(b)
    } else {
      part = X(separatorIndex)
      G()
    }
    if (part == DOT_DOT) {
      when {
        // ".." at an absolute root is dropped: "/.." becomes "/".
        absolute && list.isEmpty() -> {
          continue
        }
        // Pops the last part unless a relative path ends in ".."; e.g. "a/../b" gives "b", "../.."
        // stays.
        normalize && (absolute || (list.isNotEmpty() && list.last() != DOT_DOT)) -> {
          when {
            // In a UNC path the first part after the root is kept.
            writeSeparators && list.size == 1 -> {
              continue
            }
            else -> {
              list.removeLast()
            }
          }
        }
        else -> {
          list.add(part)
        }
      }
    } else if (part != DOT && part != i_2.d) {
      list.add(part)
    }
  }
  val size = list.size
  for (i in 0 until size) {
    if (i > 0) {
      temp.s0(canonicalDirectorySeparator!!)
    }
    temp.s0(list[i])
  }
  // An empty result becomes "."; e.g. "a/.." normalizes to ".".
  if (temp.b == 0L) {
    temp.s0(DOT)
  }
  return y_2(temp.X(temp.b))
}

/**
 * 47 and 92 are the ASCII codes of '/' and '\'.
 */
public fun Byte.separatorOf(): i_2 {
  return when (this) {
    47.toByte() -> SLASH
    92.toByte() -> BACKSLASH
    else -> throw IllegalArgumentException("not a directory separator: $this")
  }
}

public fun String.separatorOf(): i_2 {
  return when (this) {
    "/" -> SLASH
    "\\" -> BACKSLASH
    else -> throw IllegalArgumentException("not a directory separator: $this")
  }
}
