package receipt;

/**
 * A procedure step that only waits for background work: the payment screen shows its generic
 * waiting view while such a step runs.
 */
public interface GenericWaitStep {
}
