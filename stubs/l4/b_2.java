// Compile-only stand-in for a library internal that no job of the app reaches.
package l4;

import k4.C_2;

public class b_2 implements C_2 {
}
