// Replacement for Glide's ImageHeaderParser interface (real names), with the members that
// com.bumptech.glide.load.o0O0ooo0_2 calls. No parser implementation is provided.
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import o0OOo000.o0O0ooo_2;

public interface ImageHeaderParser {

    enum ImageType {
        UNKNOWN
    }

    ImageType getType(InputStream is) throws IOException;

    ImageType getType(ByteBuffer byteBuffer) throws IOException;

    int getOrientation(InputStream is, o0O0ooo_2 byteArrayPool) throws IOException;

    int getOrientation(ByteBuffer byteBuffer, o0O0ooo_2 byteArrayPool) throws IOException;
}
