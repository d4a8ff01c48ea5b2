package network;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Abstraction for the response that holds the input stream for the open connection and also
 * knows how to close the connection.
 */
public interface Response2 extends Closeable {

  /**
   * null if no error. Otherwise it gives error details.
   */
  String getErrorMessage();

  /**
   * @return Response stream
   */
  InputStream openStream() throws IOException;

  /**
   * @return it returns mime type of this response
   */
  String contentType();

  /**
   * True only for a 2xx status code.
   */
  boolean isSuccessful();
}
