/*
 * Reads a stream to its end into a byte array, 1024 bytes per read, without closing it.
 */
package app.web;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

class StreamUtils {

    static byte[] readAllBytes(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];

        int len;
        // read returns -1 at end of stream; only len bytes are copied because the last read may
        // fill part of the buffer.
        while ((len = input.read(buffer)) != -1) {
            output.write(buffer, 0, len);
        }

        return output.toByteArray();
    }
}
