package app.fileloader;

import java.io.File;

import app.resource.DataResource;

/**
 * 评注-文件数据类
 */
public class FileFetcher extends DataResource {

    public FileFetcher(File data) {
        super(data);
    }
}
