/*
 * Wraps a File as a Glide resource whose get call returns that same file.
 */
package app.fileloader;

import java.io.File;

import com.bumptech.glide.load.resource.SimpleResource;

/**
 * 评注-文件数据类
 */
public class FileFetcher extends SimpleResource {

    public FileFetcher(File data) {
        super(data);
    }
}
