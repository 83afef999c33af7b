/*
 * Twelve constants with no data; their order fixes their ordinal values, so inserting one shifts
 * every later ordinal.
 */
package cardreader;

/**
 * The commands a card reader request can carry; ReaderThread turns each into the bytes it sends.
 */
public enum CommandType {
    EnterProtectedMode,
    InitTransaction,
    WaitForCard,
    DisplayTextPleaseWait,
    ProcessMessage,
    CardStatus,
    DeviceInfo,
    Echo,
    PrepareFileLoad,
    LoadFile,
    Tip,
    LeaveProtectedModeUnencrypted
}
