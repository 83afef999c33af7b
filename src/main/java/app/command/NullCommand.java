package app.command;

/**
 * Special RawCommand with no type, command or handler.
 */
final public class NullCommand extends RawCommand {
    protected NullCommand() {
        // Type, command and handler are all null, so callers must not dereference them.
        super(null, null, null);
    }
}
