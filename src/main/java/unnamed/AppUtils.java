/*
 * Static helpers that share no state beyond two cached cipher-name fields. They cover public-key
 * encryption of text in key-sized chunks, target-size resolution for a view, a three-key JSON
 * envelope check, a UTF-8 byte test, a single-thread scheduler factory, HTTP and ICY status-line
 * parsing, typed protobuf field reads and style-node merging. computeViewSize calls
 * resolveLayoutSize once per axis and stops at the first null. parseStatusLine routes every
 * failure through sneakyThrow, so its ProtocolException reaches callers without being declared.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.net.ProtocolException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;

import org.json.JSONObject;

public abstract class AppUtils {
    /**
     * Cipher names are cached across calls. encryptWithRsa decodes them only while a field is null
     * or empty, so a value set beforehand is used instead.
     */
    public static String rsaAlgorithm = null;
    public static String rsaTransformation = null;
    
    /**
     * Returns plainText encrypted with a public key and Base64-encoded in
     * RsaEncryptionResult.encryptedText. encodedKey goes through StringDecoder, then the PEM
     * header and footer lines and all whitespace are stripped before the rest is parsed as an
     * X.509 key. Any exception or error is caught, and the result is returned without
     * encryptedText having been set.
     */
    public static RsaEncryptionResult encryptWithRsa(String encodedKey, String plainText) {
        String keyBase64 = StringDecoder.decode(encodedKey).replace("-----BEGIN PUBLIC KEY-----", "").replace("-----END PUBLIC KEY-----", "").replaceAll("\\s", "");
        RsaEncryptionResult result = new RsaEncryptionResult();
        try {
            if (TextUtils.isEmpty(rsaAlgorithm)) {
                rsaAlgorithm = StringDecoder.decode("UlNB");
            }
            // Flag 2 is Base64.NO_WRAP, so the key text must be one unbroken Base64 run, which the
            // whitespace strip above provides.
            PublicKey publicKey = KeyFactory.getInstance(rsaAlgorithm).generatePublic(new X509EncodedKeySpec(Base64.decode(keyBase64.getBytes(), 2)));
            // Stays 0 for a key that is not an RSAPublicKey, which makes blockSize negative and
            // sends the whole input through a single doFinal.
            int keyBits = 0;
            if (publicKey instanceof RSAPublicKey) {
                RSAPublicKey rsaPublicKey = (RSAPublicKey) publicKey;
                keyBits = rsaPublicKey.getModulus().bitLength();
            }
            if (TextUtils.isEmpty(rsaTransformation)) {
                rsaTransformation = StringDecoder.decode("UlNBL0VDQi9QS0NTMVBhZGRpbmc=");
            }
            Cipher cipher = Cipher.getInstance(rsaTransformation);
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, publicKey);
            // largest input block that fits the key size
            int blockSize = (keyBits / 8) - 11;
            byte[] encrypted;
            // Example: a 2048-bit key gives 256 - 11 = 245, so 600 input bytes are encrypted as
            // separate chunks of 245, 245 and 110 bytes and then concatenated.
            if (blockSize > 0) {
                // getBytes() with no argument uses the platform default charset.
                byte[] bytes = plainText.getBytes();
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                int length = bytes.length;
                int chunkIndex = 0;
                int offset = 0;
                while (length - offset > 0) {
                    byte[] chunk = length - offset > blockSize ? cipher.doFinal(bytes, offset, blockSize) : cipher.doFinal(bytes, offset, length - offset);
                    outputStream.write(chunk, 0, chunk.length);
                    chunkIndex++;
                    // The offset is recomputed from the chunk count rather than incremented, which
                    // gives 0, 245 and 490 in the example above.
                    offset = chunkIndex * blockSize;
                }
                encrypted = outputStream.toByteArray();
                outputStream.close();
            } else {
                encrypted = cipher.doFinal(plainText.getBytes());
            }
            result.encryptedText = new String(Base64.encode(encrypted, 2));
            return result;
        } catch (Throwable th) {
            th.getMessage();
            return result;
        }
    }
    
    /**
     * Turns one axis of a view into a target dimension. A layout value of -2 (WRAP_CONTENT) yields
     * UndefinedDimension. Otherwise the layout value minus padding is used if it is positive, then
     * the measured size minus padding, and null if neither is positive. Example: MATCH_PARENT (-1)
     * with padding 16 on a 300 px view gives -17 and then falls back to 284.
     */
    public static Object resolveLayoutSize(int layoutSize, int actualSize, int padding) {
        if (layoutSize == -2) {
            return UndefinedDimension.INSTANCE;
        }
        int fromLayout = layoutSize - padding;
        if (fromLayout > 0) {
            return new PixelDimension(fromLayout);
        }
        int fromView = actualSize - padding;
        if (fromView > 0) {
            return new PixelDimension(fromView);
        }
        return null;
    }
    
    /**
     * Resolves width first, then height, of the awaited view, and returns null if either axis is
     * null. Missing layout params count as -1, so the measured size decides.
     */
    public static TargetSize computeViewSize(PreDrawAwaiter preDrawAwaiter) {
        View view = preDrawAwaiter.view;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int layoutHeight = -1;
        int layoutWidth = layoutParams != null ? layoutParams.width : -1;
        int width = view.getWidth();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        Object layoutSize = resolveLayoutSize(layoutWidth, width, paddingLeft + paddingRight);
        if (layoutSize == null) {
            return null;
        }
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
        if (layoutParams2 != null) {
            layoutHeight = layoutParams2.height;
        }
        int height = view.getHeight();
        int paddingTop = view.getPaddingTop();
        int paddingBottom = view.getPaddingBottom();
        Object layoutSize2 = resolveLayoutSize(layoutHeight, height, paddingTop + paddingBottom);
        if (layoutSize2 == null) {
            return null;
        }
        return new TargetSize(layoutSize, layoutSize2);
    }
    
    /**
     * True only for an object with exactly the keys ekey, pkv and payload; a fourth key of any
     * name makes it false.
     */
    public static boolean isEncryptedEnvelope(JSONObject jsonObject) {
        return jsonObject != null && jsonObject.length() == 3 && jsonObject.has("ekey") && jsonObject.has("pkv") && jsonObject.has("payload");
    }
    
    /**
     * Bytes are signed, so -65 is 0xBF. The result is false for 0x80..0xBF, the UTF-8 continuation
     * bytes, and true for 0x00..0x7F and 0xC0..0xFF.
     */
    public static boolean isUtf8LeadByte(byte value) {
        return value > -65;
    }
    
    /**
     * Builds a one-thread scheduled pool and wraps it so the executor cannot be reconfigured by
     * casting. Only the ExecutorService methods stay reachable through the wrapper. A fresh
     * AtomicInteger goes to NamedThreadFactory together with threadName.
     */
    public static final ExecutorDispatcher createUnconfiguredScheduler(String threadName) {
        AtomicInteger count = new AtomicInteger();
        ExecutorService unconfigurableExecutorService = Executors.unconfigurableExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory(threadName, count)));
        return new ExecutorDispatcher(unconfigurableExecutorService);
    }
    
    /**
     * Parses a status line into code, message and protocol. Example: "HTTP/1.1 404 Not Found" has
     * '1' at index 7, so the protocol is HTTP_1_1, the code read from indexes 9..11 is 404, and
     * the message is everything after index 12. For "ICY 200 OK" the code is read at index 4 and
     * the protocol stays HTTP_1_0.
     */
    public static MultiModeHolder parseStatusLine(String statusLine) {
        try {
            boolean isHttp1;
            okhttp3.Protocol protocol;
            int codeStart;
            Intrinsics.checkNotNullParameter(statusLine, "statusLine");
            isHttp1 = TextUtil.startsWith(statusLine, "HTTP/1.", false);
            protocol = okhttp3.Protocol.HTTP_1_0;
            if (isHttp1) {
                // An HTTP line needs a space right after the eight-character version prefix.
                if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }
                // Only minor versions 0 and 1 are accepted; any other character, such as '2',
                // throws.
                int minorVersion = statusLine.charAt(7) - '0';
                if (minorVersion == 0) {
                    codeStart = 9;
                } else {
                    if (minorVersion != 1) {
                        throw new ProtocolException("Unexpected status line: " + statusLine);
                    }
                    protocol = okhttp3.Protocol.HTTP_1_1;
                    codeStart = 9;
                }
            } else {
                if (!TextUtil.startsWith(statusLine, "ICY ", false)) {
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }
                codeStart = 4;
            }
            // Three code characters must follow codeStart.
            if (statusLine.length() < codeStart + 3) {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            try {
                String codeText = statusLine.substring(codeStart, codeStart + 3);
                Intrinsics.checkNotNullExpressionValue(codeText, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                int code = Integer.parseInt(codeText);
                String message = "";
                // A bare code with nothing after it is allowed and leaves the message empty.
                // Anything after the code must begin with a space.
                if (statusLine.length() > codeStart + 3) {
                    if (statusLine.charAt(codeStart + 3) != ' ') {
                        throw new ProtocolException("Unexpected status line: " + statusLine);
                    }
                    message = statusLine.substring(codeStart + 4);
                    Intrinsics.checkNotNullExpressionValue(message, "this as java.lang.String).substring(startIndex)");
                }
                return new MultiModeHolder(code, message, 6, protocol);
            } catch (NumberFormatException unused) {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
        } catch (Throwable th) {
            // Every throwable, including the ProtocolExceptions above, is rethrown unchanged
            // without being declared.
            throw sneakyThrow(th);
        }
    }
    
    /**
     * Reads one value in the form chosen by the ordinal of fieldType. Ordinals 9, 10 and 13 cannot
     * be read here and throw IllegalArgumentException. Ordinal 8 checks stringMode: 1 uses D(), 2
     * uses E() boxed as an Integer, and any other value uses m(), the same reader as ordinal 11.
     */
    public static Object readPrimitiveField2(com.explorestack.protobuf.h input, WireFieldType fieldType, int stringMode) throws java.io.IOException {
        return switch (fieldType.ordinal()) {
            case 0 -> input.n();
            case 1 -> Double.valueOf(input.r());
            case 2 -> input.u();
            case 3 -> input.H();
            case 4 -> input.t();
            case 5 -> input.q();
            case 6 -> Integer.valueOf(input.p());
            case 7 -> input.l();
            case 8 -> stringMode != 1 ? stringMode != 2 ? input.m() : Integer.valueOf(input.E()) : input.D();
            case 9 ->
                throw new IllegalArgumentException("readPrimitiveField() cannot handle nested groups.");
            case 10 ->
                throw new IllegalArgumentException("readPrimitiveField() cannot handle embedded messages.");
            case 11 -> input.m();
            case 12 -> input.G();
            case 13 ->
                throw new IllegalArgumentException("readPrimitiveField() cannot handle enums.");
            case 14 -> Float.valueOf(input.z());
            case 15 -> Integer.valueOf(input.A());
            case 16 -> Long.valueOf(input.B());
            case 17 -> Integer.valueOf(input.C());
            // Taken for any ordinal above 17.
            default ->
                throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
        };
    }
    
    /**
     * Merges the nodes stored under ids. With no base, a null array gives null, and a single id
     * returns the map's own node rather than a copy. Several ids are merged in order into a new
     * StyleNode, and an empty array returns null. With a base, each looked-up node is merged into
     * base in place and base is returned.
     */
    public static StyleNode mergeNodes(StyleNode base, String[] ids, Map map) {
        int index = 0;
        if (base == null) {
            if (ids == null) {
                return null;
            }
            if (ids.length == 1) {
                return (StyleNode) map.get(ids[0]);
            }
            if (ids.length > 1) {
                StyleNode merged = new StyleNode();
                int length = ids.length;
                while (index < length) {
                    merged.merge((StyleNode) map.get(ids[index]));
                    index++;
                }
                return merged;
            }
        } else if (ids != null && ids.length == 1) {
            base.merge((StyleNode) map.get(ids[0]));
        } else if (ids != null && ids.length > 1) {
            int length2 = ids.length;
            while (index < length2) {
                base.merge((StyleNode) map.get(ids[index]));
                index++;
            }
        }
        return base;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so any Throwable, checked or not, is thrown as it is.
        // This never returns, so the caller's throw statement is never reached.
        throw (T) thrown;
    }
}
