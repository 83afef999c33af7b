/*
 * Holds two shared string keys, startTo and idTable, as interface constants.
 */
package app.sync;

public interface SyncKeys {

   String STARTTO = "startTo";

   String IDTABLE = "idTable";

}
