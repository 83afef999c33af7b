/*
 * Assorted helpers: the sum of a SHA-1 round, concatenation, writing a list's size to a Parcel, a
 * starting column list, feeding a LiveData from an RxJava Observable and running four SQL
 * statements in turn.
 */
package androidx.fragment.app;

import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Code the shrinker moved out of its callers (outlining): string concatenation, SQL column lists,
 * the sum of a SHA-1 round, parcel lists, live data fed by an observable.
 */
public final class l_2 {

    private l_2() {
    }

    /** The sum of the five terms of a SHA-1 round. */
    public static int sha1RoundSum(int rotated, int mixed, int previous, int word, int constant) {
        // Int addition wraps on overflow, which matches the modulo 2^32 word arithmetic of SHA-1.
        return rotated + mixed + previous + word + constant;
    }

    public static String concat(Object a, int b, Object c) {
        return new StringBuilder().append(a).append(b).append(c).toString();
    }

    public static String concat(Object a, Object b) {
        return new StringBuilder().append(a).append(b).toString();
    }

    public static StringBuilder newBuilder(Object a) {
        return new StringBuilder().append(a);
    }

    /** Writes the list's size to the parcel and returns an iterator over the list. */
    public static Iterator writeSizeAndIterate(List<?> list, Parcel dest) {
        // The size goes first so the reader knows how many elements to read back; the caller then
        // writes each element from the returned iterator.
        dest.writeInt(list.size());
        return list.iterator();
    }

    /** A new column list that starts with the given column. */
    public static LinkedList<String> columnListOf(String column) {
        LinkedList<String> columns = new LinkedList<>();
        columns.add(column);
        return columns;
    }

    /**
     * Subscribes the live data to the observable: each value is set on it. The number tells which
     * of the merged observers the caller had; every one of them sets the value.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Disposable subscribeLiveData(MutableLiveData liveData, int observer, Observable observable) {
        // Only onNext is given, so an error from the observable is not handled here and goes to
        // RxJava's global error handler. setValue must run on the main thread, so values must
        // arrive there; disposing the returned Disposable stops the updates.
        return observable.subscribe(liveData::setValue);
    }

    /** Runs the four statements in order. */
    public static void execSqlInOrder(SQLiteDatabase db, String sql1, String sql2, String sql3, String sql4) {
        // Each statement runs on its own; nothing here opens a transaction, so unless the caller
        // holds one, a failure leaves the earlier statements applied.
        db.execSQL(sql1);
        db.execSQL(sql2);
        db.execSQL(sql3);
        db.execSQL(sql4);
    }

    /** Adds the column, table name and suffix, to the list. */
    public static void addColumn(String table, String column, Collection<String> columns) {
        // No separator is inserted between table and column.
        columns.add(table + column);
    }
}
