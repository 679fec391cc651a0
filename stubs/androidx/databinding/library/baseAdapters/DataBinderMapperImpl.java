// Compile-only stand-in for a library internal that no job of the app reaches.
package androidx.databinding.library.baseAdapters;

public class DataBinderMapperImpl {
}
