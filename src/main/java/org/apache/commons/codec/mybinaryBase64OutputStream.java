package org.apache.commons.codec;

import java.io.OutputStream;

public class mybinaryBase64OutputStream extends mybinaryBaseNCodecOutputStream {

    /**
     * Encodes by default, so bytes written come out encoded; pass false to decode instead.
     */
    public mybinaryBase64OutputStream(OutputStream out) {
        this(out, true);
    }

    public mybinaryBase64OutputStream(OutputStream out, boolean doEncode) {
        super(out, new mybinaryBase64(false), doEncode);
    }

    public mybinaryBase64OutputStream(OutputStream out, boolean doEncode,
                                int lineLength, byte[] lineSeparator) {
        super(out, new mybinaryBase64(lineLength, lineSeparator), doEncode);
    }

}
