// Stand-in for QRGenearator's QRGContents: the content type names the encoder takes. Not the real library.
package androidmads.library.qrgenearator;

public class QRGContents {

    public static final class Type {
        /** Plain text: encoded as given. */
        public static final String TEXT = "TEXT_TYPE";

        private Type() {
        }
    }
}
