package util.async;

/**
 * A value that is read and then written back through GaldatecExecutor.execute.
 */
public interface ValueHolder<Z> {

	Z getValue();

	void setValue(Z value);

}
