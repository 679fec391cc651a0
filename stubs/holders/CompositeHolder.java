// Compile-only stand-in for a library internal that no job of the app reaches.
package holders;

import com.google.android.datatransport.Priority;

public class CompositeHolder {
    public byte[] primary;

    public void setBackendName(String name) {
    }

    public void setPriority(Priority priority) {
    }

    public Object build() {
        throw new UnsupportedOperationException();
    }
}
