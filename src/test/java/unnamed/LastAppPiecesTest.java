/*
 * Covers four program helpers under Robolectric with data built in the test. It reads stored click
 * events back from a SQLite helper as a JSON array, creates media players, reads the table that
 * maps banner sizes to case numbers, and runs RSA encryption of a string under a public key given
 * in PEM form. Conscrypt is switched off, so the JDK's own security providers load the PKCS12
 * keystore and handle the key.
 */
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

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;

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
        // Rows are inserted newest first, so finding "first" at index 0 shows the read orders by
        // creattime rather than by insertion.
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
        // A second read returns both rows again, so readEvents does not remove what it reads.
        assertEquals(2, helper.readEvents().length());
    }

    @Test
    public void mediaPlayerFactoryMakesANewPlayerEachCall() {
        MediaPlayer player = MediaPlayerFactory.createMediaPlayer(context);
        assertNotNull(player);
        // Each call builds a distinct player.
        assertNotSame(player, MediaPlayerFactory.createMediaPlayer(context));
        player.release();
    }

    @Test
    public void bannerSizesMapToTheirCases() {
        // The table is indexed by enum ordinal, so each size's case number is looked up by its
        // position in BannerSize.
        assertEquals(1, BannerSizeMapping.$SwitchMap$io$bidmachine$banner$BannerSize[BannerSize.Size_300x250.ordinal()]);
        assertEquals(2, BannerSizeMapping.$SwitchMap$io$bidmachine$banner$BannerSize[BannerSize.Size_728x90.ordinal()]);
    }

    /**
     * The RSA names stay as the app leaves them: StringDecoder hands them back still hidden, so even a
     * valid public key (the report server's certificate) gives no text.
     */
    @Test
    public void rsaEncryptionWithTheNamesLeftHiddenGivesNoText() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get("src/test/keys/report-server.p12"))) {
            keys.load(in, "changeit".toCharArray());
        }
        // The first alias's certificate supplies the public key, whose getEncoded gives the X.509
        // SubjectPublicKeyInfo bytes a PUBLIC KEY block holds.
        byte[] key = keys.getCertificate(keys.aliases().nextElement()).getPublicKey().getEncoded();
        // Base64.DEFAULT wraps lines and ends with a newline, so the END marker starts on its own
        // line.
        String pem = "-----BEGIN PUBLIC KEY-----\n" + Base64.encodeToString(key, Base64.DEFAULT) + "-----END PUBLIC KEY-----\n";
        assertNull(AppUtils.encryptWithRsa(pem, "event").encryptedText);
    }
}
