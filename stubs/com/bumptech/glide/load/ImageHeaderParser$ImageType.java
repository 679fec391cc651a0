// Compile-only stand-in for a library internal that no job of the app reaches.
package com.bumptech.glide.load;

public enum ImageHeaderParser$ImageType {
    UNKNOWN
}
