/*
 * Builds the item search WHERE clause on top of the base item repository. buildWhere hides the
 * search criteria and the active flag from the base builder, then appends a text search over item,
 * sku, barcode and tag values, the serialized, flagA and sellable flag conditions, and, when
 * active is true, conditions on live department, tax and category. Every new bind value goes into
 * the base clause's own argument list, in the same order as its placeholder in the final string.
 */
package app.db.query;

import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.l_2;

import app.dal.filter.ItemCodeFilter;
import app.dal.filter.ItemDetailFilter;

import app.dao2.SqliteItemRepository;

import itemcriteria.ItemSearchCriteria;

import dataaccess.WhereClause;

import java.util.List;

public class ItemQuery extends SqliteItemRepository {

    public ItemQuery(SQLiteDatabase database) {
        super(database);
    }

    @Override
    public final WhereClause buildWhere(ItemDetailFilter itemDetailFilter) {
        ItemSearchCriteria itemSearchCriteria = itemDetailFilter.subFilter;
        Boolean active = itemDetailFilter.active;
        // the base clause is built without the search criteria and the active flag, which are handled here
        itemDetailFilter.subFilter = null;
        itemDetailFilter.active = null;
        WhereClause baseWhere = super.buildWhere(itemDetailFilter);
        String baseClause = baseWhere.selection;
        // Extra args are appended to the base args list itself, after the base clause's own
        // values, matching the order of placeholders in the final string.
        List<String> list = baseWhere.args;
        // The caller's filter gets its two fields back once the base clause is built, so the
        // object is the same as it was on entry.
        itemDetailFilter.subFilter = itemSearchCriteria;
        itemDetailFilter.active = active;
        boolean needsAnd = true;
        String searchClause;
        // A non-null subFilter must be an ItemCodeFilter, because it is cast here. With no
        // criteria, or empty ones, the serialized, flagA and sellable conditions are not applied
        // either, since they are only built in the else branch.
        if (itemSearchCriteria == null || ((ItemCodeFilter) itemSearchCriteria).isEmpty()) {
            searchClause = " ";
        } else {
            boolean hasCondition = false;
            String condition = "  AND ((";
            ItemCodeFilter itemCodeFilter = (ItemCodeFilter) itemDetailFilter.subFilter;
            String table = this.table;
            if (itemCodeFilter.code != null) {
                // Each text field becomes one LIKE condition, joined by OR. Each value is bound as
                // given, so any wildcards must already be in it; shortCode binds its value twice,
                // once for each of its two LIKE tests.
                condition = android.support.v4.media.a_2.concat("  AND ((", table, ".description LIKE ?");
                list.add(String.valueOf(itemCodeFilter.code));
                hasCondition = true;
            }
            if (itemCodeFilter.barcode != null) {
                if (hasCondition) {
                    condition = l_2.concat(condition, " OR ");
                }
                condition = androidx.appcompat.widget.c_2.concat(condition, table, ".descriptionLabel LIKE ?");
                list.add(String.valueOf(itemCodeFilter.barcode));
                hasCondition = true;
            }
            if (itemCodeFilter.shortCode != null) {
                if (hasCondition) {
                    condition = l_2.concat(condition, " OR ");
                }
                condition = androidx.appcompat.widget.c_2.concat(condition, table, ".id IN ( SELECT idItem FROM sku WHERE live = 1 AND (descriptionLabel LIKE ? OR code LIKE ?))");
                list.add(String.valueOf(itemCodeFilter.shortCode));
                list.add(String.valueOf(itemCodeFilter.shortCode));
                hasCondition = true;
            }
            if (itemCodeFilter.name != null) {
                if (hasCondition) {
                    condition = l_2.concat(condition, " OR ");
                }
                condition = androidx.appcompat.widget.c_2.concat(condition, table, ".id IN ( SELECT idItem FROM sku WHERE live = 1 AND descriptionReceipt LIKE ? )");
                list.add(String.valueOf(itemCodeFilter.name));
                hasCondition = true;
            }
            if (itemCodeFilter.alias != null) {
                if (hasCondition) {
                    condition = l_2.concat(condition, " OR ");
                }
                // alias matches items that have a live sku with a live barcode whose value is like
                // the given one.
                condition = androidx.appcompat.widget.c_2.concat(condition, table, ".id IN ( SELECT idItem FROM sku WHERE live = 1 AND id IN ( SELECT idSku FROM barcode WHERE live = 1 AND value LIKE ? ))");
                list.add(String.valueOf(itemCodeFilter.alias));
                hasCondition = true;
            }
            if (itemCodeFilter.reference != null) {
                if (hasCondition) {
                    condition = l_2.concat(condition, " OR ");
                }
                // reference matches items whose tag, reached through item_tag, is live and has a
                // value like the given one.
                condition = android.support.v4.media.b_2.appendAll(new StringBuilder().append(condition).append(table).append(".id IN ( SELECT ")
                        .append(table).append(".id FROM "), table,
                        " LEFT OUTER JOIN item_tag ON item.id = item_tag.idItem LEFT OUTER JOIN tag ON item_tag.idTag = tag.id WHERE tag.live = 1 AND tag.value LIKE ?)");
                list.add(String.valueOf(itemCodeFilter.reference));
                hasCondition = true;
            }
            // The text conditions are grouped so the flag conditions below apply to all of them.
            condition = l_2.concat(condition, hasCondition ? " )" : "1 )");
            // hasCondition is forced true because the group is never empty: when no text field was
            // set it holds the constant 1, which is always true.
            hasCondition = true;
            if (itemDetailFilter.serialized != null) {
                if (hasCondition) {
                    // These flag conditions are joined with AND while the text ones use OR.
                    condition = l_2.concat(condition, " AND ");
                }
                condition = l_2.concat(condition, "composition != ?");
                // The stored column must differ from the bound 1 or 0: serialized true keeps rows
                // whose composition is not 1.
                list.add(String.valueOf(itemDetailFilter.serialized.booleanValue() ? 1 : 0));
                hasCondition = true;
            }
            if (itemDetailFilter.flagA != null) {
                if (hasCondition) {
                    condition = l_2.concat(condition, " AND ");
                }
                condition = l_2.concat(condition, "soldOnlyInComposition != ?");
                list.add(String.valueOf(itemDetailFilter.flagA.booleanValue() ? 1 : 0));
                hasCondition = true;
            }
            if (itemDetailFilter.sellable != null) {
                if (hasCondition) {
                    condition = l_2.concat(condition, " AND ");
                }
                condition = l_2.concat(condition, "menu != ?");
                // For example, sellable true binds 1, so only rows whose menu is not 1 are kept.
                list.add(String.valueOf(itemDetailFilter.sellable.booleanValue() ? 1 : 0));
                hasCondition = true;
            }
            // The final parenthesis closes the one opened with the leading AND, so the text and
            // flag conditions form a single unit.
            searchClause = l_2.concat(condition, " )");
        }
        if (baseClause.isEmpty() && searchClause.isEmpty()) {
            needsAnd = false;
        }
        String where = l_2.concat(baseClause, searchClause);
        // Only a true active flag adds conditions: the item's department must be live with a live
        // tax, and its category must be live. These conditions use unqualified column names and
        // bind nothing.
        if (active != null && active.booleanValue()) {
            if (needsAnd) {
                where = l_2.concat(where, " AND ");
            }
            where = l_2.concat(l_2.concat(l_2.concat(where,
                    "idDepartment IN ( SELECT id FROM department WHERE live = 1 AND idTax IN ( SELECT id FROM tax WHERE live = 1 ))"),
                    " AND "), "idCategory IN ( SELECT id FROM category WHERE live = 1 )");
        }
        // The argument list is the base list with the search values appended.
        return new WhereClause(where, list, 0);
    }
}
