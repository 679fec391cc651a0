// Compile-only stand-in for a library internal that no job of the app reaches.
package com.google.android.material.datepicker;

public class l_2 {
    public void h() {
    }
}
