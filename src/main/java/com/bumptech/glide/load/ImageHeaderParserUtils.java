/*
 * Finds an image's orientation value and its ImageType by asking a list of ImageHeaderParser
 * instances in order until one gives a definite answer. Each public getter adapts one source (a
 * rewindable file descriptor, an InputStream or a ByteBuffer) into an IntParser or TypeParser
 * callback, and runIntParsers or runTypeParsers loops over the list calling it. Between parsers
 * the source is returned to its starting position, by rewinding and reopening, by reset to a mark,
 * or by Buffers.rewind, so every parser reads the same bytes. -1 and ImageType.UNKNOWN mean no
 * answer, both for a null source and when every parser gives up.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import stream.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import pool.ByteArrayPool;
import util.Buffers;

public abstract class ImageHeaderParserUtils {
    /**
     * Each parser gets a fresh FileInputStream over the descriptor that rewindAndGet returns,
     * wrapped in a RecyclableBufferedInputStream backed by byteArrayPool. The finally block
     * releases that wrapper and calls rewindAndGet again, so the next parser, and the caller
     * afterwards, find the descriptor rewound even if a parser throws.
     */
    public static int getOrientation(List parsers, ParcelFileDescriptorRewinder rewinder, ByteArrayPool byteArrayPool) throws IOException {
        return ImageHeaderParserUtils.runIntParsers(parsers, new IntParser() {
            @Override
            public int parse(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream stream = null;
                try {
                    InputStream fileStream = new FileInputStream(rewinder.rewindAndGet().getFileDescriptor());
                    stream = new RecyclableBufferedInputStream(fileStream, byteArrayPool);
                    return parser.getOrientation(stream, byteArrayPool);
                }
                finally {
                    if(stream != null) {
                        stream.release();
                    }

                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static int getOrientation(List parsers, InputStream stream, ByteArrayPool byteArrayPool) throws IOException {
        if(stream == null) {
            return -1;
        }

        // Parsers are re-run from the mark through reset, so a stream without mark support is
        // first wrapped in a pooled buffered stream.
        if(!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, byteArrayPool);
        }

        // Mark the stream (5 MB read limit) so it can be reset after each parser
        stream.mark(5242880);
        InputStream markedStream = stream;
        return ImageHeaderParserUtils.runIntParsers(parsers, new IntParser() {
            @Override
            public int parse(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(markedStream, byteArrayPool);
                }
                finally {
                    // Reset runs even when the parser throws, putting the stream back at the mark
                    // before the next parser or the caller reads it.
                    markedStream.reset();
                }
            }
        });
    }

    public static int getOrientation(List parsers, ByteBuffer buffer, ByteArrayPool byteArrayPool) throws IOException {
        if(buffer == null) {
            return -1;
        }

        return ImageHeaderParserUtils.runIntParsers(parsers, new IntParser() {
            @Override
            public int parse(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(buffer, byteArrayPool);
                }
                finally {
                    // Runs whether the parser returned or threw, so the next parser is handed the
                    // buffer only after Buffers.rewind.
                    Buffers.rewind(buffer);
                }
            }
        });
    }

    /**
     * Tries the parsers in list order and stops at the first result other than -1; an empty list,
     * or every parser returning -1, yields -1. Example: with parsers [A, B], A returns -1 and B
     * returns 6, so 6 is returned and no later parser is tried.
     */
    public static int runIntParsers(List parsers, IntParser reader) throws IOException {
        int size = parsers.size();
        int i;
        for(i = 0; i < size; ++i) {
            int orientation = reader.parse((ImageHeaderParser) parsers.get(i));
            if(orientation != -1) {
                return orientation;
            }
        }

        return -1;
    }

    /**
     * Uses the same reopen-per-parser scheme as the descriptor-based getOrientation, but calls
     * getType, which takes no pool.
     */
    public static ImageType getImageType(List parsers, ParcelFileDescriptorRewinder rewinder, ByteArrayPool byteArrayPool) throws IOException {
        return ImageHeaderParserUtils.runTypeParsers(parsers, new TypeParser() {
            @Override
            public ImageType parse(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream stream = null;
                try {
                    InputStream fileStream = new FileInputStream(rewinder.rewindAndGet().getFileDescriptor());
                    stream = new RecyclableBufferedInputStream(fileStream, byteArrayPool);
                    return parser.getType(stream);
                }
                finally {
                    if(stream != null) {
                        stream.release();
                    }

                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static ImageType getImageType(List parsers, InputStream stream, ByteArrayPool byteArrayPool) throws IOException {
        if(stream == null) {
            return ImageType.UNKNOWN;
        }

        if(!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, byteArrayPool);
        }

        // Mark the stream (5 MB read limit) so it can be reset after each parser
        stream.mark(5242880);
        InputStream markedStream = stream;
        return ImageHeaderParserUtils.runTypeParsers(parsers, new TypeParser() {
            @Override
            public ImageType parse(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(markedStream);
                }
                finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Takes no ByteArrayPool because nothing is wrapped here; the buffer is rewound after each
     * parser, as in the ByteBuffer getOrientation.
     */
    public static ImageType getImageType(List parsers, ByteBuffer buffer) throws IOException {
        if(buffer == null) {
            return ImageType.UNKNOWN;
        }

        return ImageHeaderParserUtils.runTypeParsers(parsers, new TypeParser() {
            @Override
            public ImageType parse(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(buffer);
                }
                finally {
                    Buffers.rewind(buffer);
                }
            }
        });
    }

    /**
     * The first parser whose result is not ImageType.UNKNOWN wins; UNKNOWN comes back for an empty
     * list or when every parser gives UNKNOWN.
     */
    public static ImageType runTypeParsers(List parsers, TypeParser reader) throws IOException {
        int size = parsers.size();
        int i;
        for(i = 0; i < size; ++i) {
            ImageType type = reader.parse((ImageHeaderParser) parsers.get(i));
            if(type != ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageType.UNKNOWN;
    }

    /**
     * Runs one parser against a source already prepared by the enclosing getter; runTypeParsers
     * calls it once per parser.
     */
    public interface TypeParser {
        ImageType parse(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Orientation counterpart of TypeParser, where -1 means the parser found nothing.
     */
    public interface IntParser {
        int parse(ImageHeaderParser parser) throws IOException;
    }
}
