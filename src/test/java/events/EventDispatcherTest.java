/*
 * Checks that EventDispatcher.raise passes a value to each handler stored for a definition, in
 * list order. The test fills the dispatcher's handler map by hand with a lock-free linked list of
 * HandlerNode entries and then records each handler's calls.
 */
package events;

import static org.junit.Assert.assertEquals;

import io.ktor.util.internal.LockFreeLinkedListHead;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;

/**
 * Events raised for a definition reach the handlers registered for it, in the order they were
 * added.
 */
public class EventDispatcherTest {

    @Test
    public void raisedValueReachesEveryRegisteredHandler() {
        EventDispatcher dispatcher = new EventDispatcher();
        GenericMarker<String> definition = new GenericMarker<>();
        List<String> seen = new ArrayList<>();
        Function1<String, Unit> first = value -> {
            seen.add("first " + value);
            return Unit.INSTANCE;
        };
        Function1<String, Unit> second = value -> {
            seen.add("second " + value);
            return Unit.INSTANCE;
        };
        // Handlers are kept in a lock-free list per definition; addLast sets the order in which
        // they are expected to run.
        LockFreeLinkedListHead list = new LockFreeLinkedListHead();
        list.addLast(new EventDispatcher.HandlerNode(first));
        list.addLast(new EventDispatcher.HandlerNode(second));
        // The list is placed directly in the handler map, so raise is tested without any
        // registration call.
        dispatcher.getHandlers().put(definition, list);

        dispatcher.raise(definition, "shown");

        // Both entries, in insertion order, show that each handler ran exactly once with the
        // raised value.
        assertEquals(Arrays.asList("first shown", "second shown"), seen);
    }
}
