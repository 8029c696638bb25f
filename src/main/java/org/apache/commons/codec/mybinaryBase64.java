package org.apache.commons.codec;

import org.apache.commons.codec.binary.Base64;

/**
 * commons-codec's Base64 under the name the mybinaryBase64 streams use.
 */
public class mybinaryBase64 extends Base64 {

    public mybinaryBase64(boolean urlSafe) {
        super(urlSafe);
    }

    public mybinaryBase64(int lineLength, byte[] lineSeparator) {
        super(lineLength, lineSeparator);
    }
}
