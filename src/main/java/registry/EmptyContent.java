package registry;

import androidx.annotation.NonNull;

import kj.d_2;

/**
 * Single shared empty content, its value always 0.
 */
public final class EmptyContent extends d_2.b_2 {
    public static final EmptyContent INSTANCE = new EmptyContent();

    private EmptyContent() {
    }

    @NonNull
    @Override
    public Long a() {
        // Zero marks empty content.
        return 0L;
    }

    @NonNull
    @Override
    public String toString() {
        return "EmptyContent";
    }
}
