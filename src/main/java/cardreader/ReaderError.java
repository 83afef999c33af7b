package cardreader;

/**
 * An error a card reader command can end with; CardReaderError holds the reader's own ones.
 */
public interface ReaderError {
}
