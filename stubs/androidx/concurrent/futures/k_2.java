// Compile-only stand-in for a library internal that no job of the app reaches.
package androidx.concurrent.futures;

public final class k_2 {
    public Object a;
    public SafeFuture b;
    public ResolvableFuture<Void> c;
    public boolean d;

    public static final class SafeFuture {
        public ResolvableFuture<Object> b;
    }
}
