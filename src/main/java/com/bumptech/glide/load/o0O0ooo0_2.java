package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import o0OOo000.o0O0ooo_2;

import stream.BankAccountInfoBinding;

/**
 * Static helpers that run each ImageHeaderParser in list order and return the first known
 * orientation or type.
 */
public final class o0O0ooo0_2 {

    public interface oo0ooO_2 {
        ImageHeaderParser.ImageType o0O0ooo0(ImageHeaderParser imageHeaderParser) throws IOException;
    }


    public interface oo0oO0_2 {
        int o0O0ooo0(ImageHeaderParser imageHeaderParser) throws IOException;
    }


    public static int o0O0ooo(List<ImageHeaderParser> list,
                              InputStream inputStream, final o0O0ooo_2 options) throws IOException {
        if (inputStream == null) {
            return -1;
        }

        // Every parser must start reading from the same point, so a stream without mark support is
        // wrapped in BankAccountInfoBinding before marking.
        if (!inputStream.markSupported()) {
            inputStream = new BankAccountInfoBinding(inputStream, options);
        }

        // The mark limit is 5242880 bytes (5 * 1024 * 1024). A parser that reads past it before
        // reset breaks the InputStream mark contract.
        inputStream.mark(5242880);

        final InputStream markedStream = inputStream;
        return o0O0oooo(list, new oo0oO0_2() {
            @Override
            public int o0O0ooo0(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markedStream, options);
                } finally {
                    // Reset runs in finally, so the next parser starts at the mark even when this
                    // one returned -1 or threw.
                    markedStream.reset();
                }
            }
        });
    }


    public static int o0O0oooO(List<ImageHeaderParser> list,
                               final ByteBuffer byteBuffer, final o0O0ooo_2 options)
            throws IOException {
        // A null buffer gives -1, the same result as no parser recognising the data.
        if (byteBuffer == null) {
            return -1;
        }
        return o0O0oooo(list, new oo0oO0_2() {
            @Override
            public int o0O0ooo0(ImageHeaderParser imageHeaderParser) throws IOException {
                return imageHeaderParser.getOrientation(byteBuffer, options);
            }
        });
    }


    public static int o0O0ooo0(List<ImageHeaderParser> list,
                               final ParcelFileDescriptorRewinder rewinder, final o0O0ooo_2 options)
            throws IOException {
        return o0O0oooo(list, new oo0oO0_2() {
            @Override
            public int o0O0ooo0(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream ais = null;
                try {
                    // Each parser gets its own stream over the descriptor, and that stream is
                    // closed once the parser is done.
                    ais = new BankAccountInfoBinding(new FileInputStream(rewinder.o0O0ooo0().getFileDescriptor()),
                            options);
                    return imageHeaderParser.getOrientation(ais, options);
                } finally {
                    try {
                        if (ais != null) {
                            ais.close();
                        }
                    } catch (IOException ignored) {
                    }
                    // The rewinder call runs again after every parser, before the next parser
                    // opens its stream.
                    rewinder.o0O0ooo0();
                }
            }
        });
    }

    /**
     * Returns the first result that is not -1. An empty list, or every parser returning -1, gives
     * -1. An exception from a parser stops the loop and propagates.
     */
    public static int o0O0oooo(List<ImageHeaderParser> parsers,
                               oo0oO0_2 callback)
            throws IOException {
        final int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            final int result = callback.o0O0ooo0(parser);
            if (result != -1) {
                return result;
            }
        }

        return -1;
    }

    public static ImageHeaderParser.ImageType o0OO000(List<ImageHeaderParser> list,
                                                      InputStream inputStream, o0O0ooo_2 options) throws IOException {
        // A null stream gives UNKNOWN, the same as no parser recognising it.
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!inputStream.markSupported()) {
            inputStream = new BankAccountInfoBinding(inputStream, options);
        }

        inputStream.mark(5242880);

        final InputStream markedStream = inputStream;
        return oo0oO0(list, new oo0ooO_2() {
            @Override
            public ImageHeaderParser.ImageType o0O0ooo0(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    // Unlike getOrientation, getType takes no options.
                    return imageHeaderParser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }


    public static ImageHeaderParser.ImageType o0OO000o(List<ImageHeaderParser> list, final ByteBuffer byteBuffer)
            throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return oo0oO0(list, new oo0ooO_2() {
            @Override
            public ImageHeaderParser.ImageType o0O0ooo0(ImageHeaderParser imageHeaderParser) throws IOException {
                return imageHeaderParser.getType(byteBuffer);
            }
        });
    }

    public static ImageHeaderParser.ImageType o0O(List<ImageHeaderParser> list,
                                                  final ParcelFileDescriptorRewinder rewinder, final o0O0ooo_2 options) throws IOException {
        return oo0oO0(list, new oo0ooO_2() {
            @Override
            public ImageHeaderParser.ImageType o0O0ooo0(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream ais = null;
                try {
                    ais = new BankAccountInfoBinding(new FileInputStream(rewinder.o0O0ooo0().getFileDescriptor()),
                            options);
                    return imageHeaderParser.getType(ais);
                } finally {
                    try {
                        if (ais != null) {
                            ais.close();
                        }
                    } catch (IOException ignored) {
                    }
                    rewinder.o0O0ooo0();
                }
            }
        });

    }

    /**
     * Same contract as o0O0oooo, with UNKNOWN as the "not recognised" value. An empty list gives
     * UNKNOWN.
     */
    public static ImageHeaderParser.ImageType oo0oO0(List<ImageHeaderParser> parsers, oo0ooO_2 imageTypeGetter)
            throws IOException {
        final int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            final ImageHeaderParser.ImageType type = imageTypeGetter.o0O0ooo0(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
