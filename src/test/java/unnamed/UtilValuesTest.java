/*
 * Plain JUnit checks, without Robolectric, on value types and two collection helpers. HttpMethod,
 * ReadOnlyIntArray and Tags are checked for equality and hashing, ByteArraySlice for the bounds of
 * its range, and SingleCharMatcher for matching and its text form. CertificatePinner is checked
 * with okhttp's HeldCertificate and Pin, including a host with no pin. ArrayListMultimap's views
 * are checked for following writes, and LockedCollection for refusing adds while allowing removal.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.tls.HeldCertificate;

import org.junit.Test;

/** The value types, the certificate pinner and the multimap views of the UTIL group. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class UtilValuesTest {

    @Test
    public void httpMethodsAreEqualByName() {
        // Equality and hash follow the name, and the comparison is case sensitive, so "get"
        // differs.
        assertEquals(HttpMethod.GET, new HttpMethod("GET"));
        assertEquals(HttpMethod.GET.hashCode(), new HttpMethod("GET").hashCode());
        assertNotEquals(HttpMethod.GET, new HttpMethod("get"));
        assertEquals(7, HttpMethod.ALL.size());
    }

    @Test
    public void byteArraySliceReadsAndCopiesItsRangeOnly() {
        byte[] bytes = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        // Offset 2 and length 3 cover bytes 2, 3 and 4.
        ByteArraySlice slice = new ByteArraySlice(bytes, 2, 3);
        assertEquals(3, slice.size());
        assertEquals(2, slice.byteAt(0));
        assertEquals(4, slice.byteAt(2));
        byte[] copy = new byte[3];
        slice.copyTo(3, copy);
        assertArrayEquals(new byte[] {2, 3, 4}, copy);
        // Indexes outside 0 to 2 fail, and so does a slice whose 8 + 3 = 11 runs past the 10
        // bytes.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> slice.byteAt(3));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> slice.byteAt(-1));
        assertThrows(IndexOutOfBoundsException.class, () -> new ByteArraySlice(bytes, 8, 3));
    }

    @Test
    public void readOnlyIntArraysAreEqualByContent() {
        ReadOnlyIntArray array = new ReadOnlyIntArray(new int[] {1, 2, 3});
        assertEquals(array, new ReadOnlyIntArray(new int[] {1, 2, 3}));
        assertEquals(array.hashCode(), new ReadOnlyIntArray(new int[] {1, 2, 3}).hashCode());
        // A shorter array and one that differs only in its last element are both unequal.
        assertNotEquals(array, new ReadOnlyIntArray(new int[] {1, 2}));
        assertNotEquals(array, new ReadOnlyIntArray(new int[] {1, 2, 4}));
        assertEquals("[1, 2, 3]", array.toString());
        assertEquals("[]", ReadOnlyIntArray.EMPTY.toString());
    }

    @Test
    public void tagsAreEqualByTheirMap() {
        assertEquals(new Tags(Collections.singletonMap("a", 1)), new Tags(Collections.singletonMap("a", 1)));
        assertNotEquals(new Tags(Collections.singletonMap("a", 1)), Tags.EMPTY);
        assertEquals("Tags(tags={a=1})", new Tags(Collections.singletonMap("a", 1)).toString());
    }

    @Test
    public void singleCharMatcherMatchesItsCharOnly() {
        SingleCharMatcher matcher = new SingleCharMatcher('a');
        assertTrue(matcher.matches('a'));
        assertFalse(matcher.matches('b'));
        // The char is shown as its Unicode escape.
        assertEquals("CharMatcher.is('\\u0061')", matcher.toString());
    }

    @Test
    public void certificatePinnerPassesAPinnedChainAndRefusesAnother() throws Exception {
        X509Certificate pinned = new HeldCertificate.Builder().commonName("pinned").build().certificate();
        X509Certificate other = new HeldCertificate.Builder().commonName("other").build().certificate();
        // The pin for example.com is built from the pinned certificate by okhttp's own
        // CertificatePinner.pin.
        okhttp3.CertificatePinner.Pin pin = new okhttp3.CertificatePinner.Pin("example.com", okhttp3.CertificatePinner.pin(pinned));
        CertificatePinner pinner = new CertificatePinner(Collections.singleton(pin), null);

        // This check passes even though the pinned certificate is second in the chain.
        pinner.check("example.com", () -> Arrays.asList(other, pinned));
        // A chain holding only the other certificate is refused.
        assertThrows(SSLPeerUnverifiedException.class, () -> pinner.check("example.com", () -> Collections.singletonList(other)));
        // A host with no pin is not checked: the chain is never asked for.
        pinner.check("other.org", () -> {
            throw new AssertionError("chain asked for");
        });
    }

    @Test
    public void multimapViewsFollowPutsAndTheLockedCollectionRefusesAdds() {
        ArrayListMultimap multimap = new ArrayListMultimap();
        multimap.put("k", 1);
        multimap.put("k", 2);
        multimap.put("j", 3);
        // Both values under "k" sit in one list in the map view.
        assertEquals(2, ((List) multimap.asMap().get("k")).size());
        assertEquals(3, multimap.entries().size());
        assertEquals(3, multimap.size());
        // Removing the only value of "j" through its list drops the key from the map view.
        multimap.get("j").remove(0);
        assertFalse(multimap.asMap().containsKey("j"));
        assertEquals(2, multimap.values().size());
        // Removing "k" through the map view empties the multimap.
        multimap.asMap().remove("k");
        assertEquals(0, multimap.size());

        int[] checks = {0};
        // The callback counts its runs, and the collection wraps a list holding 1 and 2.
        LockedCollection locked = new LockedCollection(() -> checks[0]++, new java.util.ArrayList(Arrays.asList(1, 2)));
        assertThrows(UnsupportedOperationException.class, () -> locked.add(3));
        assertThrows(UnsupportedOperationException.class, () -> locked.addAll(Arrays.asList(3)));
        // Removal is allowed, runs the callback once, and leaves 2 in the collection.
        assertTrue(locked.remove(1));
        assertEquals(1, checks[0]);
        assertEquals(Arrays.asList(2), new java.util.ArrayList(locked));
    }
}
