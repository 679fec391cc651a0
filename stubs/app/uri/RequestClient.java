// Compile-only stand-in for a library internal that no job of the app reaches.
package app.uri;

import android.net.Uri;
import android.view.InputEvent;

public class RequestClient {
    public Manager manager;

    public static class Manager {
        public Object B() {
            throw new UnsupportedOperationException();
        }

        public void X(Uri uri, InputEvent event) {
        }

        public void Y(Uri uri) {
        }
    }
}
