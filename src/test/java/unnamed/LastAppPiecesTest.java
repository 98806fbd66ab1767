package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.Base64;

import io.bidmachine.banner.BannerSize;

import java.io.ByteArrayOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

/**
 * AppUtils' RSA encryption, EventDatabaseHelper, MediaPlayerFactory and BannerSizeMapping, each on
 * input the test makes.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LastAppPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Stored events come back as JSON, oldest first; the helper is closed and reopens. */
    @Test
    public void eventsComeBackAsJsonInCreationOrder() throws Exception {
        EventDatabaseHelper helper = new EventDatabaseHelper(context, "events.db", null, 1);
        for (String[] event : new String[][] {{"1700000002", "second"}, {"1700000001", "first"}}) {
            ContentValues values = new ContentValues();
            values.put("creattime", event[0]);
            values.put("clickdata", event[1]);
            helper.getWritableDatabase().insert("EVENTS", null, values);
        }
        JSONArray events = helper.readEvents();
        assertEquals(2, events.length());
        assertEquals("first", events.getJSONObject(0).getString("clickdata"));
        assertEquals("1700000002", events.getJSONObject(1).getString("creattime"));
        assertEquals(2, helper.readEvents().length());
    }

    @Test
    public void mediaPlayerFactoryMakesANewPlayerEachCall() {
        MediaPlayer player = MediaPlayerFactory.createMediaPlayer(context);
        assertNotNull(player);
        assertNotSame(player, MediaPlayerFactory.createMediaPlayer(context));
        player.release();
    }

    @Test
    public void bannerSizesMapToTheirCases() {
        assertEquals(1, BannerSizeMapping.$SwitchMap$io$bidmachine$banner$BannerSize[BannerSize.Size_300x250.ordinal()]);
        assertEquals(2, BannerSizeMapping.$SwitchMap$io$bidmachine$banner$BannerSize[BannerSize.Size_728x90.ordinal()]);
    }

    /**
     * A text longer than one RSA block is encrypted block by block with the PEM key; the private key
     * gives it back. The caller names the algorithm and the transformation. A bad key leaves no text.
     */
    @Test
    public void rsaEncryptionDecryptsBackAndABadKeyGivesNoText() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        String pem = "-----BEGIN PUBLIC KEY-----\n"
                + Base64.encodeToString(keys.getPublic().getEncoded(), Base64.DEFAULT)
                + "-----END PUBLIC KEY-----\n";
        AppUtils.rsaAlgorithm = "RSA";
        AppUtils.rsaTransformation = "RSA/ECB/PKCS1Padding";
        StringBuilder text = new StringBuilder();
        while (text.length() < 600) {
            text.append("event-").append(text.length()).append(';');
        }

        byte[] encrypted = Base64.decode(AppUtils.encryptWithRsa(pem, text.toString()).encryptedText, Base64.NO_WRAP);
        assertEquals(3 * 256, encrypted.length);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        for (int offset = 0; offset < encrypted.length; offset += 256) {
            plain.write(cipher.doFinal(encrypted, offset, 256));
        }
        assertEquals(text.toString(), plain.toString());

        assertNull(AppUtils.encryptWithRsa("-----BEGIN PUBLIC KEY-----\nbm90IGEga2V5\n-----END PUBLIC KEY-----", "x").encryptedText);
    }
}
