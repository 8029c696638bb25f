package org.apache.commons.codec;

import java.io.InputStream;

public class mybinaryBase32InputStream extends mybinaryBaseNCodecInputStream {

    /**
     * Decodes by default; pass doEncode true to encode bytes as they are read.
     */
    public mybinaryBase32InputStream(InputStream in) {
        this(in, false);
    }

    public mybinaryBase32InputStream(InputStream in, boolean doEncode) {
        super(in, new mybinaryBase32(false), doEncode);
    }

    public mybinaryBase32InputStream(InputStream in, boolean doEncode,
                               int lineLength, byte[] lineSeparator) {
        super(in, new mybinaryBase32(lineLength, lineSeparator), doEncode);
    }
}
