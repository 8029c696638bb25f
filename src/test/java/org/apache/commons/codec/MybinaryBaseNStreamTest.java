/*
 * Encodes ASCII text through the mybinary Base32 and Base64 output streams into a byte buffer,
 * compares the text with an exact expected string, and decodes it with the matching input stream
 * back to the original bytes.
 */
package org.apache.commons.codec;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class MybinaryBaseNStreamTest {

    private static byte[] readAll(InputStream in) throws IOException {
        // The stream passed in is closed here once fully read.
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    @Test
    public void base32StreamsEncodeAndDecode() throws IOException {
        byte[] data = "foobar".getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        try (OutputStream out = new mybinaryBase32OutputStream(encoded)) {
            out.write(data);
        }
        // Six bytes are 48 bits, filling ten 5-bit symbols; Base32 pads to a multiple of 8
        // characters, hence six '='.
        assertEquals("MZXW6YTBOI======", encoded.toString("US-ASCII"));
        assertArrayEquals(data, readAll(new mybinaryBase32InputStream(new ByteArrayInputStream(encoded.toByteArray()))));
    }

    @Test
    public void base64StreamsWrapLinesAndDecode() throws IOException {
        byte[] data = "foobar".repeat(10).getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        try (OutputStream out = new mybinaryBase64OutputStream(encoded, true, 76, new byte[]{'\r', '\n'})) {
            out.write(data);
        }
        String text = "Zm9vYmFy".repeat(10);
        // 60 bytes give 80 characters with no padding; at 76 per line with CRLF this splits into
        // 76 and 4 characters, and the last line also ends with the separator.
        assertEquals(text.substring(0, 76) + "\r\n" + text.substring(76) + "\r\n", encoded.toString("US-ASCII"));
        assertArrayEquals(data, readAll(new mybinaryBase64InputStream(new ByteArrayInputStream(encoded.toByteArray()))));
    }
}
