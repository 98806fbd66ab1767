/*
 * Computes how many bytes a string takes in UTF-8 without encoding it, starting from the UTF-16
 * length and adding extra bytes per char. It also holds a shared EncodingProcessor chosen by
 * platform checks.
 */
package unnamed;

public abstract class Utf8Encoder {
  public static int encodedLength(String sequence) {

    int utf16Length = sequence.length();
    int utf8Length = utf16Length;
    int i = 0;

    // Leading ASCII chars take one byte each.
    while (i < utf16Length && sequence.charAt(i) < 128) {
      i++;
    }

    // From the first non-ASCII char on, chars below 0x800 add one byte each until a char at 0x800
    // or above moves the count into the inner loop.
    for (; i < utf16Length; i++) {
      char c = sequence.charAt(i);
      if (c >= 2048) {
        int extraBytes = 0;
        for (; i < utf16Length; i++) {
          char current = sequence.charAt(i);
          if (current < 2048) {
            // (127 - current) >>> 31 is 1 when current exceeds 127 and 0 otherwise; for example
            // 0xE9 gives a negative difference whose sign bit shifts down to 1.
            extraBytes += (127 - current) >>> 31;
          } else {
            // Chars from 0x800 up take three bytes, and a surrogate pair adds 2 to its two UTF-16
            // units for four.
            extraBytes += 2;

            if ('\ud800' <= current && current <= '\udfff') {
              int cp = Character.codePointAt(sequence, i);
              if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                // A surrogate that does not form a valid pair throws.
                throw new UnpairedSurrogateException(i, utf16Length);
              }

              i++;
            }
          }
        }
        utf8Length += extraBytes;
        break;
      }

      // Adds one extra byte for chars from 0x80 up to 0x7FF.
      utf8Length += (127 - c) >>> 31;
    }

    // A total below the UTF-16 length means the int sum wrapped, and adding 2^32 recovers the true
    // count for the message.
    if (utf8Length < utf16Length) {

      throw new IllegalArgumentException(
          "UTF-8 length does not fit in int: " + (utf8Length + (1L << 32)));
    }
    return utf8Length;
  }

  /**
   * Variant 1 needs Unsafe array and ByteBuffer support and a runtime that is not an Android
   * device; any other case gets variant 0.
   */
  public static final EncodingProcessor processor =  UnsafeUtil.hasUnsafeArrayOperations && UnsafeUtil.hasUnsafeByteBufferOperations && !AndroidPlatform.isOnAndroidDevice()? new EncodingProcessor(1) : new EncodingProcessor(0);

}
