/*
 * A single shared outgoing body with no content, which reports a content length of zero and prints
 * as EmptyContent. The private constructor keeps INSTANCE as the only instance.
 */
package registry;

import androidx.annotation.NonNull;

import io.ktor.http.content.OutgoingContent;

public final class EmptyContent extends OutgoingContent.NoContent {
    public static final EmptyContent INSTANCE = new EmptyContent();

    private EmptyContent() {
    }

    @NonNull
    @Override
    public Long getContentLength() {
        return 0L;
    }

    @NonNull
    @Override
    public String toString() {
        return "EmptyContent";
    }
}
