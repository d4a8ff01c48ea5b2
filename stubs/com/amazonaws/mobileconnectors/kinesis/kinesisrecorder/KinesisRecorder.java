// Stand-in for the AWS Kinesis recorder (aws-android-sdk-kinesis is not served here); not the real thing.
// It keeps records on disk like the real recorder, but there is no Kinesis service to submit them to:
// submitAllRecords fails and the records stay queued.
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class KinesisRecorder {
    private final File directory;

    /**
     * The region and credentials provider are ignored here; the real recorder uses them to address
     * and sign its submissions.
     */
    public KinesisRecorder(File directory, Regions region, AWSCredentialsProvider credentialsProvider) {
        this.directory = new File(directory, "kinesis_recorder");
    }

    // one line per record in <directory>/kinesis_recorder/<stream>
    public synchronized void saveRecord(byte[] data, String streamName) {
        directory.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(directory, streamName), true)) {
            out.write(data);
            out.write('\n');
        } catch (IOException e) {
            throw new AmazonClientException("Could not save record: " + e.getMessage(), e);
        }
    }

    public synchronized void submitAllRecords() {
        throw new AmazonClientException("No Kinesis service reachable; records stay queued in " + directory);
    }
}
