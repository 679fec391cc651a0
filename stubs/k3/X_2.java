// Compile-only stand-in for a library internal that no job of the app reaches.
package k3;

import i3.u_2;

public interface X_2 {
    void o(u_2 callback);

    void j(S1_2 source);

    void d(int value);

    void c(int value);

    void close();

    void e();
}
