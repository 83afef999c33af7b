package store;

/**
 * Implemented by PresetVariationWriter.java
 */
public interface PresetVariationStoreBase {
}
