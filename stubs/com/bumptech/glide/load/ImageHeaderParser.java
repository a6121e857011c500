// Replacement for Glide's ImageHeaderParser interface, with the members that
// ImageHeaderParserUtils calls. No parser implementation is provided.
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public interface ImageHeaderParser {

    enum ImageType {
        UNKNOWN
    }

    ImageType getType(InputStream is) throws IOException;

    ImageType getType(ByteBuffer byteBuffer) throws IOException;

    int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException;

    int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) throws IOException;
}
