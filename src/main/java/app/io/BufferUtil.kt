package app.io

import io.buffer.D_2
import io.buffer.f_2
import io.buffer.x_2

public val HEX_DIGITS: ByteArray = "0123456789abcdef".toByteArray(charset = cj.c_2.a)

public fun D_2.rangeEquals(
  segmentPos: Int,
  bytes: ByteArray,
  bytesLimit: Int
): Boolean {
  var segment = this
  var segmentPos = segmentPos
  var segmentLimit = segment.c
  var data = segment.a

  // Starts at 1, so bytes[0] is never compared here.
  var i = 1
  while (i < bytesLimit) {
    // At a segment's end, continue in the next one via f; the chain must hold enough bytes.
    if (segmentPos == segmentLimit) {
      segment = segment.f!!
      data = segment.a
      segmentPos = segment.b
      segmentLimit = segment.c
    }

    if (data[segmentPos] != bytes[i]) return false

    segmentPos++
    i++
  }
  return true
}

/**
 * limit is the index of the line's '\n'. A preceding '\r' is dropped and both bytes skipped; e.g.
 * "ab\r\n" with limit 3 reads "ab" and skips 2.
 */
public fun f_2.readUtf8Line(limit: Long): String {
  return when {
    limit > 0 && l(limit - 1) == '\r'.code.toByte() -> {
      val result = n0(limit -1, cj.c_2.a)
      skip(2)
      result
    }
    else -> {
      val result = n0(limit, cj.c_2.a)
      skip(1)
      result
    }
  }
}

/**
 * Returns the matched option index, -1 for no match, or -2 when selectTruncated and the buffer
 * ends before the trie decides.
 */
public fun f_2.select(options: x_2, selectTruncated: Boolean): Int {
  val head = a ?: return if (selectTruncated) -2 else -1

  var segment: D_2? = head
  var data = head.a
  var pos = head.b
  var limit = head.c

  val trie = options.b
  var triePos = 0

  var possiblePrefix = -1

  charactersOfInterest@ while (true) {
    val scanOrSelect = trie[triePos++]

    // Remember the option that is a prefix of the bytes read so far.
    val nextPrefix = trie[triePos++]
    if (nextPrefix != -1) possiblePrefix = nextPrefix

    val nextStep: Int

    // Check for end of the buffer. Return earlier if we have no more data.
    if (segment == null) {
      break@charactersOfInterest
    } else if (scanOrSelect < 0) {
      // Scan: compare several bytes of the buffer with the trie.
      val trieLimit = -1 * scanOrSelect + triePos
      while (true) {
        val b = data[pos++].toInt() and 0xff
        // We have a mismatched value, fall back on the recorded prefix.
        if (b != trie[triePos++]) return possiblePrefix
        val scanComplete = triePos == trieLimit

        if (pos == limit) {
          segment = segment!!.f!!
          pos = segment.b
          limit = segment.c
          data = segment.a
          // Segments form a ring, so reaching head again means every buffered byte was read.
          if (segment === head) {
            // The buffer ran out before the scan was complete.
            if (!scanComplete) break@charactersOfInterest
            segment = null
          }
        }

        if (scanComplete) {
          nextStep = trie[triePos]
          break
        }
      }
    } else {
      // Select: look up the next byte among the trie's choices.
      val b = data[pos++].toInt() and 0xff
      val selectLimit = triePos + scanOrSelect
      while (true) {
        // No choice matched, fall back on the recorded prefix.
        if (triePos == selectLimit) return possiblePrefix

        if (b == trie[triePos]) {
          // The child pointer sits scanOrSelect entries after the matching byte.
          nextStep = trie[triePos + scanOrSelect]
          break
        }
        triePos++
      }

      if (pos == limit) {
        segment = segment.f!!
        pos = segment.b
        limit = segment.c
        data = segment.a
        if (segment === head) {
          segment = null
        }
      }
    }

    // Found a complete value. We're done.
    if (nextStep >= 0) return nextStep
    // Found a partial value. Continue with the next node of the trie.
    triePos = -nextStep
  }

  // The buffer was exhausted before the trie was.
  return if (selectTruncated) -2 else possiblePrefix
}
