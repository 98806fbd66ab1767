/*
 * Runs four utilities one after another and prints what each gives. CertificatePinner holds one
 * pin for example.com, taken from a certificate made with HeldCertificate. It is checked against
 * that certificate's chain and against a chain from a second certificate. JsonStringEscaper
 * escapes a string with quotes and control characters, and Utf8Encoder measures a mixed-width
 * string. A LabeledSetting is parsed from bytes written with CodedOutputStream and written back,
 * and the two byte arrays are compared.
 */
package examples;

import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.security.cert.X509Certificate;
import java.util.Collections;
import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.tls.HeldCertificate;

import org.junit.Test;

import unnamed.CertificatePinner;
import unnamed.JsonStringEscaper;
import unnamed.LabeledSetting;
import unnamed.Utf8Encoder;

/**
 * Does a caller's part for the utility classes: pins a certificate and checks chains made here,
 * escapes a JSON string, measures a UTF-8 length and round-trips the protobuf message.
 */
public class UtilExample {

    @Test
    public void run() throws Exception {
        X509Certificate server = new HeldCertificate.Builder().commonName("example.com").build().certificate();
        X509Certificate stranger = new HeldCertificate.Builder().commonName("stranger").build().certificate();
        // OkHttp's pin is a sha256/ hash of the certificate's public key, so only a chain holding
        // that same key matches.
        String pin = okhttp3.CertificatePinner.pin(server);
        CertificatePinner pinner = new CertificatePinner(Collections.singleton(new okhttp3.CertificatePinner.Pin("example.com", pin)), null);
        // The chain is supplied through a lambda. A passing check returns normally, so reaching
        // the next line means the chain was accepted.
        pinner.check("example.com", () -> Collections.singletonList(server));
        System.out.println("pin " + pin + ": the server's chain passes");
        try {
            // The stranger certificate has a different key, so its pin differs and
            // SSLPeerUnverifiedException is caught and printed.
            pinner.check("example.com", () -> Collections.singletonList(stranger));
        } catch (SSLPeerUnverifiedException e) {
            System.out.println("another chain is refused: " + e.getMessage());
        }

        StringBuilder json = new StringBuilder();
        JsonStringEscaper.escapeInto("say \"hi\"\n\tbye", json);
        System.out.println("JSON string: " + json);

        String text = "a\u00e9\u20ac\ud83d\ude00";
        System.out.println("UTF-8 length of " + text + ": " + Utf8Encoder.encodedLength(text));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        // Fields 1, 2 and 15 are written as length-delimited strings; flush pushes them into the
        // byte stream before it is read.
        out.writeString(1, "volume");
        out.writeString(2, "vol");
        out.writeString(15, "loud");
        out.flush();
        // parseFrom on this PARSER is typed loosely, hence the cast to LabeledSetting.
        LabeledSetting setting = (LabeledSetting) LabeledSetting.PARSER.parseFrom(bytes.toByteArray());
        byte[] written = setting.toByteArray();
        // Arrays.equals compares the bytes written here with the bytes the message writes back,
        // showing whether the round trip changed anything.
        System.out.println("protobuf message: name=" + setting.getName() + " alias=" + setting.getAlias() + " content=" + setting.getContent()
                + ", " + written.length + " bytes written back, same bytes: " + java.util.Arrays.equals(bytes.toByteArray(), written));
    }
}
