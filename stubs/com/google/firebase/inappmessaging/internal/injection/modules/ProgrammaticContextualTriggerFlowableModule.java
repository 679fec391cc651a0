// Compile-only stand-in for a library internal that no job of the app reaches.
package com.google.firebase.inappmessaging.internal.injection.modules;

import E3.i_2;

public class ProgrammaticContextualTriggerFlowableModule {
    public static void b(ProgrammaticContextualTriggerFlowableModule module, i_2 emitter) {
    }
}
