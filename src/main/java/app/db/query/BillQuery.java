/*
 * Narrows the bill repository's queries by joining document tables and adding conditions chosen by
 * mode. resolveTableName and buildWhereClause both switch on mode: mode 0 joins invoice, receipt
 * and credit_note and can filter on the invoiced flag, while any other mode joins only invoice and
 * keeps live bills plus those with either of the two listed sdiStatus values. Both methods read
 * the mode and flag fixed in the constructor, so the conditions mode 0 writes on receipt and
 * credit_note always have those tables joined.
 */
package app.db.query;

import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.l_2;

import app.db.sqlite.SqliteBillRepository;

import app.db.filter.FenteMexItemCourseSkuCriteria;

import dataaccess.WhereClause;

public final class BillQuery extends SqliteBillRepository {
    /**
     * Holds the invoiced Boolean; only mode 0 reads it, and null there means no invoicing
     * condition.
     */
    public final Object flag;
    public final int mode;

    public BillQuery(SQLiteDatabase database, Boolean invoiced, int mode) {
        super(database);
        this.mode = mode;
        this.flag = invoiced;
    }

    /**
     * The table argument is ignored; the repository's own tableName is the left side of every
     * join. LEFT JOINs keep bills with no matching document, whose document ids are then NULL,
     * which the mode 0 conditions test.
     */
    @Override
    public final String resolveTableName(String table) {
        String tableName = this.tableName;
        switch (this.mode) {
            case 0:
                return tableName + " LEFT JOIN invoice ON invoice.idBill = " + tableName
                        + ".id LEFT JOIN receipt ON receipt.idBill = " + tableName
                        + ".id LEFT JOIN credit_note ON credit_note.idBill = " + tableName + ".id";
            default:
                return android.support.v4.media.a_2.concat(tableName, " LEFT JOIN invoice ON invoice.idBill = ", tableName, ".id");
        }
    }

    @Override
    public final WhereClause buildWhereClause(FenteMexItemCourseSkuCriteria filter) {
        Object flag = this.flag;
        int mode = this.mode;
        String and = " AND ";
        switch (mode) {
            case 0: {
                WhereClause baseWhere = super.buildWhereClause(filter);
                StringBuilder builder = new StringBuilder();
                builder.append(baseWhere.selection);
                builder.append(" ");
                // AND is used only when there is both a base condition and a flag; otherwise a
                // space is appended, so a null flag leaves the base selection unchanged apart from
                // whitespace.
                builder.append(baseWhere.selection.isEmpty() || flag == null ? " " : and);
                String clause = builder.toString();
                Boolean invoiced = (Boolean) flag;
                // false keeps bills with no invoice, receipt or credit note; true keeps bills with
                // at least one of them.
                if (invoiced != null && !invoiced.booleanValue()) {
                    clause = l_2.concat(clause, "( invoice.id IS NULL AND receipt.id IS NULL AND credit_note.id IS NULL) ");
                } else if (invoiced != null && invoiced.booleanValue()) {
                    clause = l_2.concat(clause, "( invoice.id IS NOT NULL OR receipt.id IS NOT NULL OR credit_note.id IS NOT NULL)");
                }
                return new WhereClause(clause, baseWhere.args, 0);
            }
            default: {
                // Clearing deleted changes the caller's filter object and is never undone, so the
                // base clause does not filter on deletion in this mode.
                if (filter != null) {
                    filter.deleted = null;
                }
                WhereClause baseWhere = super.buildWhereClause(filter);
                StringBuilder builder = l_2.newBuilder(baseWhere.selection);
                builder.append(baseWhere.selection.isEmpty() ? " " : and);
                builder.append("(bill.live = 1 OR bill.sdiStatus = 'REJECTED_FROM_SDI' OR bill.sdiStatus = 'SDI_TIMEOUT')");
                String clause = builder.toString();
                return new WhereClause(clause, baseWhere.args, 0);
            }
        }
    }
}
