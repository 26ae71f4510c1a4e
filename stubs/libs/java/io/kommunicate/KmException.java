// Stand-in for Kommunicate's KmException: the SDK's checked error. Not the real library.
package io.kommunicate;

public class KmException extends Exception {

    public KmException(String message) {
        super(message);
    }
}
