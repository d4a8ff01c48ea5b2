/*
 * A Glide decoder that accepts every model and turns it into a resource wrapping the file; width,
 * height and options are ignored.
 */
package app.fileloader;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

/**
 * Decodes a {@link File} into a resource that wraps the same file.
 */
public class FileLoader implements ResourceDecoder {


    @Override
    public Resource decode(Object model, int width, int height, Options options) {
        // The model is cast to File, so a model of any other type ends in a ClassCastException
        // here rather than a decode result.
        return this.buildFileLoadData((File) model, width, height, options);
    }

    public Resource buildFileLoadData(File file, int width, int height, Options options) {
        return new FileFetcher(file);
    }

    @Override
    public boolean handles(Object model, Options options) {
        return this.handlesFile((File) model, options);
    }

    public boolean handlesFile(File file, Options options) {
        // Always true, so this decoder is offered every model it is asked about.
        return true;
    }
}
