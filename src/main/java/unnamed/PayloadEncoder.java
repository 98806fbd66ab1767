package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class PayloadEncoder {
    /** The UTF-8 bytes of the text in Base64, without line breaks. */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
