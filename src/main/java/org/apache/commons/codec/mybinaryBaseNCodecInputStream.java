package org.apache.commons.codec;

import org.apache.commons.codec.binary.BaseNCodec;
import org.apache.commons.codec.binary.BaseNCodecInputStream;

import java.io.InputStream;

/**
 * The base of the mybinary input streams: commons-codec's stream under the name they extend.
 */
public class mybinaryBaseNCodecInputStream extends BaseNCodecInputStream {

    protected mybinaryBaseNCodecInputStream(InputStream in, BaseNCodec baseNCodec, boolean doEncode) {
        super(in, baseNCodec, doEncode);
    }
}
