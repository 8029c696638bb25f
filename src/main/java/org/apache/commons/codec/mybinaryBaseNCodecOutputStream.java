package org.apache.commons.codec;

import org.apache.commons.codec.binary.BaseNCodec;
import org.apache.commons.codec.binary.BaseNCodecOutputStream;

import java.io.OutputStream;

/**
 * The base of the mybinary output streams: commons-codec's stream under the name they extend.
 */
public class mybinaryBaseNCodecOutputStream extends BaseNCodecOutputStream {

    public mybinaryBaseNCodecOutputStream(OutputStream out, BaseNCodec baseNCodec, boolean doEncode) {
        super(out, baseNCodec, doEncode);
    }
}
