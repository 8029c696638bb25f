package org.apache.commons.codec;

import org.apache.commons.codec.binary.Base32;

/**
 * commons-codec's Base32 under the name the mybinaryBase32 streams use.
 */
public class mybinaryBase32 extends Base32 {

    public mybinaryBase32(boolean useHex) {
        super(useHex);
    }

    public mybinaryBase32(int lineLength, byte[] lineSeparator) {
        super(lineLength, lineSeparator);
    }
}
