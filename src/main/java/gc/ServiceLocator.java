package gc;

/**
 * Implemented by PresetVariationReader.java
 */
public interface ServiceLocator {
}
