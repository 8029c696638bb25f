/*
 * Wraps an InputStream with a Base64 codec, so reads return decoded bytes by default, or encoded
 * bytes when doEncode is true.
 */
package org.apache.commons.codec;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.BaseNCodecInputStream;

import java.io.InputStream;

public class mybinaryBase64InputStream extends BaseNCodecInputStream {

    public mybinaryBase64InputStream(InputStream in) {
        this(in, false);
    }

    public mybinaryBase64InputStream(InputStream in, boolean doEncode) {
        // Base64(false) uses the standard alphabet, not the URL-safe one; the four-argument form
        // sets the line length and separator of the encoded output.
        super(in, new Base64(false), doEncode);
    }

    public mybinaryBase64InputStream(InputStream in, boolean doEncode,
                               int lineLength, byte[] lineSeparator) {
        super(in, new Base64(lineLength, lineSeparator), doEncode);
    }

}
