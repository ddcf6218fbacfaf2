/*
 * create gives a fixed message.
 */
package adscore;

import java.io.IOException;

/** Stand-in: protobuf's invalid-UTF-8 exception (InvalidProtocolBufferException.invalidUtf8) under a made-up name. */
public class InvalidUtf8Exception extends IOException {
    public InvalidUtf8Exception(String message) {
        super(message);
    }

    public static InvalidUtf8Exception create() {
        return new InvalidUtf8Exception("Protocol message had invalid UTF-8.");
    }
}
