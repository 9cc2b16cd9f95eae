// Stand-in for Huawei HMS Scan Kit (not served by Maven Central): only the members this app calls.
package com.huawei.hms.hmsscankit;

/** Thrown when a code bitmap cannot be made from the given content or sizes. */
public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }

    public WriterException(String message, Throwable cause) {
        super(message, cause);
    }
}
