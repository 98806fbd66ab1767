package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;

import kotlinx.serialization.json.Json;

import org.junit.Test;

/** UTF-8 lengths, JSON escaping, the primitive serializers and the protobuf message. */
public class ProtoAndSerializationTest {

    @Test
    public void utf8LengthCountsEachCharsBytesAndRefusesAnUnpairedSurrogate() {
        assertEquals(3, Utf8Encoder.encodedLength("abc"));
        assertEquals(10, Utf8Encoder.encodedLength("a\u00e9\u20ac\ud83d\ude00"));
        assertEquals(5, Utf8Encoder.encodedLength("\u20ac\u00e9"));
        UnpairedSurrogateException lone = assertThrows(UnpairedSurrogateException.class, () -> Utf8Encoder.encodedLength("a\u20ac\ude00b"));
        assertEquals("Unpaired surrogate at index 2 of 4", lone.getMessage());
        assertThrows(UnpairedSurrogateException.class, () -> Utf8Encoder.encodedLength("\u20ac\ud83d"));
    }

    @Test
    public void jsonStringEscaperQuotesAndEscapes() {
        StringBuilder out = new StringBuilder();
        JsonStringEscaper.escapeInto("a\"b\\c\nd\u0001", out);
        assertEquals("\"a\\\"b\\\\c\\nd\\u0001\"", out.toString());
        StringBuilder plain = new StringBuilder();
        JsonStringEscaper.escapeInto("plain", plain);
        assertEquals("\"plain\"", plain.toString());
    }

    @Test
    public void longAndIntSerializersGoThroughJson() {
        assertEquals("5", Json.Default.encodeToString(LongSerializer.INSTANCE, 5L));
        assertEquals(-7L, Json.Default.decodeFromString(LongSerializer.INSTANCE, "-7"));
        assertEquals("42", Json.Default.encodeToString(IntSerializer.INSTANCE, 42));
        assertEquals(42, Json.Default.decodeFromString(IntSerializer.INSTANCE, "42"));
        assertEquals("kotlin.Int", IntSerializer.INSTANCE.getDescriptor().getSerialName());
    }

    @Test
    public void labeledSettingParsesAndSerializesBackTheSameBytes() throws Exception {
        ByteArrayOutputStream nested = new ByteArrayOutputStream();
        CodedOutputStream nestedOut = CodedOutputStream.newInstance(nested);
        nestedOut.writeInt32(1, 7);
        nestedOut.flush();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, "volume");
        out.writeString(2, "vol");
        out.writeString(15, "loud");
        out.writeBytes(16, ByteString.copyFrom(nested.toByteArray()));
        out.writeUInt32(3, 99);
        out.flush();
        byte[] wire = bytes.toByteArray();

        LabeledSetting setting = (LabeledSetting) LabeledSetting.PARSER.parseFrom(wire);
        assertEquals("volume", setting.getName());
        assertEquals("vol", setting.getAlias());
        assertEquals("loud", setting.getContent());
        assertTrue(setting.hasSettings());
        assertEquals(wire.length, setting.getSerializedSize());
        // Known fields first, then the unknown field 3 and the nested message's field, as read.
        assertArrayEquals(wire, setting.toByteArray());
        assertEquals(setting, LabeledSetting.PARSER.parseFrom(setting.toByteArray()));

        LabeledSetting empty = (LabeledSetting) LabeledSetting.PARSER.parseFrom(new byte[0]);
        assertFalse(empty.hasAlias());
        assertEquals(0, empty.toByteArray().length);
        assertThrows(com.explorestack.protobuf.InvalidProtocolBufferException.class, () -> LabeledSetting.PARSER.parseFrom(new byte[] {10, 9, 'x'}));
    }
}
