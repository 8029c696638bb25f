package org.apache.commons.codec;

import java.io.OutputStream;

public class mybinaryBase32OutputStream extends mybinaryBaseNCodecOutputStream {

    /**
     * Encodes by default, so bytes written come out encoded; pass false to decode instead.
     */
    public mybinaryBase32OutputStream(OutputStream out) {
        this(out, true);
    }

    public mybinaryBase32OutputStream(OutputStream out, boolean doEncode) {
        super(out, new mybinaryBase32(false), doEncode);
    }

    public mybinaryBase32OutputStream(OutputStream out, boolean doEncode,
                                int lineLength, byte[] lineSeparator) {
        super(out, new mybinaryBase32(lineLength, lineSeparator), doEncode);
    }

}
