/*
 * Asks a list of image header parsers, in list order, for an image's type or orientation and
 * returns the first answer that is not the unknown value. Each public entry point takes one kind
 * of source: an InputStream, a ByteBuffer or a ParcelFileDescriptorRewinder. It wraps the read for
 * one parser in a TypeReader or OrientationReader, and getTypeInternal or getOrientationInternal
 * then runs that reader over the list. The stream wrappers mark and reset, and the descriptor
 * wrappers open a fresh stream for each parser, so every parser starts from the same bytes. A null
 * stream or buffer gives the unknown value without calling any parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderParserUtils {

    /**
     * One attempt to read the type with a single parser; the source it reads is captured by the
     * implementing anonymous class.
     */
    public interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException;
    }


    /**
     * Orientation counterpart of TypeReader; a return of -1 makes getOrientationInternal move on
     * to the next parser.
     */
    public interface OrientationReader {
        int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException;
    }


    /**
     * The stream is marked once here and reset after each parser, so every parser must stay within
     * the mark limit for reset to return to the start.
     */
    public static int getOrientation(List<ImageHeaderParser> list,
                              InputStream inputStream, final ArrayPool options) throws IOException {
        if (inputStream == null) {
            return -1;
        }

        // Every parser must start reading from the same point, so a stream without mark support is
        // wrapped in RecyclableBufferedInputStream before marking.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, options);
        }

        // The argument is the read limit in bytes; reset goes back to this point only while a
        // parser has read no more than that.
        inputStream.mark(5242880);

        // Copied into an effectively final local because the parameter is reassigned above, and an
        // anonymous class can only capture effectively final locals.
        final InputStream markedStream = inputStream;
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markedStream, options);
                } finally {
                    // Runs whether the parser returns or throws, so the stream is back at the mark
                    // for the next parser or for the caller.
                    markedStream.reset();
                }
            }
        });
    }


    /**
     * The same buffer object is handed to each parser in turn, with no mark or reset done here.
     */
    public static int getOrientation(List<ImageHeaderParser> list,
                               final ByteBuffer byteBuffer, final ArrayPool options)
            throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                return imageHeaderParser.getOrientation(byteBuffer, options);
            }
        });
    }


    /**
     * No stream is shared between parsers: each one gets a new buffered stream opened over the
     * descriptor after rewindAndGet, so no mark limit applies.
     */
    public static int getOrientation(List<ImageHeaderParser> list,
                               final ParcelFileDescriptorRewinder rewinder, final ArrayPool options)
            throws IOException {
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream ais = null;
                try {
                    ais = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
                            options);
                    return imageHeaderParser.getOrientation(ais, options);
                } finally {
                    try {
                        if (ais != null) {
                            // A close failure is swallowed so it cannot replace the parser's
                            // result or exception as it leaves the finally block.
                            ais.close();
                        }
                    } catch (IOException ignored) {
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Stops at the first result other than -1. For parsers that answer -1 and then 6, it returns 6
     * and never calls any later parser. An empty list, or a list where every parser answers -1,
     * gives -1. An IOException thrown by the callback ends the loop and propagates.
     */
    public static int getOrientationInternal(List<ImageHeaderParser> parsers,
                               OrientationReader callback)
            throws IOException {
        final int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            final int result = callback.getOrientation(parser);
            if (result != -1) {
                return result;
            }
        }

        return -1;
    }

    /**
     * Same wrapping, mark and reset as the stream getOrientation, with UNKNOWN in place of -1;
     * here the ArrayPool only backs the wrapping buffer, since the parser's getType takes just the
     * stream.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list,
                                                      InputStream inputStream, ArrayPool options) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, options);
        }

        inputStream.mark(5242880);

        final InputStream markedStream = inputStream;
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }


    /**
     * Takes no ArrayPool, because the buffer needs no wrapping and the parser's getType is given
     * only the buffer.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, final ByteBuffer byteBuffer)
            throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                return imageHeaderParser.getType(byteBuffer);
            }
        });
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list,
                                                  final ParcelFileDescriptorRewinder rewinder, final ArrayPool options) throws IOException {
        // Follows the same sequence for each parser as the descriptor getOrientation:
        // rewindAndGet, open, read, close, then rewindAndGet again.
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream ais = null;
                try {
                    ais = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
                            options);
                    return imageHeaderParser.getType(ais);
                } finally {
                    try {
                        if (ais != null) {
                            ais.close();
                        }
                    } catch (IOException ignored) {
                    }
                    rewinder.rewindAndGet();
                }
            }
        });

    }

    /**
     * Same contract as getOrientationInternal, with UNKNOWN as the "not recognised" value. An empty list gives
     * UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> parsers, TypeReader imageTypeGetter)
            throws IOException {
        final int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            final ImageHeaderParser.ImageType type = imageTypeGetter.getType(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
