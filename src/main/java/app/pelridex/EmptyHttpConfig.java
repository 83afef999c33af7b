package app.pelridex;

import ll.f0_2;

import zl.o_2;
import zl.q_2;

/**
 * No-op client configuration block, usable where a block is required but no settings are wanted.
 */
public final class EmptyHttpConfig extends q_2 implements yl.l_2 {
    public static final EmptyHttpConfig INSTANCE = new EmptyHttpConfig();

    public EmptyHttpConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        qi.g_2 receiver = (qi.g_2) arg;
        o_2.f(receiver, "$this$null");
        // Intentionally leaves the receiver untouched.
        return f0_2.INSTANCE;
    }
}
