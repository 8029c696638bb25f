package org.apache.commons.codec;

import java.io.InputStream;

public class mybinaryBase64InputStream extends mybinaryBaseNCodecInputStream {

    /**
     * Decodes by default; pass doEncode true to encode bytes as they are read.
     */
    public mybinaryBase64InputStream(InputStream in) {
        this(in, false);
    }

    public mybinaryBase64InputStream(InputStream in, boolean doEncode) {
        super(in, new mybinaryBase64(false), doEncode);
    }

    public mybinaryBase64InputStream(InputStream in, boolean doEncode,
                               int lineLength, byte[] lineSeparator) {
        super(in, new mybinaryBase64(lineLength, lineSeparator), doEncode);
    }

}
