/*
 * Wraps an InputStream with a Base32 codec, so reads return decoded bytes by default, or encoded
 * bytes when doEncode is true.
 */
package org.apache.commons.codec;

import org.apache.commons.codec.binary.Base32;
import org.apache.commons.codec.binary.BaseNCodecInputStream;

import java.io.InputStream;

public class mybinaryBase32InputStream extends BaseNCodecInputStream {

    public mybinaryBase32InputStream(InputStream in) {
        this(in, false);
    }

    public mybinaryBase32InputStream(InputStream in, boolean doEncode) {
        // Base32(false) selects the standard alphabet rather than the hex one; the four-argument
        // constructor instead sets the line length and separator for encoded output.
        super(in, new Base32(false), doEncode);
    }

    public mybinaryBase32InputStream(InputStream in, boolean doEncode,
                               int lineLength, byte[] lineSeparator) {
        super(in, new Base32(lineLength, lineSeparator), doEncode);
    }
}
