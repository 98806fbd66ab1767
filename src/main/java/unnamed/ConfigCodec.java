package unnamed;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Stored form of the synced config: its UTF-8 bytes in Base64. Text that is not Base64 decodes to
 * null.
 */
public final class ConfigCodec {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private ConfigCodec() {
    }

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String data) {
        try {
            return new String(Base64.decode(data, Base64.NO_WRAP), UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
