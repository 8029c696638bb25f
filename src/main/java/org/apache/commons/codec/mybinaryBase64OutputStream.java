/*
 * Wraps an OutputStream with a Base64 codec, so written bytes are encoded by default, or decoded
 * when doEncode is false.
 */
package org.apache.commons.codec;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.BaseNCodecOutputStream;

import java.io.OutputStream;

public class mybinaryBase64OutputStream extends BaseNCodecOutputStream {

    public mybinaryBase64OutputStream(OutputStream out) {
        this(out, true);
    }

    public mybinaryBase64OutputStream(OutputStream out, boolean doEncode) {
        // Base64(false) uses the standard alphabet, not the URL-safe one; the four-argument form
        // sets the line length and separator of the encoded output.
        super(out, new Base64(false), doEncode);
    }

    public mybinaryBase64OutputStream(OutputStream out, boolean doEncode,
                                int lineLength, byte[] lineSeparator) {
        super(out, new Base64(lineLength, lineSeparator), doEncode);
    }

}
