/*
 * Wraps an OutputStream with a Base32 codec, so written bytes are encoded by default, or decoded
 * when doEncode is false.
 */
package org.apache.commons.codec;

import org.apache.commons.codec.binary.Base32;
import org.apache.commons.codec.binary.BaseNCodecOutputStream;

import java.io.OutputStream;

public class mybinaryBase32OutputStream extends BaseNCodecOutputStream {

    public mybinaryBase32OutputStream(OutputStream out) {
        this(out, true);
    }

    public mybinaryBase32OutputStream(OutputStream out, boolean doEncode) {
        // Base32(false) uses the standard alphabet, not the hex one; the four-argument form sets
        // the line length and separator of the encoded output.
        super(out, new Base32(false), doEncode);
    }

    public mybinaryBase32OutputStream(OutputStream out, boolean doEncode,
                                int lineLength, byte[] lineSeparator) {
        super(out, new Base32(lineLength, lineSeparator), doEncode);
    }

}
