package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torvifen.fenlevia.bl.items.entity.RistoOutgoingMovement;
import com.torvifen.fenlevia.bl.items.entity.StockConfig;
import com.torvifen.fenlevia.bl.items.entity.impl.RistoOutgoingMovementImpl;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.risto.entity.OrderItemFilter;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderItemFilterImpl;
import com.torvifen.fenlevia.bl.service.entity.enumeration.DeviceType;
import com.torvifen.fenlevia.bl.service.entity.impl.AccountImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.ActivationImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.LicenseImpl;
import com.torvifen.fenlevia.bl.service.entity.impl.SalesPointImpl;
import com.torvifen.fenlevia.bl.service.v1.entity.ActivationV1;
import com.torvifen.fenlevia.bl.util.entity.MigrationColumn;
import com.torvifen.fenlevia.bl.util.entity.impl.MigrationColumnImpl;
import com.torvifen.fenlevia.manager.ActivationManager;
import com.torvifen.fenlevia.totem.ConfigLoader;

import app.catalog.ItemListBuilder;
import app.catalog.SkuLoader;
import app.catalog.SkuMapper;
import app.catalog.StockConfigLoader;
import app.catalog.StockStatusRepository;
import app.dao2.SQLiteSkuDao;
import app.dao2.SqliteItemRepository;
import app.dao2.StockConfigSqliteDao;
import app.dao2.StockStatusRetriever;
import app.order.OrderItemQueryImpl;
import query.QueryResult;
import dataaccess.DataAccessException;
import org.json.JSONException;
import app.sqlite.SqliteOrderItemDao;

import billing.pricing.SkuPricing;

import java.math.BigDecimal;
import java.util.AbstractList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;

/**
 * Opens fenlevia.db through SQLiteOpenHelper. onCreate builds the full current schema for a new
 * file. onUpgrade brings an older file forward with steps gated by "oldVersion < N". The steps are
 * not exclusive, so a file at version 50 runs every step from 51 up to 92, in source order.
 */
public final class FenleviaDatabase extends SQLiteOpenHelper {

    /**
     * File name handed to SQLiteOpenHelper; every helper built with this name works on the same
     * on-disk file. Changing it would make existing installs open a new, empty file and run
     * onCreate there, leaving their old data in a file nothing opens.
     */
    public static final String DATABASE_NAME = "fenlevia.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file: a stored 0 leads to
     * onCreate, a lower number leads to onUpgrade with that number as oldVersion, and after either
     * one finishes the helper writes this value back. The last gate in onUpgrade is oldVersion <
     * 92, so a file at 91 runs exactly one step. Raising the number needs a matching new gate and
     * the same schema change in onCreate, or upgraded files and fresh files end up with different
     * tables.
     */
    public static final int DATABASE_VERSION = 92;
    /**
     * Held so upgrade steps 55, 84, 91 and 92 can call back into the app. It is cast to
     * ConfigLoader and to MigrationBase below, so the object passed in must implement
     * both for those casts to succeed. When it is null, those steps are skipped.
     */
    public final Migration listener;

    /**
     * Nothing is opened here. SQLiteOpenHelper waits for the first getWritableDatabase or
     * getReadableDatabase call, and that is when onCreate, onUpgrade and onOpen run. The listener
     * must therefore be usable before that first call, because upgrade steps can call into it
     * while the upgrade transaction is still open.
     */
    public FenleviaDatabase(
            final Context context,
            final ConfigLoader listener) {
        // The null argument is the CursorFactory, so queries on this helper return the platform's
        // default cursor type.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // listener may be null. Each upgrade step that uses it is guarded by a null check, and in
        // step 55 that guard covers the whole step, so a helper built without a listener still
        // upgrades the schema but leaves out those app-level calls.
        this.listener = listener;
    }

    public static boolean hasColumn(
            SQLiteDatabase db,
            String table,
            String column) {
        // For a receipt table built by onCreate the names come back as id, idBill, idPrinter,
        // number, taxCode, vatNumber, zNumber and lotteryCode. Each row also carries cid, type,
        // notnull, dflt_value and pk, none of which is read here.
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        boolean result = false;
        // The do-while reads the first row before testing and then walks every remaining row, even
        // after a match. result only ever changes from false to true, so a later row cannot undo a
        // hit.
        cursor.moveToFirst();
        do {
            if (cursor.getString(1).equals(column)) {
                result = true;
            }
        } while (cursor.moveToNext());
        // Closed before returning so each call leaves no cursor open. The upgrade calls this many
        // times in a row on the same connection, and every call would otherwise keep its cursor
        // alive until it was finalized.
        cursor.close();
        return result;
    }

    // Renames the table, creates the new schema and copies the listed columns from the old table.
    public static void recreateTable(
            String tableName,
            String createString,
            AbstractList<? extends MigrationColumn> columnList,
            SQLiteDatabase db) {
        // Renaming first frees tableName for createString while every existing row stays readable
        // under tableName_old until the copy is done. A table already named tableName_old must not
        // exist, or the rename fails; inside onUpgrade that failure rolls back the whole upgrade.
        db.execSQL("ALTER TABLE " + tableName
                + " RENAME TO " + tableName + "_old;");
        // createString must create a table named exactly tableName, and every name in columnList
        // must be a column of it, because those names become the INSERT target list. Columns of
        // the new table that are not listed are filled from their DEFAULT, or NULL when they have
        // none. An unlisted NOT NULL column with no DEFAULT makes the copy fail as soon as the old
        // table holds a row.
        db.execSQL(createString);
        // Builds, in order, the target list, the SELECT list and the FROM clause of one INSERT ...
        // SELECT. For columns id and name with no data and no sourceName, the finished text is
        // INSERT INTO organization(id,name)  SELECT id,name FROM organization_old; with both lists
        // in columnList order.
        StringBuilder builderForSelect = new StringBuilder("(");
        // startLoop only tells the first entry from the rest, so a comma goes before every entry
        // except the first. An empty columnList would leave the target list as just (), which
        // SQLite rejects.
        int startLoop = 0;
        for (MigrationColumn column : columnList) {
            if (startLoop != 0) {
                builderForSelect.append(",");
            }
            startLoop += 1;
            builderForSelect.append(column.getName());
        }
        // The target list is closed and the SELECT opened here. The second pass must visit
        // columnList in the same order as the first, because INSERT ... SELECT pairs values with
        // targets purely by position.
        builderForSelect
                .append(")")
                .append("  SELECT ");
        // Reset so the second pass places its commas exactly as the first pass did.
        startLoop = 0;
        for (MigrationColumn column : columnList) {
            if (startLoop != 0) {
                builderForSelect.append(",");
            }
            startLoop += 1;
            // Each column's value source is picked in a fixed priority: a constant from getData
            // first, then a differently named old column from getSourceName, and otherwise the old
            // column of the same name. A constant goes into every copied row, whatever the old
            // table held in that column.
            if (column.getData() != null) {
                // A String constant is wrapped in single quotes to form an SQL string literal;
                // data of IT appears as 'IT' in the SELECT list.
                if (column.getData() instanceof String) {
                    builderForSelect
                            .append("'")
                            .append(column.getData())
                            .append("'");
                } else {
                    // Any other constant is appended through its toString, which for numbers gives
                    // a bare literal: a data value of Integer 0 puts 0 in the SELECT list.
                    builderForSelect.append(column.getData());
                }
            } else if (column.getSourceName() != null) {
                builderForSelect.append(column.getSourceName());
            } else {
                // With neither set, the same name is used on both sides, so the column must exist
                // in the old table; a missing one makes the INSERT fail on an unknown column.
                builderForSelect.append(column.getName());
            }
        }
        // The appends inside this expression change builderForSelect before it is turned into
        // text, so the string includes the FROM clause. The finished statement reads INSERT INTO
        // tableName(targets)  SELECT sources FROM tableName_old, and the semicolon is added when
        // it runs.
        final String INSERT_TABLE = "INSERT INTO "
                + tableName
                + builderForSelect
                .append(" FROM ")
                .append(tableName + "_old");
        db.execSQL(INSERT_TABLE + ";");
        // Reached only after the copy succeeds, because execSQL throws SQLException on any SQL
        // error. Inside onUpgrade a throw anywhere in this method also undoes the rename and the
        // create, since SQLiteOpenHelper runs the upgrade in one transaction. Outside a
        // transaction each statement commits on its own, so a failed copy would leave the old rows
        // in tableName_old.
        db.execSQL("DROP TABLE " + tableName + "_old;");
    }
    
    /**
     * SQLiteOpenHelper calls this only for a file whose stored version is 0, inside its own
     * transaction, and then records DATABASE_VERSION, so a file made here never passes through
     * onUpgrade. Every column that an upgrade step adds must therefore also appear in these
     * statements, or fresh and upgraded files diverge. onOpen, which switches foreign keys on,
     * runs only after this returns, and SQLite looks up a FOREIGN KEY's parent only when rows are
     * written, so a table may name a parent that a later statement creates.
     */
    @Override
    public final void onCreate(
            final SQLiteDatabase db) {
        // First group: category, tax, department and bill_item. bill_item declares a foreign key
        // to bill, which is created much later in this method; that works because the parent is
        // only resolved when rows are written. Once onOpen has enabled enforcement, deleting a
        // bill deletes its bill_item rows, and the cascades declared further down carry on from
        // there to option values, course skus and promos. bill_item's stockMovementEnabled default
        // is written as '0', and with INTEGER affinity SQLite stores it as the integer 0.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE category (id TEXT PRIMARY KEY," +
                "description TEXT NOT NULL," +
                "position INTEGER," +
                "local INTEGER NOT NULL," +
                "ristoEnabled INTEGER DEFAULT 1," +
                "inItemList INTEGER NOT NULL DEFAULT 0," +
                "enableForSale INTEGER NOT NULL DEFAULT 1," +
                "externalId TEXT," +
                "visibleInItemList INTEGER NOT NULL DEFAULT 0," +
                "enableForECommerce INTEGER NOT NULL DEFAULT 1," +
                "enableForMobileCommerce INTEGER NOT NULL DEFAULT 1," +
                "enableForSelfOrderMenu INTEGER NOT NULL DEFAULT 1," +
                "enableForKiosk INTEGER NOT NULL DEFAULT 1," +
                "imageUrl TEXT," +
                "mobileCommercePosition INTEGER," +
                "localizedDescription TEXT," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE tax(id TEXT PRIMARY KEY," +
                "description TEXT NOT NULL," +
                "rate TEXT NOT NULL," +
                "local INTEGER NOT NULL," +
                "externalId TEXT," +
                "nature TEXT," +
                "noFiscalPrint INTEGER NOT NULL DEFAULT 0," +
                "noFiscalPrintOnMixedReceipt INTEGER NOT NULL DEFAULT 0," +
                "atecoCode TEXT," +
                "ventilazione INTEGER NOT NULL DEFAULT 0," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE department(id TEXT PRIMARY KEY," +
                "description TEXT NOT NULL," +
                "descriptionLabel TEXT NOT NULL," +
                "descriptionReceipt TEXT NOT NULL," +
                "idTax INTEGER NOT NULL," +
                "starred INTEGER NOT NULL," +
                "color TEXT NOT NULL," +
                "position INTEGER," +
                "local INTEGER NOT NULL," +
                "externalId TEXT," +
                "amountLimit TEXT," +
                "salesType TEXT," +
                "localizedDescription TEXT," +
                "localizedDescriptionLabel TEXT," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE bill_item(id TEXT PRIMARY KEY," +
                "idBill TEXT NOT NULL," +
                "idSku TEXT," +
                "idDepartment TEXT," +
                "idTax TEXT," +
                "idStockMovement TEXT," +
                "idSalesMode TEXT," +
                "idCategory TEXT," +
                "idItem TEXT," +
                "packages INTEGER," +
                "rowNumber INTEGER NOT NULL," +
                "quantity TEXT," +
                "price TEXT," +
                "percentageVariation TEXT," +
                "variation TEXT," +
                "subtotal INTEGER NOT NULL," +
                "risto INTEGER NOT NULL DEFAULT 0," +
                "coverCharge INTEGER NOT NULL DEFAULT 0," +
                "idSharedBillReason TEXT," +
                "refund INTEGER NOT NULL DEFAULT 0," +
                "menu INTEGER NOT NULL," +
                "idFidelityIdentifier TEXT," +
                "idFidelityAccount TEXT," +
                "fidelitySystem TEXT," +
                "idFidelityTransaction TEXT," +
                "note TEXT," +
                "idConnectedBillItem TEXT, " +
                "stockMovementEnabled INTEGER NOT NULL DEFAULT '0', " +
                "idPresetVariation TEXT," +
                "variationType TEXT," +
                "idOutgoingMovement TEXT," +
                "idConnectedBill TEXT," +
                "idConnectedPurchaseDocument TEXT," +
                "idConnectedPurchaseDocumentItem TEXT," +
                "noFiscalPrint INTEGER NOT NULL DEFAULT 0," +
                "shippingCost INTEGER NOT NULL DEFAULT 0," +
                "idUserRisto TEXT," +
                "salesType TEXT," +
                "composition INTEGER NOT NULL DEFAULT 0," +
                "FOREIGN KEY(idBill) REFERENCES bill(id) ON DELETE CASCADE)");
        // Second group: receipt, invoice, payment and parked_bill_item. receipt, invoice and
        // payment each cascade from bill. payment also cascades from purchase_document and
        // table_order, both created later, so a payment row goes away when any one of its three
        // parents is deleted. payment's idBill is nullable, so a row can hang off a purchase
        // document or an order with no bill. parked_bill_item has no foreign key and carries its
        // own live, clock and lastUpdate columns.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE receipt(id TEXT PRIMARY KEY," +
                "idBill TEXT NOT NULL," +
                "idPrinter TEXT," +
                "number INTEGER NOT NULL," +
                "taxCode TEXT," +
                "vatNumber TEXT," +
                "zNumber INTEGER," +
                "lotteryCode TEXT," +
                "FOREIGN KEY(idBill) REFERENCES bill(id) ON DELETE CASCADE)",
                "CREATE TABLE invoice (id TEXT PRIMARY KEY," +
                "idBill TEXT NOT NULL," +
                "idPrinter TEXT," +
                "deferred INTEGER NOT NULL DEFAULT 0," +
                "number INTEGER NOT NULL," +
                "payed INTEGER NOT NULL DEFAULT 1," +
                "shipping INTEGER NOT NULL DEFAULT 0," +
                "internalWorkflowStatus TEXT," +
                "packages INTEGER," +
                "weight TEXT," +
                "transporter TEXT," +
                "transportReason TEXT," +
                "transportNote TEXT," +
                "appearance TEXT," +
                "carrierName TEXT," +
                "carrierFirstname TEXT," +
                "carrierLastname TEXT," +
                "carrierVatNumber TEXT," +
                "carrierCountry TEXT," +
                "destinationStreet TEXT," +
                "destinationCity TEXT," +
                "destinationZipcode TEXT," +
                "destinationDistrict TEXT," +
                "destinationCountry TEXT," +
                "dueDate INTEGER," +
                "dueDatetime TEXT," +
                "idDocumentNumbering TEXT," +
                "splitPayment INTEGER NOT NULL DEFAULT 0," +
                "extraDataNature TEXT, " +
                "extraDataDocumentId TEXT," +
                "extraDataDate TEXT, " +
                "extraDataCCC  TEXT, " +
                "extraDataCUP  TEXT, " +
                "extraDataCIG  TEXT, " +
                "FOREIGN KEY(idBill) REFERENCES bill(id) ON DELETE CASCADE)",
                "CREATE TABLE payment(id TEXT PRIMARY KEY," +
                "idBill TEXT," +
                "idPurchaseDocument TEXT, " +
                "idOrder TEXT, " +
                "paymentType TEXT NOT NULL," +
                "amount TEXT NOT NULL," +
                "idFidelityIdentifier TEXT," +
                "idFidelityAccount TEXT," +
                "fidelitySystem TEXT," +
                "idFidelityTransaction TEXT," +
                "note TEXT," +
                "bankAccountHolder TEXT," +
                "bankAccountInstitute TEXT," +
                "bankAccountIBAN TEXT," +
                "change TEXT," +
                "idCustomPayment TEXT," +
                "idTicket TEXT," +
                "idTicketOption TEXT," +
                "ticketNumber INTEGER," +
                "FOREIGN KEY(idBill) REFERENCES bill(id) ON DELETE CASCADE," +
                "FOREIGN KEY(idPurchaseDocument) REFERENCES purchase_document(id) ON DELETE CASCADE," +
                "FOREIGN KEY(idOrder) REFERENCES table_order(id) ON DELETE CASCADE)",
                "CREATE TABLE parked_bill_item(id TEXT PRIMARY KEY," +
                        "idFenteMex TEXT NOT NULL," +
                        "idSku TEXT," +
                        "idDepartment TEXT," +
                        "idTax TEXT," +
                        "idCategory TEXT," +
                        "idItem TEXT," +
                        "rowNumber INTEGER NOT NULL," +
                        "quantity INTEGER," +
                        "packages INTEGER," +
                        "idSalesMode INTEGER," +
                        "price TEXT," +
                        "percentageVariation TEXT," +
                        "variation TEXT," +
                        "note TEXT," +
                        "subtotal INTEGER NOT NULL," +
                        "printed INTEGER NOT NULL DEFAULT 0," +
                        "menu INTEGER NOT NULL," +
                        "idPresetVariation TEXT," +
                        "idUserRisto TEXT," +
                        "salesType TEXT," +
                        "composition INTEGER NOT NULL DEFAULT 0," +
                        "live INTEGER NOT NULL," +
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)");
        // Third group: item, user, printer and department_printer_map. user is the parent of
        // table_order_locks further down, which cascades on delete, so once enforcement is on,
        // removing a user removes that user's locks. item already carries the commerce and kiosk
        // flags with DEFAULT 1, plus visibleInItemList and salable, the same columns steps 44 and
        // 48 add to older files.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE item(id TEXT PRIMARY KEY," +
                "externalId TEXT," +
                "description TEXT NOT NULL," +
                "descriptionLabel TEXT NOT NULL," +
                "idDepartment TEXT NOT NULL," +
                "idCategory TEXT NOT NULL," +
                "starred INTEGER," +
                "image INTEGER," +
                "soldByWeight INTEGER NOT NULL," +
                "position INTEGER," +
                "defaultTare INTEGER," +
                "multivariant INTEGER NOT NULL," +
                "menu INTEGER NOT NULL," +
                "ristoEnabled INTEGER DEFAULT 1," +
                "color TEXT," +
                "inItemList INTEGER NOT NULL DEFAULT 0," +
                "enableForSale INTEGER NOT NULL DEFAULT 1," +
                "descriptionExtended TEXT," +
                "local INTEGER NOT NULL," +
                "visibleInItemList INTEGER NOT NULL DEFAULT 0," +
                "salable INTEGER NOT NULL DEFAULT 1," +
                "enableForECommerce INTEGER NOT NULL DEFAULT 1," +
                "enableForMobileCommerce INTEGER NOT NULL DEFAULT 1," +
                "enableForSelfOrderMenu INTEGER NOT NULL DEFAULT 1," +
                "enableForKiosk INTEGER NOT NULL DEFAULT 1," +
                "composition INTEGER NOT NULL DEFAULT 0," +
                "soldOnlyInComposition INTEGER NOT NULL DEFAULT 0," +
                "localizedDescription TEXT," +
                "localizedDescriptionLabel TEXT," +
                "localizedDescriptionExtended TEXT," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE user(id TEXT PRIMARY KEY," +
                "username TEXT NOT NULL," +
                "password TEXT," +
                "idRole TEXT," +
                "administrator INTEGER NOT NULL," +
                "active INTEGER NOT NULL," +
                "beaconId TEXT," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE printer(id TEXT PRIMARY KEY," +
                "description TEXT NOT NULL," +
                "model TEXT NOT NULL," +
                "config TEXT," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE department_printer_map(id TEXT PRIMARY KEY," +
                "idDepartment TEXT NOT NULL," +
                "idPrinter TEXT NOT NULL," +
                "value TEXT NOT NULL," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)");
        // Fourth group: payment_printer_map, scale, sku_scale_map and zero_clock_entity.
        // sku_scale_map declares live as TEXT and lists lastUpdate before clock, unlike most
        // tables, so code reading it by column index has to follow this order. zero_clock_entity
        // holds only a UNIQUE entityTable, so inserting the same table name twice fails unless the
        // insert resolves the conflict.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE payment_printer_map(id TEXT PRIMARY KEY," +
                        "idPrinter TEXT NOT NULL," +
                        "paymentType TEXT NOT NULL," +
                        "idCustomPayment TEXT," +
                        "value TEXT NOT NULL," +
                        "live INTEGER NOT NULL," +
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE scale(id TEXT PRIMARY KEY," +
                        "description TEXT NOT NULL," +
                        "model TEXT NOT NULL," +
                        "config TEXT," +
                        "code TEXT," +
                        "live INTEGER NOT NULL," +
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE sku_scale_map(id TEXT PRIMARY KEY," +
                        "idSku TEXT NOT NULL," +
                        "idScale TEXT NOT NULL," +
                        "value TEXT NOT NULL," +
                        "live TEXT NOT NULL," +
                        "lastUpdate INTEGER NOT NULL," +
                        "clock INTEGER NOT NULL)",
                "CREATE TABLE zero_clock_entity(entityTable TEXT UNIQUE)");
        // Fifth group: the option tables. option_value_binding and option_binding both carry a
        // nullable idItem and a nullable idCategory, so one binding row can point at an item or at
        // a category. option and option_value keep a localized text next to the plain one. None of
        // the four declares a foreign key, so deleting an option leaves its values and bindings in
        // place.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE option_value_binding(id TEXT PRIMARY KEY," +
                        "idOptionValue TEXT NOT NULL," +
                        "idItem TEXT," +
                        "idCategory TEXT," +
                        "local INTEGER NOT NULL," +
                        "isDefault INTEGER," +
                        "live INTEGER NOT NULL," +
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE option_binding(id TEXT PRIMARY KEY," +
                        "idOption TEXT NOT NULL," +
                        "idItem TEXT," +
                        "idCategory TEXT," +
                        "bindingType TEXT NOT NULL," +
                        "position INTEGER," +
                        "local INTEGER NOT NULL," +
                        "live INTEGER NOT NULL," +
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE option(id TEXT PRIMARY KEY," +
                        "description TEXT NOT NULL," +
                        "localizedDescription TEXT," +
                        "externalId TEXT," +
                        "local INTEGER NOT NULL," +
                        "live INTEGER NOT NULL," +
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE option_value(id TEXT PRIMARY KEY," +
                        "idOption TEXT NOT NULL," +
                        "value TEXT NOT NULL," +
                        "position INTEGER," +
                        "valueType TEXT NOT NULL," +
                        "localizedValue TEXT," +
                        "externalId TEXT," +
                        "local INTEGER NOT NULL," +
                        "live INTEGER NOT NULL," +
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)");
        // Sixth group: sku_option_value, bill_item_option_value, parked_bill_item_option_value and
        // price. Only bill_item_option_value has a foreign key, cascading from bill_item. price
        // defaults local and live to 1, and it is the one table in this group whose clock may be
        // NULL. It has nullable links to item, sku, option value binding, sales mode and course
        // choice, and both a price and a percentagePrice.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE sku_option_value(id TEXT PRIMARY KEY," +
                "idOptionValueBinding TEXT NOT NULL," +
                "idSku TEXT NOT NULL," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE bill_item_option_value(id TEXT PRIMARY KEY," +
                "idOptionValue TEXT NOT NULL," +
                "idBillItem TEXT NOT NULL," +
                "price TEXT," +
                "percentagePrice TEXT," +
                "FOREIGN KEY(idBillItem) REFERENCES bill_item(id) ON DELETE CASCADE)",
                "CREATE TABLE parked_bill_item_option_value(id TEXT PRIMARY KEY," +
                "idOptionValue TEXT NOT NULL," +
                "idFenteMexItem TEXT NOT NULL," +
                "price TEXT," +
                "percentagePrice TEXT," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE price(id TEXT PRIMARY KEY," +
                "idItem TEXT," +
                "idSku TEXT," +
                "idOptionValueBinding TEXT," +
                "idSalesMode TEXT," +
                "idCourseChoice TEXT," +
                "price TEXT," +
                "percentagePrice TEXT," +
                "local INTEGER NOT NULL DEFAULT 1," +
                "live INTEGER NOT NULL DEFAULT 1," +
                "clock INTEGER," +
                "lastUpdate INTEGER NOT NULL)");
        // Seventh group: sku, sales_mode, stock_config and stock_status. stock_status keeps every
        // quantity as TEXT, with the outgoing, incoming and ristoOutcomingQuantity values
        // defaulting to 0. Step 47 adds ristoOutcomingQuantity to older files with no default and
        // then sets it to 0 itself, so fresh and upgraded rows start from the same value.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE sku(id TEXT PRIMARY KEY," +
                "idItem TEXT NOT NULL," +
                "descriptionLabel TEXT NOT NULL," +
                "descriptionReceipt TEXT NOT NULL," +
                "descriptionOrderTicket TEXT," +
                "code TEXT," +
                "position INTEGER," +
                "local INTEGER NOT NULL," +
                "externalId TEXT," +
                "localizedDescriptionLabel TEXT, " +
                "live INTEGER NOT NULL DEFAULT 1," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE sales_mode(id TEXT PRIMARY KEY," +
                "salesModeType TEXT NOT NULL," +
                "local INTEGER NOT NULL," +
                "description TEXT NOT NULL," +
                "idDepartment TEXT," +
                "externalId TEXT," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE stock_config(id TEXT PRIMARY KEY," +
                "idSku TEXT NOT NULL," +
                "warningLevel TEXT," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE stock_status(id TEXT PRIMARY KEY," +
                "stockLevel TEXT NOT NULL," +
                "stockLevelDelta TEXT NOT NULL," +
                "outgoingQuantity TEXT NOT NULL DEFAULT 0," +
                "outgoingQuantityDelta TEXT NOT NULL DEFAULT 0," +
                "incomingQuantity TEXT NOT NULL DEFAULT 0," +
                "incomingQuantityDelta TEXT NOT NULL DEFAULT 0," +
                "ristoOutcomingQuantity TEXT NOT NULL DEFAULT 0," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)");
        // Eighth group: stock_movement, barcode_scanner, barcode and course. stock_movement stores
        // the same moment twice: as date, declared TIMESTAMP, which SQLite gives NUMERIC affinity,
        // and as a TEXT datetime, both NOT NULL. barcode ties each value to exactly one sku
        // through a NOT NULL idSku. course has a NOT NULL min but a nullable max.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE stock_movement(" +
                "id TEXT PRIMARY KEY," +
                "idStockStatus TEXT NOT NULL," +
                "idUserApp TEXT," +
                "idUserFo INTEGER," +
                "idPurchaseDocument TEXT, " +
                "quantity TEXT NOT NULL," +
                "quantityDelta TEXT," +
                "quantityDeltaSyncPending TEXT," +
                "movementType TEXT NOT NULL," +
                "userType TEXT NOT NULL," +
                "date TIMESTAMP NOT NULL," +
                "note TEXT," +
                "datetime TEXT NOT NULL," +
                "cost TEXT," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL, " +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE barcode_scanner (id TEXT PRIMARY KEY," +
                "description TEXT NOT NULL," +
                "model TEXT NOT NULL," +
                "config TEXT," +
                "active INTEGER NOT NULL," +
                "live INTEGER NOT NULL,"+
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE barcode(id TEXT PRIMARY KEY," +
                        "value TEXT NOT NULL," +
                        "enableForSale INTEGER NOT NULL," +
                        "barcodeType TEXT NOT NULL," +
                        "barcodeFormat TEXT," +
                        "idSku TEXT NOT NULL," +
                        "idSupplier TEXT," +
                        "local INTEGER NOT NULL," +
                        "live INTEGER NOT NULL,"+
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE course(id TEXT PRIMARY KEY," +
                        "idItem TEXT NOT NULL," +
                        "description INTEGER," +
                        "position INTEGER," +
                        "min INTEGER NOT NULL," +
                        "max INTEGER," +
                        "orderTicketCourseNumber INTEGER," +
                        "localizedDescription TEXT," +
                        "local INTEGER NOT NULL," +
                        "live INTEGER NOT NULL," +
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)");
        // Ninth group: course_choice and the course sku tables. bill_item_course_sku cascades from
        // bill_item, and bill_item_course_sku_option_value cascades from bill_item_course_sku.
        // With enforcement on, one DELETE of a bill therefore clears four levels: the bill, its
        // bill_item rows, their course skus and those skus' option values. The parked_ variants
        // have no foreign keys and carry live, clock and lastUpdate instead.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE course_choice(id TEXT PRIMARY KEY," +
                "idCourse TEXT NOT NULL," +
                "idItem TEXT," +
                "idCategory TEXT," +
                "multiplier TEXT NOT NULL," +
                "local INTEGER NOT NULL," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE bill_item_course_sku(id TEXT PRIMARY KEY," +
                "idBillItem TEXT NOT NULL," +
                "idCourse TEXT NOT NULL," +
                "idSku TEXT NOT NULL," +
                "idItem TEXT NOT NULL," +
                "idCategory TEXT NOT NULL," +
                "idDepartment TEXT NOT NULL," +
                "idTax TEXT NOT NULL," +
                "idStockMovement TEXT," +
                "idOutgoingMovement TEXT," +
                "quantity TEXT NOT NULL," +
                "price TEXT NOT NULL," +
                "multiplier TEXT," +
                "componentPrice TEXT," +
                "FOREIGN KEY(idBillItem) REFERENCES bill_item(id) ON DELETE CASCADE)",
                "CREATE TABLE bill_item_course_sku_option_value(id TEXT PRIMARY KEY," +
                "idBillItemCourseSku TEXT NOT NULL," +
                "idOptionValue TEXT NOT NULL," +
                "price TEXT NOT NULL," +
                "FOREIGN KEY(idBillItemCourseSku) REFERENCES bill_item_course_sku(id) ON DELETE CASCADE)",
                "CREATE TABLE parked_bill_item_course_sku(id TEXT PRIMARY KEY," +
                "idFenteMexItem TEXT NOT NULL," +
                "idCourse TEXT NOT NULL," +
                "idSku TEXT NOT NULL," +
                "idItem TEXT NOT NULL," +
                "idCategory TEXT NOT NULL," +
                "idDepartment TEXT NOT NULL," +
                "idTax TEXT NOT NULL," +
                "quantity TEXT NOT NULL," +
                "price TEXT NOT NULL," +
                "componentPrice TEXT," +
                "multiplier TEXT," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)");
        // Tenth group: parked course sku option values, deferred_invoice_bill, bill_item_promo and
        // credit_note. deferred_invoice_bill cascades from invoice, not from bill, so deleting an
        // invoice drops its links while the linked bills stay. bill_item_promo's id is NOT NULL
        // but not a key, so the schema accepts duplicate ids. credit_note has the same column set
        // that steps 54 and 56 rebuild older files into.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE parked_bill_item_course_sku_option_value(id TEXT PRIMARY KEY," +
                "idFenteMexItemCourseSku TEXT NOT NULL," +
                "idOptionValue TEXT NOT NULL," +
                "price TEXT NOT NULL," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE deferred_invoice_bill(id TEXT PRIMARY KEY," +
                "idBill TEXT NOT NULL," +
                "idInvoice TEXT NOT NULL," +
                "FOREIGN KEY(idInvoice) REFERENCES invoice(id) ON DELETE CASCADE)",
                "CREATE TABLE bill_item_promo(id TEXT NOT NULL," +
                "idPromo TEXT NOT NULL," +
                "idBillItem TEXT NOT NULL," +
                "variation TEXT NOT NULL," +
                "FOREIGN KEY(idBillItem) REFERENCES bill_item(id) ON DELETE CASCADE)",
                "CREATE TABLE credit_note(id TEXT PRIMARY KEY," +
                "idPrinter TEXT," +
                "idBill TEXT NOT NULL," +
                "receiptNumber INTEGER," +
                "refundNumber INTEGER," +
                "idDocumentNumbering TEXT," +
                "extraDataDocumentId TEXT," +
                "extraDataDate TEXT," +
                "receiptZNumber INTEGER," +
                "splitPayment INTEGER NOT NULL DEFAULT 0," +
                "extraDataNature TEXT," +
                "extraDataCCC TEXT," +
                "extraDataCUP TEXT," +
                "extraDataCIG TEXT," +
                "FOREIGN KEY(idBill) REFERENCES bill(id) ON DELETE CASCADE)");
        // Eleventh group: room, risto_table, table_status and cover_charge. Their ids are TEXT NOT
        // NULL with no PRIMARY KEY, so SQLite neither indexes them nor rejects duplicates; keeping
        // ids unique is left to the code that writes these rows. None declares a foreign key, so
        // idRoom and idCoverCharge values are not checked against their tables.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE room(id TEXT NOT NULL," +
                "idCoverCharge TEXT," +
                "idSalesMode TEXT," +
                "name TEXT NOT NULL," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE risto_table(id TEXT NOT NULL," +
                "idOrder TEXT," +
                "name TEXT NOT NULL," +
                "seatsAvailable INTEGER NOT NULL," +
                "idRoom TEXT NOT NULL," +
                "idParent TEXT," +
                "externalId TEXT," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE table_status(id TEXT NOT NULL," +
                "amount TEXT," +
                "currentCourse INTEGER," +
                "lastServiceTime INTEGER," +
                "maxCourse INTEGER," +
                "openingTime INTEGER," +
                "seatsBusy INTEGER," +
                "status TEXT NOT NULL," +
                "idCoverCharge TEXT," +
                "idOpenerUser TEXT," +
                "idTable TEXT NOT NULL," +
                "idParentTable TEXT," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE cover_charge(id TEXT NOT NULL," +
                "descr TEXT NOT NULL," +
                "idDepartment TEXT NOT NULL," +
                "price TEXT," +
                "localizedDescription TEXT," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)");
        // Twelfth group: the order tables. table_order's foreign key to table_order_locks uses ON
        // DELETE SET NULL, so deleting a lock clears idOrderLock on its orders instead of deleting
        // them; the locks table itself is created in a later group. table_order_item keeps
        // quantity and paidQuantity as INTEGER and weight as TEXT, the three values step 47
        // combines into open quantities. table_order_item, its option values and
        // table_order_summary use TEXT NOT NULL ids without a key.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                        "CREATE TABLE table_order(id TEXT PRIMARY KEY," +
                        "amount TEXT," +
                        "currentCourse INTEGER," +
                        "lastServiceTime INTEGER," +
                        "maxCourse INTEGER," +
                        "openingTime INTEGER," +
                        "status TEXT NOT NULL," +
                        "idCoverCharge TEXT," +
                        "seatsBusy INTEGER," +
                        "idUser TEXT," +
                        "orderTicketStatus TEXT," +
                        "note TEXT," +
                        "waitCourse INTEGER," +
                        "idTable TEXT," +
                        "idSalesMode TEXT," +
                        "tranches INTEGER," +
                        "paidCovers INTEGER NOT NULL DEFAULT 0," +
                        "paidTranches INTEGER," +
                        "idOrderSummary TEXT," +
                        "paidAmount TEXT," +
                        "nextMenuNumber INTEGER NOT NULL DEFAULT 1," +
                        "idOrderLock TEXT," +
                        "idCollectorUser TEXT," +
                        "code TEXT," +
                        "paymentEmail TEXT," +
                        "paymentDocumentType TEXT," +
                        "postponedProduction INTEGER NOT NULL DEFAULT 0," +
                        "variation TEXT," +
                        "percentageVariation TEXT," +
                        "idPresetVariation TEXT," +
                        "variationType TEXT," +
                        "idReservation TEXT," +
                        "idCustomer TEXT," +
                        "idOrganization TEXT," +
                        "live INTEGER NOT NULL," +
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL," +
                        "FOREIGN KEY(idOrderLock) REFERENCES table_order_locks(id) ON UPDATE NO ACTION ON DELETE SET NULL )",
                "CREATE TABLE table_order_item(id TEXT NOT NULL," +
                "idOrder TEXT," +
                "updated INTEGER," +
                "quantity INTEGER," +
                "course INTEGER," +
                "price TEXT," +
                "note TEXT," +
                "rowNumber INTEGER," +
                "idSku TEXT," +
                "idUser TEXT," +
                "idSalesMode TEXT," +
                "paidQuantity INTEGER NOT NULL DEFAULT 0," +
                "menu INTEGER," +
                "idMenuOrderItem TEXT," +
                "idMenuCourse TEXT," +
                "multiplier INTEGER," +
                "menuNumber INTEGER," +
                "weight TEXT," +
                "composition INTEGER NOT NULL DEFAULT 0," +
                "componentPrice TEXT," +
                "idOrderTag TEXT," +
                "variation TEXT," +
                "percentageVariation TEXT," +
                "idPresetVariation TEXT," +
                "variationType TEXT," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE table_order_item_option_value(id TEXT NOT NULL," +
                "idOrderItem TEXT," +
                "idOptionValue INTEGER," +
                "price TEXT," +
                "percentagePrice TEXT," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE table_order_summary(id TEXT NOT NULL," +
                "openingTime TEXT," +
                "closingTime TEXT," +
                "covers INTEGER," +
                "idTable TEXT," +
                "idOpenerUser TEXT," +
                "idCoverCharge TEXT," +
                "idCoverChargeBillItem TEXT," +
                "amount TEXT NOT NULL," +
                "idDevice INTEGER," +
                "code TEXT, " +
                "idReservation TEXT, " +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)");
        // Thirteenth group: item_list, item_list_binding, item_list_salespoint and settings. Here
        // id is INTEGER NOT NULL rather than a TEXT key. settings rows carry device and local
        // flags next to key and value, and nothing makes key unique, so the same key can appear on
        // several rows.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE item_list(id INTEGER NOT NULL," +
                "description TEXT NOT NULL," +
                "externalId TEXT," +
                "lockedPrices INTEGER NOT NULL," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE item_list_binding(id INTEGER NOT NULL," +
                "idItemList TEXT NOT NULL," +
                "idItem TEXT," +
                "idCategory TEXT," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE item_list_salespoint(id INTEGER NOT NULL," +
                "idItemList TEXT NOT NULL," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE settings(id INTEGER NOT NULL," +
                "key TEXT NOT NULL," +
                "value TEXT," +
                "device INTEGER NOT NULL," +
                "local INTEGER NOT NULL," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)");
        // Fourteenth group: fidelity_reload_amount, fidelity_circuit, shared_bill_reason and
        // sync_clock_info. The two fidelity tables have live and lastUpdate but no clock column,
        // and fidelity_circuit's trailing variation column is the one step 44 adds to older files.
        // sync_clock_info keeps four NOT NULL clock counters beside a nullable TEXT id.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE fidelity_reload_amount(id INTEGER NOT NULL," +
                "idFidelityAccount INTEGER NOT NULL," +
                "idFidelitySalesPoint INTEGER," +
                "idFidelityCircuit INTEGER NOT NULL," +
                "price TEXT NOT NULL," +
                "amount TEXT NOT NULL," +
                "idDepartment TEXT NOT NULL," +
                "live INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE fidelity_circuit(id INTEGER NOT NULL," +
                "idFidelityAccount INTEGER NOT NULL," +
                "idFidelitySalesPoint INTEGER," +
                "freeReloadBonus TEXT," +
                "freeReloadThreshold TEXT," +
                "freeReloadEnabled INTEGER," +
                "freeReloadIdDepartment TEXT," +
                "name TEXT NOT NULL," +
                "live INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL, " +
                "variation TEXT)",
                "CREATE TABLE shared_bill_reason(id INTEGER NOT NULL," +
                "description TEXT NOT NULL," +
                "localizedDescription TEXT," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE sync_clock_info(id TEXT," +
                "clientClock INTEGER NOT NULL," +
                "currentHistoryClock INTEGER NOT NULL," +
                "serverClock INTEGER NOT NULL," +
                "syncedHistoryClock INTEGER NOT NULL)");
        // Fifteenth group: position, organization, parked_bill and bill. organization matches the
        // table step 52 rebuilds older files into. bill is the parent of many cascading children
        // declared in earlier groups, which works because none of those references is resolved
        // until rows are written. bill's userType defaults to 'USER_APP' and editable to '1',
        // stored as the integer 1; step 51 sets editable to 0 on every bill that already existed
        // when an older file is upgraded.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE position(id TEXT," +
                "position INTEGER NOT NULL," +
                "idCategory TEXT," +
                "idDepartment TEXT," +
                "idItem TEXT," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE organization(id TEXT PRIMARY KEY," +
                "name TEXT NOT NULL," +
                "street TEXT NOT NULL," +
                "city TEXT NOT NULL," +
                "zipcode TEXT NOT NULL," +
                "district TEXT," +
                "vatNumber TEXT," +
                "taxCode TEXT," +
                "eInvoiceCode TEXT," +
                "phoneNumber TEXT," +
                "email TEXT," +
                "pec TEXT," +
                "note TEXT," +
                "variation1 TEXT," +
                "variation2 TEXT," +
                "variation3 TEXT," +
                "variation4 TEXT," +
                "country TEXT," +
                "splitPayment INTEGER NOT NULL DEFAULT 0," +
                "idSalesMode TEXT," +
                "bankAccountHolder TEXT," +
                "bankAccountInstitute TEXT," +
                "bankAccountIBAN TEXT," +
                "local INTEGER NOT NULL," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE parked_bill(id TEXT PRIMARY KEY," +
                        "description TEXT NOT NULL," +
                        "live INTEGER NOT NULL," +
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE bill (id TEXT PRIMARY KEY," +
                "userType TEXT DEFAULT 'USER_APP'," +
                "idUserFO INTEGER," +
                "idUser TEXT," +
                "idOrganization TEXT," +
                "idCustomer TEXT," +
                "amount TEXT NOT NULL," +
                "change TEXT NOT NULL," +
                "description TEXT," +
                "date INTEGER NOT NULL," +
                "idFidelityIdentifier TEXT," +
                "idFidelityAccount TEXT," +
                "fidelitySystem TEXT," +
                "document INTEGER NOT NULL DEFAULT 1," +
                "idOrderSummary TEXT," +
                "datetime TEXT NOT NULL," +
                "billType TEXT NOT NULL," +
                "note TEXT," +
                "idRecipientSalesPoint INTEGER," +
                "taxFree INTEGER NOT NULL DEFAULT '0'," +
                "idDDT TEXT," +
                "idDevice INTEGER," +
                "idOrder TEXT," +
                "idQuotation TEXT," +
                "eInvoiceStatus TEXT," +
                "sdiStatus TEXT," +
                "editable INTEGER DEFAULT '1'," +
                "idDocumentReason TEXT," +
                "externalId TEXT," +
                "idWorkShift TEXT," +
                "email TEXT," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)");
        // Sixteenth group: bill_promo, customer, permission and role. bill_promo cascades from
        // bill and, like bill_item_promo, has a non-key id. customer requires activationDate and
        // activationChannel but leaves name nullable. permission's idRole has no foreign key, so
        // permissions are not tied to roles by the schema.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE bill_promo(id TEXT NOT NULL," +
                "idBill TEXT NOT NULL," +
                "idPromo TEXT," +
                "idCommunication TEXT," +
                "fidelitySystem TEXT NOT NULL," +
                "idCustomerDevice TEXT," +
                "idFidelityAccount TEXT," +
                "promoOrder INTEGER NOT NULL," +
                "FOREIGN KEY(idBill) REFERENCES bill(id) ON DELETE CASCADE)",
                "CREATE TABLE customer(id TEXT PRIMARY KEY," +
                "idOrganization TEXT," +
                "name TEXT," +
                "dateOfBirth INTEGER," +
                "gender TEXT," +
                "vatNumber TEXT," +
                "taxCode TEXT," +
                "street TEXT," +
                "city TEXT," +
                "zipcode TEXT," +
                "district TEXT," +
                "country TEXT," +
                "phoneNumber TEXT," +
                "email TEXT," +
                "variation1 TEXT," +
                "variation2 TEXT," +
                "variation3 TEXT," +
                "variation4 TEXT," +
                "note TEXT," +
                "activationDate INTEGER NOT NULL," +
                "activationChannel TEXT NOT NULL," +
                "idSalesMode TEXT," +
                "bankAccountHolder TEXT," +
                "bankAccountInstitute TEXT," +
                "bankAccountIBAN TEXT," +
                "lotteryCode TEXT," +
                "externalId TEXT," +
                "local INTEGER," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE permission(id TEXT PRIMARY KEY," +
                "permission TEXT NOT NULL," +
                "idRole TEXT NOT NULL," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE role(id TEXT PRIMARY KEY," +
                "description TEXT NOT NULL," +
                "local TEXT NOT NULL," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)");
        // Seventeenth group: item_connection, item_image, item_tag and tag. Their link and
        // position columns are NOT NULL, and none declares a foreign key, so removing an item
        // leaves its connection, image and tag rows untouched.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE item_connection(id TEXT PRIMARY KEY," +
                "idItem TEXT NOT NULL," +
                "idConnectedItem TEXT NOT NULL," +
                "connectionType TEXT NOT NULL," +
                "position INTEGER NOT NULL," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE item_image(id TEXT PRIMARY KEY," +
                "idItem TEXT NOT NULL," +
                "imageUrl TEXT NOT NULL," +
                "position INTEGER NOT NULL," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE item_tag(id TEXT PRIMARY KEY," +
                "idItem TEXT NOT NULL," +
                "idTag TEXT NOT NULL," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE tag(id TEXT PRIMARY KEY," +
                "value TEXT NOT NULL," +
                "local TEXT NOT NULL," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)");
        // Eighteenth group: cost, supplier, item_supplier and sku_supplier_code. In these four
        // tables local is declared TEXT NOT NULL, while most other tables use INTEGER; a value
        // written as 1 is stored as the text '1' under TEXT affinity.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE cost(id TEXT PRIMARY KEY," +
                "idItem TEXT," +
                "idSku TEXT," +
                "idSupplier TEXT NOT NULL," +
                "cost TEXT," +
                "variation1 TEXT," +
                "variation2 TEXT," +
                "variation3 TEXT," +
                "variation4 TEXT," +
                "local TEXT NOT NULL," +
                "idDepartment TEXT," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE supplier(id TEXT PRIMARY KEY," +
                "name TEXT NOT NULL," +
                "vatNumber TEXT," +
                "taxCode TEXT," +
                "street TEXT," +
                "city TEXT," +
                "zipcode TEXT," +
                "district TEXT," +
                "country TEXT," +
                "phoneNumber TEXT," +
                "email TEXT," +
                "note TEXT," +
                "externalId TEXT," +
                "local TEXT NOT NULL," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE item_supplier(id TEXT PRIMARY KEY," +
                "idItem TEXT NOT NULL," +
                "idSupplier TEXT NOT NULL," +
                "local TEXT NOT NULL," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE sku_supplier_code(id TEXT PRIMARY KEY," +
                "idSku TEXT NOT NULL," +
                "idSupplier TEXT NOT NULL," +
                "code TEXT NOT NULL," +
                "local TEXT NOT NULL," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)");
        // Nineteenth group: payment_device, payment_device_map, document_numbering and
        // document_numbering_period. The two numbering tables declare lastUpdate as TEXT, unlike
        // most tables, so a millisecond count written there is stored as text.
        // document_numbering_period keeps a lastNumber per documentType and year.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE payment_device(id TEXT PRIMARY KEY," +
                "description TEXT NOT NULL," +
                "config TEXT," +
                "model TEXT NOT NULL," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE payment_device_map(id TEXT PRIMARY KEY," +
                "idAlroVio TEXT NOT NULL," +
                "paymentType TEXT NOT NULL," +
                "idCustomPayment TEXT, " +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE document_numbering(id TEXT PRIMARY KEY," +
                "prefix TEXT," +
                "suffix TEXT," +
                "documentType TEXT NOT NULL," +
                "visibility TEXT NOT NULL," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate TEXT NOT NULL)",
                "CREATE TABLE document_numbering_period(id TEXT PRIMARY KEY," +
                "idDocumentNumbering TEXT," +
                "documentType TEXT NOT NULL," +
                "lastNumber INTEGER," +
                "year INTEGER," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate TEXT NOT NULL)");
        // Twentieth group: cm_token, preset_variation, work_station and work_station_binding.
        // cm_token declares every column NOT NULL and has no live, clock or lastUpdate columns.
        // work_station defaults active to 0 and already includes idRoom.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE cm_token(id TEXT PRIMARY KEY NOT NULL," +
                "expirationDate TEXT NOT NULL," +
                "token TEXT NOT NULL," +
                "idUser TEXT NOT NULL," +
                "deviceID TEXT NOT NULL," +
                "deviceName TEXT NOT NULL)",
                "CREATE TABLE preset_variation(id TEXT PRIMARY KEY," +
                "description TEXT," +
                "descriptionReceipt TEXT," +
                "percentageVariation TEXT," +
                "variation TEXT," +
                "localizedDescription TEXT," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE work_station(id TEXT PRIMARY KEY," +
                "name TEXT," +
                "idPrinter TEXT," +
                "kMonitorId TEXT," +
                "active INTEGER NOT NULL DEFAULT 0," +
                "idRoom TEXT," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE work_station_binding(id TEXT PRIMARY KEY," +
                "idWorkstation TEXT NOT NULL," +
                "idCategory TEXT," +
                "idItem TEXT," +
                "bindingType TEXT NOT NULL," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)");
        // Twenty-first group: risto_outgoing_movement, role_log, additional_currency and
        // reconciliation. The first three match the definitions that steps 47, 48 and 44 create on
        // older files, and reconciliation matches step 45. reconciliation keeps each figure twice,
        // in an original and a current form, with counts as INTEGER and amounts as TEXT.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE risto_outgoing_movement(id TEXT PRIMARY KEY," +
                        "idStockStatus TEXT," +
                        "idOrder TEXT NOT NULL," +
                        "idSku TEXT NOT NULL," +
                        "quantity TEXT NOT NULL," +
                        "date TIMESTAMP NOT NULL," +
                        "datetime TEXT NOT NULL," +
                        "live INTEGER NOT NULL," +
                        "clock INTEGER NOT NULL, " +
                        "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE role_log(id TEXT PRIMARY KEY," +
                        "defaultRole TEXT," +
                        "idRole TEXT," +
                        "log TEXT NOT NULL," +
                        "live INTEGER NOT NULL," +
                        "clock INTEGER NOT NULL, " +
                        "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE additional_currency(id TEXT PRIMARY KEY," +
                        "rate TEXT NOT NULL," +
                        "code TEXT NOT NULL," +
                        "name INTEGER NOT NULL," +
                        "numberOfDecimals INTEGER NOT NULL," +
                        "local INTEGER NOT NULL," +
                        "live INTEGER NOT NULL," +
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE reconciliation(id TEXT PRIMARY KEY," +
                        "number TEXT NOT NULL," +
                        "serialNumber TEXT," +
                        "reconciliationType TEXT, " +
                        "originalReceiptsCount INTEGER NOT NULL," +
                        "originalReceiptsAmount TEXT NOT NULL," +
                        "originalNotCashedAmount TEXT NOT NULL," +
                        "originalFirstInvoice TEXT," +
                        "originalLastInvoice TEXT," +
                        "originalInvoicesCount INTEGER NOT NULL," +
                        "originalInvoicesFromReceiptsAmount TEXT NOT NULL," +
                        "originalDirectInvoicesAmount TEXT NOT NULL," +
                        "originalCreditNotesCount INTEGER NOT NULL," +
                        "originalCreditNotesAmount TEXT NOT NULL," +
                        "originalCanceledCount INTEGER NOT NULL," +
                        "originalCanceledAmount TEXT NOT NULL," +
                        "originalCashAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalElectronicAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalDiscountOnPaymentAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalTicketsAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalTicketsCount INTEGER NOT NULL DEFAULT 0," +
                        "originalDeferredReceiptsAmount TEXT NOT NULL DEFAULT '0'," +
                        "receiptsCount INTEGER NOT NULL," +
                        "receiptsAmount TEXT NOT NULL," +
                        "notCashedAmount TEXT NOT NULL," +
                        "firstInvoice TEXT," +
                        "lastInvoice TEXT," +
                        "invoicesCount INTEGER NOT NULL," +
                        "invoicesFromReceiptsAmount TEXT NOT NULL," +
                        "directInvoicesAmount TEXT NOT NULL," +
                        "creditNotesCount INTEGER NOT NULL," +
                        "creditNotesAmount TEXT NOT NULL," +
                        "canceledCount INTEGER NOT NULL," +
                        "canceledAmount TEXT NOT NULL," +
                        "cashAmount TEXT NOT NULL DEFAULT '0'," +
                        "electronicAmount TEXT NOT NULL DEFAULT '0'," +
                        "discountOnPaymentAmount TEXT NOT NULL DEFAULT '0'," +
                        "ticketsAmount TEXT NOT NULL DEFAULT '0'," +
                        "ticketsCount INTEGER NOT NULL DEFAULT 0," +
                        "deferredReceiptsAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalBillsCount INTEGER NOT NULL DEFAULT 0," +
                        "originalBillsAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalBillsCanceledCount INTEGER NOT NULL DEFAULT 0," +
                        "originalBillsCanceledAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalInvoicesCanceledCount INTEGER NOT NULL DEFAULT 0," +
                        "originalInvoicesCanceledAmount TEXT NOT NULL DEFAULT '0'," +
                        "idWorkshift TEXT," +
                        "idUserApp TEXT NOT NULL," +
                        "idUserFO INTEGER," +
                        "idSalesAccount TEXT," +
                        "idDevice INTEGER," +
                        "eReconciliationStatus TEXT," +
                        "sdiStatus TEXT," +
                        "referenceDate TEXT NOT NULL," +
                        "date TEXT NOT NULL," +
                        "clock INTEGER NOT NULL," +
                        "live INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)");
        // Twenty-second group: reconciliation_tax, sales_account, dtt and document_order.
        // reconciliation_tax cascades from reconciliation, and reconciliation_tax_department and
        // reconciliation_tax_payment cascade from it in later groups, so deleting one
        // reconciliation clears three levels. dtt and document_order both cascade from bill;
        // document_order matches the shape step 56 rebuilds older files into.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE reconciliation_tax(id TEXT PRIMARY KEY," +
                        "idReconciliation TEXT NOT NULL," +
                        "idTax TEXT NOT NULL," +
                        "originalReceiptsAmount TEXT NOT NULL," +
                        "originalNotCashedAmount TEXT NOT NULL," +
                        "originalInvoicesAmount TEXT NOT NULL," +
                        "originalCanceledAmount TEXT NOT NULL," +
                        "originalCreditNotesAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalPendingGoodsAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalNotCashedServicesAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalDeferredReceiptsAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalNotCashedGiftsAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalCashAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalElectronicAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalDiscountOnPaymentAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalTicketsAmount TEXT NOT NULL DEFAULT '0'," +
                        "receiptsAmount TEXT NOT NULL," +
                        "notCashedAmount TEXT NOT NULL," +
                        "invoicesAmount TEXT NOT NULL," +
                        "canceledAmount TEXT NOT NULL," +
                        "creditNotesAmount TEXT NOT NULL DEFAULT '0'," +
                        "pendingGoodsAmount TEXT NOT NULL DEFAULT '0'," +
                        "notCashedServicesAmount TEXT NOT NULL DEFAULT '0'," +
                        "deferredReceiptsAmount TEXT NOT NULL DEFAULT '0'," +
                        "notCashedGiftsAmount TEXT NOT NULL DEFAULT '0'," +
                        "cashAmount TEXT NOT NULL DEFAULT '0'," +
                        "electronicAmount TEXT NOT NULL DEFAULT '0'," +
                        "discountOnPaymentAmount TEXT NOT NULL DEFAULT '0'," +
                        "ticketsAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalBillsAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalBillsCanceledAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalInvoicesCanceledAmount TEXT NOT NULL DEFAULT '0'," +
                        "FOREIGN KEY(idReconciliation) REFERENCES reconciliation(id) ON DELETE CASCADE )",
                "CREATE TABLE sales_account(id TEXT PRIMARY KEY," +
                        "description TEXT NOT NULL," +
                        "salesAccountType TEXT NOT NULL," +
                        "live INTEGER NOT NULL," +
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE dtt (id TEXT PRIMARY KEY," +
                        "idBill TEXT NOT NULL," +
                        "internalWorkflowStatus TEXT," +
                        "status TEXT," +
                        "needInvoice TEXT," +
                        "number INTEGER," +
                        "idDocumentNumbering TEXT," +
                        "prices INTEGER," +
                        "packages INTEGER," +
                        "weight TEXT," +
                        "transporter TEXT," +
                        "transportReason TEXT," +
                        "transportNote TEXT," +
                        "appearance TEXT," +
                        "carrierName TEXT," +
                        "carrierFirstname TEXT," +
                        "carrierLastname TEXT," +
                        "carrierVatNumber TEXT," +
                        "carrierCountry TEXT," +
                        "destinationStreet TEXT," +
                        "destinationCity TEXT," +
                        "destinationZipcode TEXT," +
                        "destinationDistrict TEXT," +
                        "destinationCountry TEXT," +
                        "FOREIGN KEY(idBill) REFERENCES bill(id) ON DELETE CASCADE )",
                "CREATE TABLE document_order (id TEXT PRIMARY KEY," +
                        "idBill TEXT NOT NULL," +
                        "externalChannel TEXT," +
                        "internalWorkflowStatus TEXT," +
                        "externalWorkflowStatus TEXT," +
                        "status TEXT," +
                        "number INTEGER," +
                        "idDocumentNumbering TEXT," +
                        "dueDate INTEGER," +
                        "dueDatetime INTEGER," +
                        "deliveryMode TEXT," +
                        "destinationStreet TEXT," +
                        "destinationCountry TEXT," +
                        "destinationCity TEXT," +
                        "destinationZipcode TEXT," +
                        "destinationDistrict TEXT," +
                        "transportNote TEXT," +
                        "prepay INTEGER DEFAULT '0'," +
                        "prepaymentType TEXT," +
                        "prepaymentStatus TEXT," +
                        "prepaymentTransactionId TEXT," +
                        "rejectionReason TEXT, " +
                        "otherDeliveryDestination TEXT, " +
                        "idTable TEXT, " +
                        "read INTEGER NOT NULL DEFAULT 0, " +
                        "deliveryChannel TEXT," +
                        "code TEXT, " +
                        "phoneNumber TEXT," +
                        "movedToTable INTEGER DEFAULT 0," +
                        "FOREIGN KEY(idBill) REFERENCES bill(id) ON DELETE CASCADE )");
        // Twenty-third group: quotation, document_connection, purchase_document and
        // purchase_document_item. document_connection cascades only from its source side,
        // idBillSource and idPurchaseDocumentSource, so deleting the target bill or purchase
        // document leaves the connection row in place. purchase_document_item cascades from
        // purchase_document, as do the purchase invoice, DDT and order tables in the next group.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE quotation(id TEXT NOT NULL," +
                        "title TEXT," +
                        "number TEXT," +
                        "idDocumentNumbering TEXT," +
                        "expirationDate INTEGER ," +
                        "expirationDatetime INTEGER," +
                        "idBill TEXT NOT NULL," +
                        "FOREIGN KEY(idBill) REFERENCES bill(id) ON DELETE CASCADE )",
                "CREATE TABLE document_connection(id TEXT NOT NULL," +
                        "idBill TEXT," +
                        "idPurchaseDocument TEXT," +
                        "idBillSource TEXT," +
                        "idPurchaseDocumentSource TEXT," +
                        "FOREIGN KEY(idBillSource) REFERENCES bill(id) ON DELETE CASCADE," +
                        "FOREIGN KEY(idPurchaseDocumentSource) REFERENCES purchase_document(id) ON DELETE CASCADE )",
                "CREATE TABLE purchase_document (id TEXT PRIMARY KEY," +
                        "userType TEXT," +
                        "idUserFO INTEGER," +
                        "idUserApp TEXT," +
                        "idSupplier TEXT," +
                        "idSupplierSalesPoint INTEGER," +
                        "idDevice INTEGER," +
                        "taxFree INTEGER," +
                        "description TEXT," +
                        "amount TEXT," +
                        "date INTEGER," +
                        "datetime INTEGER," +
                        "supplierDate INTEGER," +
                        "supplierDatetime INTEGER," +
                        "confirmed INTEGER," +
                        "documentType TEXT," +
                        "note TEXT," +
                        "idPurchaseInvoice TEXT, " +
                        "idPurchaseDDT TEXT, " +
                        "idPurchaseOrder TEXT, " +
                        "live INTEGER NOT NULL," +
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE purchase_document_item (id TEXT PRIMARY KEY," +
                        "idItem TEXT, " +
                        "idSku TEXT, " +
                        "idCategory TEXT, " +
                        "idDepartment TEXT, " +
                        "idTax TEXT, " +
                        "idPurchaseDocument TEXT NOT NULL, " +
                        "stockMovementEnabled INTEGER, " +
                        "idStockMovement TEXT, " +
                        "idIncomingMovement TEXT, " +
                        "idConnectedPurchaseDocument TEXT, " +
                        "idConnectedPurchaseDocumentItem TEXT, " +
                        "idConnectedBill TEXT, " +
                        "idConnectedBillItem TEXT, " +
                        "rowNumber INTEGER, " +
                        "quantity TEXT, " +
                        "confirmedQuantity TEXT, " +
                        "cost TEXT, " +
                        "percentageVariation TEXT, " +
                        "variation TEXT, " +
                        "subtotal INTEGER, " +
                        "refund INTEGER, " +
                        "note TEXT, " +
                        "FOREIGN KEY(idPurchaseDocument) REFERENCES purchase_document(id) ON DELETE CASCADE)");
        // Twenty-fourth group: purchase_invoice, purchase_ddt, purchase_order and
        // incoming_movement. The three purchase tables match the shapes step 56 rebuilds older
        // files into, including the transporter, destination and carrier columns that the rebuild
        // leaves NULL. incoming_movement stores both date and datetime as INTEGER.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE purchase_invoice (id TEXT PRIMARY KEY," +
                        "idPurchaseDocument TEXT NOT NULL, " +
                        "number TEXT, " +
                        "supplierNumber TEXT, " +
                        "idDocumentNumbering TEXT, " +
                        "dueDate INTEGER, " +
                        "dueDatetime INTEGER, " +
                        "payed INTEGER, " +
                        "shipping INTEGER, " +
                        "packages INTEGER, " +
                        "weight TEXT, " +
                        "transportReason TEXT, " +
                        "transportNote TEXT, " +
                        "transporter TEXT," +
                        "appearance TEXT," +
                        "destinationStreet TEXT," +
                        "destinationCountry TEXT," +
                        "destinationCity TEXT," +
                        "destinationZipcode TEXT," +
                        "destinationDistrict TEXT," +
                        "carrierName TEXT," +
                        "carrierFirstname TEXT," +
                        "carrierLastname TEXT," +
                        "carrierVatNumber TEXT," +
                        "carrierCountry TEXT," +
                        "FOREIGN KEY(idPurchaseDocument) REFERENCES purchase_document(id) ON DELETE CASCADE)",
                "CREATE TABLE purchase_ddt (id TEXT PRIMARY KEY," +
                        "idPurchaseDocument TEXT NOT NULL, " +
                        "number TEXT, " +
                        "supplierNumber TEXT, " +
                        "status TEXT, " +
                        "needInvoice INTEGER, " +
                        "idDocumentNumbering TEXT, " +
                        "packages INTEGER, " +
                        "costs INTEGER, " +
                        "weight TEXT, " +
                        "transportReason TEXT, " +
                        "transportNote TEXT, " +
                        "transporter TEXT," +
                        "appearance TEXT," +
                        "destinationStreet TEXT," +
                        "destinationCountry TEXT," +
                        "destinationCity TEXT," +
                        "destinationZipcode TEXT," +
                        "destinationDistrict TEXT," +
                        "carrierName TEXT," +
                        "carrierFirstname TEXT," +
                        "carrierLastname TEXT," +
                        "carrierVatNumber TEXT," +
                        "carrierCountry TEXT," +
                        "FOREIGN KEY(idPurchaseDocument) REFERENCES purchase_document(id) ON DELETE CASCADE)",
                "CREATE TABLE purchase_order (id TEXT PRIMARY KEY," +
                        "idPurchaseDocument TEXT NOT NULL, " +
                        "number TEXT, " +
                        "supplierNumber TEXT, " +
                        "internalWorkflowStatus TEXT, " +
                        "status TEXT, " +
                        "idDocumentNumbering TEXT, " +
                        "packages INTEGER, " +
                        "weight TEXT, " +
                        "transportReason TEXT, " +
                        "transportNote TEXT, " +
                        "transporter TEXT," +
                        "appearance TEXT," +
                        "destinationStreet TEXT," +
                        "destinationCountry TEXT," +
                        "destinationCity TEXT," +
                        "destinationZipcode TEXT," +
                        "destinationDistrict TEXT," +
                        "carrierName TEXT," +
                        "carrierFirstname TEXT," +
                        "carrierLastname TEXT," +
                        "carrierVatNumber TEXT," +
                        "carrierCountry TEXT," +
                        "FOREIGN KEY(idPurchaseDocument) REFERENCES purchase_document(id) ON DELETE CASCADE)",
                "CREATE TABLE incoming_movement (id TEXT PRIMARY KEY," +
                        "idStockStatus TEXT, " +
                        "idOrderIncomingMovement TEXT, " +
                        "quantity TEXT, " +
                        "quantityDelta TEXT," +
                        "quantityDeltaSyncPending TEXT," +
                        "movementType TEXT, " +
                        "date INTEGER, " +
                        "datetime INTEGER, " +
                        "live INTEGER NOT NULL," +
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)");
        // Twenty-fifth group: outgoing_movement, deferred_bill_invoice, documents_counts and
        // custom_payment. deferred_bill_invoice cascades from receipt, which itself cascades from
        // bill, so deleting a bill removes its receipts and their deferred links. documents_counts
        // and custom_payment match step 57's definitions; documents_counts keeps one NOT NULL
        // counter per document kind plus saleDocumentsDelta, defaulting to 0.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE outgoing_movement (id TEXT PRIMARY KEY," +
                        "idStockStatus TEXT, " +
                        "idOrderOutgoingMovement TEXT, " +
                        "quantity TEXT, " +
                        "quantityDelta TEXT," +
                        "quantityDeltaSyncPending TEXT," +
                        "movementType TEXT, " +
                        "date INTEGER, " +
                        "datetime INTEGER, " +
                        "live INTEGER NOT NULL," +
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE deferred_bill_invoice(id TEXT PRIMARY KEY," +
                        "invoiceLive INTEGER," +
                        "idBillInvoice TEXT NOT NULL," +
                        "idReceipt TEXT NOT NULL," +
                        "FOREIGN KEY(idReceipt) REFERENCES receipt(id) ON DELETE CASCADE)",
                "CREATE TABLE documents_counts(id TEXT PRIMARY KEY," +
                        "year INTEGER NOT NULL," +
                        "month INTEGER NOT NULL," +
                        "saleDeferredInvoices INTEGER NOT NULL," +
                        "saleInvoices INTEGER NOT NULL," +
                        "saleReceipts INTEGER NOT NULL," +
                        "saleBills INTEGER NOT NULL," +
                        "saleReceiptForDeferredInvoices INTEGER NOT NULL," +
                        "saleCreditNotes INTEGER NOT NULL," +
                        "saleOrders INTEGER NOT NULL," +
                        "saleDdts INTEGER NOT NULL," +
                        "saleQuotations INTEGER NOT NULL," +
                        "purchaseInvoices INTEGER NOT NULL," +
                        "purchaseOrders INTEGER NOT NULL," +
                        "purchaseDdts INTEGER NOT NULL," +
                        "saleDocumentsDelta INTEGER NOT NULL DEFAULT 0," +
                        "live INTEGER NOT NULL DEFAULT 1," +
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE custom_payment(id TEXT PRIMARY KEY," +
                        "description TEXT NOT NULL," +
                        "changeEnabled INTEGER NOT NULL," +
                        "collectableType TEXT NOT NULL," +
                        "local INTEGER NOT NULL," +
                        "externalId TEXT, " +
                        "paymentSystem TEXT, " +
                        "paymentGateway INTEGER NOT NULL DEFAULT 0," +
                        "localizedDescription TEXT," +
                        "live INTEGER NOT NULL DEFAULT 1," +
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)");
        // Twenty-sixth group: ticket, ticket_option, document_reason and
        // reconciliation_tax_department. The first three match step 57, with document_reason using
        // an INTEGER id and no key. reconciliation_tax_department cascades from reconciliation_tax
        // and repeats its amounts split by department.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE ticket(id TEXT PRIMARY KEY," +
                "description TEXT NOT NULL," +
                "local INTEGER NOT NULL," +
                "live INTEGER NOT NULL DEFAULT 1," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
            "CREATE TABLE ticket_option(id TEXT PRIMARY KEY," +
                "amount TEXT NOT NULL," +
                "idTicket TEXT," +
                "local INTEGER NOT NULL," +
                "live INTEGER NOT NULL DEFAULT 1," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
            "CREATE TABLE document_reason(id INTEGER NOT NULL," +
                "description TEXT NOT NULL," +
                "local INTEGER NOT NULL," +
                "live INTEGER NOT NULL," +
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE reconciliation_tax_department(id TEXT PRIMARY KEY," +
                        "idReconciliationTax TEXT NOT NULL," +
                        "idDepartment TEXT NOT NULL," +
                        "originalReceiptsAmount TEXT NOT NULL," +
                        "originalNotCashedAmount TEXT NOT NULL," +
                        "originalInvoicesAmount TEXT NOT NULL," +
                        "originalCanceledAmount TEXT NOT NULL," +
                        "originalCreditNotesAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalCashAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalElectronicAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalDiscountOnPaymentAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalTicketsAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalDeferredReceiptsAmount TEXT NOT NULL DEFAULT '0'," +
                        "receiptsAmount TEXT NOT NULL," +
                        "notCashedAmount TEXT NOT NULL," +
                        "invoicesAmount TEXT NOT NULL," +
                        "canceledAmount TEXT NOT NULL," +
                        "creditNotesAmount TEXT NOT NULL DEFAULT '0'," +
                        "cashAmount TEXT NOT NULL DEFAULT '0'," +
                        "electronicAmount TEXT NOT NULL DEFAULT '0'," +
                        "discountOnPaymentAmount TEXT NOT NULL DEFAULT '0'," +
                        "ticketsAmount TEXT NOT NULL DEFAULT '0'," +
                        "deferredReceiptsAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalBillsAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalBillsCanceledAmount TEXT NOT NULL DEFAULT '0'," +
                        "originalInvoicesCanceledAmount TEXT NOT NULL DEFAULT '0'," +
                        "FOREIGN KEY(idReconciliationTax) REFERENCES reconciliation_tax(id) ON DELETE CASCADE)");
        // Twenty-seventh group: reconciliation_tax_payment, table_order_locks, table_work_shift
        // and table_cash_flow_movement. table_order_locks is the parent that table_order's SET
        // NULL key refers to, and it cascades from user. It uses the same IF NOT EXISTS text that
        // step 56 runs on older files; on a fresh file the clause changes nothing. Work shift and
        // cash flow amounts are INTEGER here, while most amounts elsewhere are TEXT.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE reconciliation_tax_payment(id TEXT PRIMARY KEY," +
                        "idReconciliationTax TEXT NOT NULL," +
                        "paymentType TEXT NOT NULL," +
                        "idCustomPayment TEXT," +
                        "originalReceiptsAmount TEXT NOT NULL," +
                        "receiptsAmount TEXT NOT NULL," +
                        "originalCanceledAmount TEXT NOT NULL DEFAULT 0," +
                        "canceledAmount TEXT NOT NULL DEFAULT 0," +
                        "originalInvoicesAmount TEXT NOT NULL DEFAULT 0," +
                        "originalInvoicesCanceledAmount TEXT NOT NULL  DEFAULT 0," +
                        "originalBillsAmount TEXT NOT NULL DEFAULT 0," +
                        "originalBillsCanceledAmount TEXT NOT NULL DEFAULT 0," +
                        "FOREIGN KEY(idReconciliationTax) REFERENCES reconciliation_tax(id) ON DELETE CASCADE)",
                "CREATE TABLE IF NOT EXISTS table_order_locks(id TEXT PRIMARY KEY, " +
                        "idUser TEXT NOT NULL, " +
                        "idDevice TEXT NOT NULL, " +
                        "deviceDesc TEXT, " +
                        "ownerIdDevice TEXT, " +
                        "type TEXT NOT NULL, " +
                        "operation TEXT NOT NULL, " +
                        "state TEXT NOT NULL, " +
                        "lockTime INTEGER NOT NULL, " +
                        "idRoom TEXT," +
                        "FOREIGN KEY(idUser) REFERENCES user(id)" +
                        " ON UPDATE NO ACTION ON DELETE CASCADE)",
                "CREATE TABLE IF NOT EXISTS table_work_shift("
                            + "id TEXT PRIMARY KEY, "
                            + "startDate INTEGER NOT NULL, "
                            + "startDatetime TEXT NOT NULL, "
                            + "endDate INTEGER, "
                            + "endDatetime TEXT, "
                            + "computedStartCashAmount INTEGER NOT NULL, "
                            + "startCashAmount INTEGER, "
                            + "computedEndCashAmount INTEGER, "
                            + "endCashAmount INTEGER, "
                            + "idStartUser TEXT NOT NULL, "
                            + "idEndUser TEXT, "
                            + "idReconciliation TEXT, "
                            + "note TEXT, "
                            + "idDevice INTEGER NOT NULL, "
                            + "live INTEGER NOT NULL,"
                            + "clock INTEGER NOT NULL,"
                            + "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE IF NOT EXISTS table_cash_flow_movement("
                            + "id TEXT PRIMARY KEY, "
                            + "idWorkShift TEXT NOT NULL, "
                            + "idUser TEXT NOT NULL, "
                            + "date INTEGER NOT NULL, "
                            + "datetime TEXT NOT NULL, "
                            + "amount INTEGER NOT NULL, "
                            + "reason TEXT NOT NULL, "
                            + "note TEXT, "
                            + "idDevice INTEGER NOT NULL, "
                            + "live INTEGER NOT NULL,"
                            + "clock INTEGER NOT NULL,"
                            + "lastUpdate INTEGER NOT NULL)");
        // Twenty-eighth group: table_order_tag, room_map, table_map and customer_display. room_map
        // and table_map hold the floor layout as INTEGER sizes and positions, with table_map
        // pointing at its room map through idRoomMap; neither declares a foreign key.
        // table_order_tag has no live, clock or lastUpdate columns and no key on id.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE table_order_tag(id TEXT NOT NULL," +
                        "description TEXT NOT NULL," +
                        "position INTEGER NOT NULL," +
                        "idOrder TEXT NOT NULL," +
                        "seatsNumber INTEGER)",
                "CREATE TABLE IF NOT EXISTS room_map(" +
                        "id TEXT PRIMARY KEY, " +
                        "idRoom TEXT NOT NULL, " +
                        "name TEXT NOT NULL, " +
                        "mapWidth INTEGER NOT NULL, " +
                        "mapHeight INTEGER NOT NULL, " +
                        "defaultTableWidth INTEGER NOT NULL, " +
                        "defaultTableHeight INTEGER NOT NULL," +
                        "position INTEGER NOT NULL, " +
                        "active INTEGER NOT NULL, " +
                        "live INTEGER NOT NULL,"+
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE IF NOT EXISTS table_map(" +
                        "id TEXT PRIMARY KEY, " +
                        "idTable TEXT NOT NULL, " +
                        "idRoomMap TEXT NOT NULL, " +
                        "tableWidth INTEGER NOT NULL, " +
                        "tableHeight INTEGER NOT NULL, " +
                        "positionX INTEGER NOT NULL, " +
                        "positionY INTEGER NOT NULL, " +
                        "tableShape TEXT NOT NULL, " +
                        "rotation INTEGER NOT NULL, " +
                        "seatsAvailable INTEGER, " +
                        "live INTEGER NOT NULL,"+
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE IF NOT EXISTS customer_display(" +
                        "id TEXT PRIMARY KEY, " +
                        "description TEXT NOT NULL, " +
                        "pairingCode TEXT NOT NULL, " +
                        "live INTEGER NOT NULL,"+
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)");
        // Twenty-ninth group: customer_display_feature, slideshow, slideshow_image and image.
        // slideshow_image names image as a parent before image is created in the same group, which
        // SQLite accepts because parents are only looked up when rows are written. With
        // enforcement on, deleting a slideshow or an image removes the slideshow_image rows that
        // use it.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE IF NOT EXISTS customer_display_feature(" +
                        "id TEXT PRIMARY KEY, " +
                        "idCustomerDisplay TEXT NOT NULL, " +
                        "feature TEXT NOT NULL, " +
                        "live INTEGER NOT NULL,"+
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL," +
                        "FOREIGN KEY(idCustomerDisplay)" +
                        " REFERENCES customer_display(id)" +
                        " ON DELETE CASCADE)",
                "CREATE TABLE IF NOT EXISTS slideshow(" +
                        "id TEXT PRIMARY KEY, " +
                        "description TEXT NOT NULL, " +
                        "live INTEGER NOT NULL,"+
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE IF NOT EXISTS slideshow_image(" +
                        "id TEXT PRIMARY KEY, " +
                        "idSlideshow TEXT NOT NULL, " +
                        "idImage TEXT NOT NULL, " +
                        "position INTEGER NOT NULL, " +
                        "live INTEGER NOT NULL,"+
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL, " +
                        "FOREIGN KEY(idImage)" +
                        " REFERENCES image(id)" +
                        " ON DELETE CASCADE," +
                        "FOREIGN KEY(idSlideshow)" +
                        " REFERENCES slideshow(id)" +
                        " ON DELETE CASCADE)",
                "CREATE TABLE IF NOT EXISTS image(" +
                        "id TEXT PRIMARY KEY, " +
                        "imageUrl TEXT NOT NULL, " +
                        "live INTEGER NOT NULL,"+
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)");
        // Thirtieth group: the reservation tables. reservation_answer and reservation_table
        // cascade from reservation, so deleting a reservation drops its answers and table
        // assignments. reservation keeps its start and end both as a TEXT datetime and an INTEGER
        // date, and shift stores start, duration and timeslotDuration as INTEGER values.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE IF NOT EXISTS reservation(" +
                        "id TEXT PRIMARY KEY, " +
                        "name TEXT, " +
                        "phone TEXT, " +
                        "email TEXT, " +
                        "idCustomer TEXT, " +
                        "idOrganization TEXT, " +
                        "guests INTEGER NOT NULL, " +
                        "idShift TEXT, " +
                        "status TEXT NOT NULL, " +
                        "referenceDate TEXT NOT NULL, " +
                        "startDatetime TEXT, " +
                        "startDate INTEGER, " +
                        "endDatetime TEXT, " +
                        "endDate INTEGER, " +
                        "source TEXT NOT NULL, " +
                        "note TEXT, " +
                        "idRequestedRoom TEXT, " +
                        "tablesCompositionConfirmed INTEGER," +
                        "walkIn INTEGER NOT NULL, " +
                        "idNoShow TEXT, " +
                        "live INTEGER NOT NULL,"+
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE IF NOT EXISTS reservation_answer(" +
                        "id TEXT PRIMARY KEY, " +
                        "idReservation TEXT NOT NULL, " +
                        "idReservationQuestion TEXT NOT NULL, " +
                        "response TEXT NOT NULL," +
                        "FOREIGN KEY(idReservation)" +
                        " REFERENCES reservation(id)" +
                        " ON DELETE CASCADE)",
                "CREATE TABLE IF NOT EXISTS reservation_table(" +
                        "id TEXT PRIMARY KEY, " +
                        "idReservation TEXT NOT NULL, " +
                        "idTable TEXT NOT NULL, " +
                        "idRoom TEXT NOT NULL, " +
                        "seats INTEGER NOT NULL, " +
                        "fullyReserved INTEGER, " +
                        "FOREIGN KEY(idReservation)" +
                        " REFERENCES reservation(id)" +
                        " ON DELETE CASCADE)",
                "CREATE TABLE IF NOT EXISTS shift(" +
                        "id TEXT PRIMARY KEY, " +
                        "name TEXT NOT NULL, " +
                        "repetitionType TEXT NOT NULL, " +
                        "weeklyRepetition TEXT, " +
                        "start INTEGER NOT NULL, " +
                        "duration INTEGER NOT NULL, " +
                        "reservationDefaultDuration INTEGER, " +
                        "timeslotDuration INTEGER NOT NULL, " +
                        "capacity INTEGER NOT NULL, " +
                        "live INTEGER NOT NULL,"+
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)");
        // Thirty-first group: shift_period, reservation_question, localized_string and
        // customer_authenticator_binding. localized_string is keyed on two columns, PRIMARY KEY
        // (id, locale), so one id may hold one row per locale: the same id can appear under two
        // locales, while a second row with the same id and locale is rejected.
        androidx.fragment.app.l_2.execSqlInOrder(db,
                "CREATE TABLE IF NOT EXISTS shift_period(" +
                        "id TEXT PRIMARY KEY, " +
                        "idShift TEXT NOT NULL, " +
                        "startDate TEXT NOT NULL, " +
                        "endDate TEXT, " +
                        "live INTEGER NOT NULL,"+
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE IF NOT EXISTS reservation_question(" +
                        "id TEXT PRIMARY KEY, " +
                        "reservationQuestion TEXT NOT NULL, " +
                        "reservationQuestionType TEXT NOT NULL, " +
                        "questionOrder INTEGER, " +
                        "live INTEGER NOT NULL,"+
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)",
                "CREATE TABLE IF NOT EXISTS localized_string(" +
                        "id TEXT NOT NULL, " +
                        "locale TEXT NOT NULL, " +
                        "value TEXT NOT NULL, " +
                        "live INTEGER NOT NULL,"+
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL," +
                        "PRIMARY KEY (id, locale))",
                "CREATE TABLE IF NOT EXISTS customer_authenticator_binding(" +
                        "id TEXT PRIMARY KEY, " +
                        "idCustomer TEXT, " +
                        "idAuthenticator TEXT NOT NULL, " +
                        "live INTEGER NOT NULL,"+
                        "clock INTEGER NOT NULL," +
                        "lastUpdate INTEGER NOT NULL)");
        // The last table is created by a direct execSQL outside the grouped calls. IF NOT EXISTS
        // changes nothing here, since no earlier statement in onCreate creates this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS sales_point_circuit_binding(" +
                "id TEXT PRIMARY KEY, " +
                "idSalesPoint INTEGER NOT NULL, " +
                "idAuthenticator TEXT NOT NULL, " +
                "idCircuit TEXT NOT NULL, " +
                "idWallet TEXT NOT NULL, " +
                "live INTEGER NOT NULL,"+
                "clock INTEGER NOT NULL," +
                "lastUpdate INTEGER NOT NULL)");
    }

    /**
     * Runs on every open, after onCreate or onUpgrade has finished and its transaction has
     * committed. SQLite keeps foreign key enforcement per connection and off unless switched on,
     * so it is switched on here each time; without it none of the ON DELETE CASCADE or SET NULL
     * clauses in the schema take effect. Because this runs after the upgrade, every upgrade step,
     * the DROP TABLE at the end of recreateTable included, runs with enforcement off and sets off
     * no cascades.
     */
    @Override
    public final void onOpen(final SQLiteDatabase db) {
        onConfigure(db);
        // setForeignKeyConstraintsEnabled may not be called inside a transaction, and onOpen runs
        // outside the create or upgrade transaction, so the call is allowed here.
        db.setForeignKeyConstraintsEnabled(true);
    }

    /**
     * SQLiteOpenHelper calls this inside one transaction when the stored version is lower than
     * DATABASE_VERSION, and writes the new version only after it returns. Any exception from a
     * step, including the ones thrown on purpose below, rolls back every step run in this call and
     * leaves the stored version unchanged, so the next open starts again from the same oldVersion.
     * Later steps read columns and tables that earlier ones add, so the order of the gates is the
     * order in which they must run.
     */
    @Override
    public final void onUpgrade(
            final SQLiteDatabase db,
            final int oldVersion,
            final int newVersion) {
        // Files older than version 43 are refused outright. The exception leaves the file
        // untouched because of the surrounding transaction, and getWritableDatabase passes it on
        // to the caller.
        if (oldVersion < 43) {
            throw new UnsupportedOperationException("can't use this helper for db version < 42");
        } else if (oldVersion < 44) {
            // additional_currency uses the same definition as onCreate. The three ALTERs add
            // nullable or defaulted columns, so existing rows get NULL for variationType and
            // variation and 0 for item.visibleInItemList.
            androidx.fragment.app.l_2.execSqlInOrder(db,
                    "CREATE TABLE additional_currency(id TEXT PRIMARY KEY," +
                            "rate TEXT NOT NULL," +
                            "code TEXT NOT NULL," +
                            "name INTEGER NOT NULL," +
                            "numberOfDecimals INTEGER NOT NULL," +
                            "local INTEGER NOT NULL," +
                            "live INTEGER NOT NULL," +
                            "clock INTEGER NOT NULL," +
                            "lastUpdate INTEGER NOT NULL)",
                    "ALTER TABLE bill_item ADD COLUMN variationType TEXT",
                    "ALTER TABLE fidelity_circuit ADD COLUMN variation TEXT",
                    "ALTER TABLE item ADD COLUMN visibleInItemList INTEGER NOT NULL DEFAULT 0");
            // These two run after the grouped call. SQLite fills existing rows from the DEFAULT,
            // so every existing category gets visibleInItemList 0 and every existing item gets
            // salable 1.
            db.execSQL("ALTER TABLE category ADD COLUMN visibleInItemList INTEGER NOT NULL DEFAULT 0");
            db.execSQL("ALTER TABLE item ADD COLUMN salable INTEGER NOT NULL DEFAULT 1");
        }
        // Plain CREATE TABLE without IF NOT EXISTS, so a file at 44 must not already hold these
        // tables, or the step throws and the whole upgrade rolls back. The weight column added to
        // table_order_item is TEXT and starts NULL on existing rows; step 47 reads it when it
        // computes open quantities.
        if (oldVersion < 45) {
            androidx.fragment.app.l_2.execSqlInOrder(db,
                    "CREATE TABLE reconciliation(id TEXT PRIMARY KEY," +
                            "number TEXT NOT NULL," +
                            "serialNumber TEXT," +
                            "reconciliationType TEXT, " +
                            "originalReceiptsCount INTEGER NOT NULL," +
                            "originalReceiptsAmount TEXT NOT NULL," +
                            "originalNotCashedAmount TEXT NOT NULL," +
                            "originalFirstInvoice TEXT," +
                            "originalLastInvoice TEXT," +
                            "originalInvoicesCount INTEGER NOT NULL," +
                            "originalInvoicesFromReceiptsAmount TEXT NOT NULL," +
                            "originalDirectInvoicesAmount TEXT NOT NULL," +
                            "originalCreditNotesCount INTEGER NOT NULL," +
                            "originalCreditNotesAmount TEXT NOT NULL," +
                            "originalCanceledCount INTEGER NOT NULL," +
                            "originalCanceledAmount TEXT NOT NULL," +
                            "originalCashAmount TEXT NOT NULL DEFAULT '0'," +
                            "originalElectronicAmount TEXT NOT NULL DEFAULT '0'," +
                            "originalDiscountOnPaymentAmount TEXT NOT NULL DEFAULT '0'," +
                            "originalTicketsAmount TEXT NOT NULL DEFAULT '0'," +
                            "originalTicketsCount INTEGER NOT NULL DEFAULT 0," +
                            "originalDeferredReceiptsAmount TEXT NOT NULL DEFAULT '0'," +
                            "receiptsCount INTEGER NOT NULL," +
                            "receiptsAmount TEXT NOT NULL," +
                            "notCashedAmount TEXT NOT NULL," +
                            "firstInvoice TEXT," +
                            "lastInvoice TEXT," +
                            "invoicesCount INTEGER NOT NULL," +
                            "invoicesFromReceiptsAmount TEXT NOT NULL," +
                            "directInvoicesAmount TEXT NOT NULL," +
                            "creditNotesCount INTEGER NOT NULL," +
                            "creditNotesAmount TEXT NOT NULL," +
                            "canceledCount INTEGER NOT NULL," +
                            "canceledAmount TEXT NOT NULL," +
                            "cashAmount TEXT NOT NULL DEFAULT '0'," +
                            "electronicAmount TEXT NOT NULL DEFAULT '0'," +
                            "discountOnPaymentAmount TEXT NOT NULL DEFAULT '0'," +
                            "ticketsAmount TEXT NOT NULL DEFAULT '0'," +
                            "ticketsCount INTEGER NOT NULL DEFAULT 0," +
                            "deferredReceiptsAmount TEXT NOT NULL DEFAULT '0'," +
                            "originalBillsCount INTEGER NOT NULL DEFAULT 0," +
                            "originalBillsAmount TEXT NOT NULL DEFAULT '0'," +
                            "originalBillsCanceledCount INTEGER NOT NULL DEFAULT 0," +
                            "originalBillsCanceledAmount TEXT NOT NULL DEFAULT '0'," +
                            "originalInvoicesCanceledCount INTEGER NOT NULL DEFAULT 0," +
                            "originalInvoicesCanceledAmount TEXT NOT NULL DEFAULT '0'," +
                            "idWorkshift TEXT," +
                            "idUserApp TEXT NOT NULL," +
                            "idUserFO INTEGER," +
                            "idSalesAccount TEXT," +
                            "idDevice INTEGER," +
                            "eReconciliationStatus TEXT," +
                            "sdiStatus TEXT," +
                            "referenceDate TEXT NOT NULL," +
                            "date TEXT NOT NULL," +
                            "clock INTEGER NOT NULL," +
                            "live INTEGER NOT NULL," +
                            "lastUpdate INTEGER NOT NULL)",
                    "CREATE TABLE reconciliation_tax(id TEXT PRIMARY KEY," +
                            "idReconciliation TEXT NOT NULL," +
                            "idTax TEXT NOT NULL," +
                            "originalReceiptsAmount TEXT NOT NULL," +
                            "originalNotCashedAmount TEXT NOT NULL," +
                            "originalInvoicesAmount TEXT NOT NULL," +
                            "originalCanceledAmount TEXT NOT NULL," +
                            "originalCreditNotesAmount TEXT NOT NULL DEFAULT '0'," +
                            "originalPendingGoodsAmount TEXT NOT NULL DEFAULT '0'," +
                            "originalNotCashedServicesAmount TEXT NOT NULL DEFAULT '0'," +
                            "originalDeferredReceiptsAmount TEXT NOT NULL DEFAULT '0'," +
                            "originalNotCashedGiftsAmount TEXT NOT NULL DEFAULT '0'," +
                            "originalCashAmount TEXT NOT NULL DEFAULT '0'," +
                            "originalElectronicAmount TEXT NOT NULL DEFAULT '0'," +
                            "originalDiscountOnPaymentAmount TEXT NOT NULL DEFAULT '0'," +
                            "originalTicketsAmount TEXT NOT NULL DEFAULT '0'," +
                            "receiptsAmount TEXT NOT NULL," +
                            "notCashedAmount TEXT NOT NULL," +
                            "invoicesAmount TEXT NOT NULL," +
                            "canceledAmount TEXT NOT NULL," +
                            "creditNotesAmount TEXT NOT NULL DEFAULT '0'," +
                            "pendingGoodsAmount TEXT NOT NULL DEFAULT '0'," +
                            "notCashedServicesAmount TEXT NOT NULL DEFAULT '0'," +
                            "deferredReceiptsAmount TEXT NOT NULL DEFAULT '0'," +
                            "notCashedGiftsAmount TEXT NOT NULL DEFAULT '0'," +
                            "cashAmount TEXT NOT NULL DEFAULT '0'," +
                            "electronicAmount TEXT NOT NULL DEFAULT '0'," +
                            "discountOnPaymentAmount TEXT NOT NULL DEFAULT '0'," +
                            "ticketsAmount TEXT NOT NULL DEFAULT '0'," +
                            "originalBillsAmount TEXT NOT NULL DEFAULT '0'," +
                            "originalBillsCanceledAmount TEXT NOT NULL DEFAULT '0'," +
                            "originalInvoicesCanceledAmount TEXT NOT NULL DEFAULT '0'," +
                            "FOREIGN KEY(idReconciliation) REFERENCES reconciliation(id) ON DELETE CASCADE )",
                    "CREATE TABLE sales_account(id TEXT PRIMARY KEY,description TEXT NOT NULL,salesAccountType TEXT NOT NULL,live INTEGER NOT NULL,clock INTEGER NOT NULL,lastUpdate INTEGER NOT NULL)",
                    "ALTER TABLE table_order_item ADD COLUMN weight TEXT");
        }
        // There is no gate for 46, so a file at 45 or 46 enters here. The step creates
        // risto_outgoing_movement, adds ristoOutcomingQuantity, then derives one movement per
        // live, non-menu order item from what is still unpaid and lowers the matching stock status
        // by that quantity.
        if (oldVersion < 47) {
            db.execSQL("CREATE TABLE risto_outgoing_movement(id TEXT PRIMARY KEY," +
                    "idStockStatus TEXT," +
                    "idOrder TEXT NOT NULL," +
                    "idSku TEXT NOT NULL," +
                    "quantity TEXT NOT NULL," +
                    "date TIMESTAMP NOT NULL," +
                    "datetime TEXT NOT NULL," +
                    "live INTEGER NOT NULL," +
                    "clock INTEGER NOT NULL, " +
                    "lastUpdate INTEGER NOT NULL)");
            // The ALTER gives no default, so existing rows read NULL. Setting 0 right after
            // matters because the UPDATE further down computes ristoOutcomingQuantity + x, and
            // NULL plus anything is NULL in SQL.
            db.execSQL("ALTER TABLE stock_status ADD COLUMN ristoOutcomingQuantity TEXT");
            db.execSQL(" UPDATE stock_status SET ristoOutcomingQuantity = 0 ");
            // Builds risto outgoing movements for the quantities still open on live order items.
            SqliteOrderItemDao orderItemDao = new SqliteOrderItemDao(db);
            // Every object built from here to the query takes the db handle passed to onUpgrade,
            // so it reads the schema as changed so far in this same transaction, including the
            // column just added. The field assignments below complete the wiring before
            // queryOrderItems is called.
            OrderItemQueryImpl orderItemQuery = new OrderItemQueryImpl(orderItemDao);
            SQLiteSkuDao sqliteSkuDao = new SQLiteSkuDao(db);
            SkuLoader skuLoader = new SkuMapper(sqliteSkuDao);
            SqliteItemRepository sqliteItemRepository = new SqliteItemRepository(db);
            ItemListBuilder itemListBuilder = new ItemListBuilder(sqliteItemRepository);
            StockConfigSqliteDao stockConfigDao = new StockConfigSqliteDao(db);
            // Built with null as its second argument; its stockStatusLoader field is then set
            // directly to a StockStatusRepository over the same db.
            StockConfigLoader stockConfigLoader = new StockConfigLoader(stockConfigDao,null);
            StockStatusRetriever stockStatusLoader = new StockStatusRetriever(db);
            stockConfigLoader.stockStatusLoader = new StockStatusRepository(stockStatusLoader);
            // skuLoader's taxes field receives the ItemListBuilder and its categories field the
            // StockConfigLoader, exactly as assigned here; orderItemQuery then gets skuLoader as
            // its skuService.
            skuLoader.taxes = itemListBuilder;
            skuLoader.categories = stockConfigLoader;
            orderItemQuery.skuService = skuLoader;
            // Only order items flagged live are requested.
            OrderItemFilter filter = new OrderItemFilterImpl();
            filter.setLive(true);
            QueryResult queryResult = null;
            // Any failure of the query is printed and swallowed. queryResult then stays null, no
            // movements are created, and the upgrade still continues with the column added and
            // zeroed.
            try {
                queryResult = orderItemQuery.queryOrderItems(null, filter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(queryResult != null) {
                for (OrderItem orderItem : (Collection<OrderItem>) queryResult.getRecords()) {
                    // tempQuantity is set on every path of the branches below, and is null only
                    // when the item has no quantity and no paid quantity.
                    BigDecimal tempQuantity;
                    // Menu items are skipped entirely: the test passes only when getMenu is null
                    // or false.
                    if(orderItem.getMenu() == null || !orderItem.getMenu()) {

                        // The weighted branch needs the sku, its item, the item's soldByWeight
                        // flag and a weight; otherwise the item is counted by plain quantity.
                        // Worked case: quantity 3 with weight 0.5 and nothing paid gives 3 × 0.5 =
                        // 1.5; with paidQuantity 1 it gives (3 − 1) × 0.5 = 1.0.
                        if (orderItem.getSku() != null && orderItem.getSku().getItem() != null
                                && orderItem.getSku().getItem().getSoldByWeight()
                                && orderItem.getWeight() != null) {
                            // Here a paidQuantity of 0 or below counts as nothing paid, the same
                            // as null, so a negative value never raises the open amount.
                            if (orderItem.getPaidQuantity() == null || orderItem.getPaidQuantity() <= 0) {
                                tempQuantity = orderItem.getQuantity().multiply(orderItem.getWeight());
                            } else {
                                tempQuantity = orderItem.getQuantity()
                                        .subtract(new BigDecimal(orderItem.getPaidQuantity()))
                                        .multiply(orderItem.getWeight());
                            }
                        } else {
                            // Outside the weighted branch only null means nothing paid; any other
                            // value is subtracted as is. Quantity 4 with paidQuantity 1 gives 3,
                            // and quantity 2 with paidQuantity 2 gives 0, which still produces a
                            // movement row with quantity 0.
                            if (orderItem.getPaidQuantity() == null) {
                                tempQuantity = orderItem.getQuantity();
                            } else {
                                tempQuantity = orderItem.getQuantity()
                                        .subtract(new BigDecimal(orderItem.getPaidQuantity()));
                            }
                        }
                        // An item whose quantity is null and whose paid quantity is null gets no
                        // movement.
                        if (tempQuantity != null) {
                            // && binds tighter than ||, so the test reads (sold by weight and
                            // weight present) or not sold by weight. The one case it drops is an
                            // sku that SkuPricing reports as sold by weight while the order item
                            // has no weight. This check asks SkuPricing, whereas the branch above
                            // read the item's own soldByWeight flag.
                            if (SkuPricing.isSoldByWeight(orderItem.getSku()) && orderItem.getWeight() != null
                                    || !SkuPricing.isSoldByWeight(orderItem.getSku())) {
                                // One Date serves as the movement's date, datetime and lastUpdate,
                                // so all three columns get the same millisecond value.
                                Date today = new Date();
                                // idStockStatus comes from the first StockConfig's StockStatus,
                                // and is null when the sku has no stock config list or that status
                                // is missing. clock starts at 0, the flag passed after lastUpdate
                                // is true, and the order item id goes last.
                                RistoOutgoingMovement movement = new RistoOutgoingMovementImpl(
                                        orderItem.getSku().getStockConfig() != null
                                                && orderItem.getSku().getStockConfig().get(0).getStockStatus() != null
                                                ? orderItem.getSku().getStockConfig().get(0).getStockStatus().getId() : null,
                                        orderItem.getIdOrder(),
                                        orderItem.getSku().getId(),
                                        tempQuantity, today, today, null,
                                        null, 0L, today, true, null, orderItem.getId()
                                );
                                // The row is written by concatenating values into the SQL text.
                                // Ids are wrapped in double quotes, which SQLite reads as string
                                // literals when they name no column. quantity is the BigDecimal's
                                // text, so 1.5 goes in as a numeric literal and is kept as text by
                                // the column's TEXT affinity. date, datetime and lastUpdate are
                                // epoch milliseconds, and live is written as 1.
                                db.execSQL("INSERT INTO risto_outgoing_movement " +
                                        "(id, idStockStatus, idOrder, idSku, quantity, date, datetime , clock, live, lastUpdate) values " +
                                        "(\"" + movement.getId() + "\" ," +
                                        "\"" + movement.getIdStockStatus() + "\" ," +
                                        "\"" + movement.getIdOrder() + "\" ," +
                                        "\"" + movement.getIdSku() + "\" ," +
                                        movement.getQuantity() + "," +
                                        movement.getDate().getTime() + "," +
                                        movement.getDatetime().getTime() + "," +
                                        movement.getClock() + "," +
                                        "1," +
                                        movement.getLastUpdate().getTime() + ")");
                                // The stock status is touched only when the movement has one. The
                                // column goes down by the movement quantity: for 1.5 the UPDATE
                                // adds -1.5, so a status starting at 0 ends at -1.5, and two items
                                // on the same sku add up. lastUpdate takes a fresh Date here, not
                                // the movement's.
                                if (movement.getIdStockStatus() != null) {
                                    db.execSQL("UPDATE stock_status " +
                                            "set ristoOutcomingQuantity = ristoOutcomingQuantity + " + movement.getQuantity().negate() + " " +
                                            ",lastUpdate = " + new Date().getTime() + " WHERE id = \"" + movement.getIdStockStatus() + "\"");
                                }
                            }
                        }
                    }
                }
            }
        }
        // Step 48 adds the channel flags to item and category, labels every existing bill with a
        // billType, turns each deferred invoice into a bill of its own with a matching cash
        // payment, and creates role_log.
        if (oldVersion < 48) {
            androidx.fragment.app.l_2.execSqlInOrder(db,
                    "ALTER TABLE item ADD COLUMN enableForECommerce INTEGER NOT NULL DEFAULT 1",
                    "ALTER TABLE item ADD COLUMN enableForMobileCommerce INTEGER NOT NULL DEFAULT 1",
                    "ALTER TABLE item ADD COLUMN enableForSelfOrderMenu INTEGER NOT NULL DEFAULT 1",
                    "ALTER TABLE item ADD COLUMN enableForKiosk INTEGER NOT NULL DEFAULT 1");
            androidx.fragment.app.l_2.execSqlInOrder(db,
                    "ALTER TABLE category ADD COLUMN enableForECommerce INTEGER NOT NULL DEFAULT 1",
                    "ALTER TABLE category ADD COLUMN enableForMobileCommerce INTEGER NOT NULL DEFAULT 1",
                    "ALTER TABLE category ADD COLUMN enableForSelfOrderMenu INTEGER NOT NULL DEFAULT 1",
                    "ALTER TABLE category ADD COLUMN enableForKiosk INTEGER NOT NULL DEFAULT 1");
            // billType starts NULL, and the note column is added with no declared type, which
            // SQLite accepts. The UPDATEs that follow overwrite one another in order, so the last
            // matching rule wins: a bill with both an invoice row and a receipt row ends as
            // RECEIPT, and a rule in the next group can still replace that.
            androidx.fragment.app.l_2.execSqlInOrder(db,
                    "ALTER TABLE bill ADD COLUMN billType TEXT",
                    "ALTER TABLE bill ADD COLUMN note",
                    "UPDATE bill SET billType = 'INVOICE' WHERE id IN (SELECT idBill FROM invoice WHERE idBill IS NOT NULL)",
                    "UPDATE bill SET billType = 'RECEIPT' WHERE id IN(SELECT idBill FROM receipt)");
            androidx.fragment.app.l_2.execSqlInOrder(db,
                    "UPDATE bill SET billType = 'CREDIT_NOTE' WHERE id IN(SELECT idBill FROM credit_note)",
                    "UPDATE bill SET billType = 'RECEIPT_FOR_DEFERRED_INVOICE' WHERE id IN (SELECT idBill FROM payment WHERE paymentType = 'DEFERRED')",
                    "UPDATE bill SET billType = 'BILL' WHERE billType IS NULL",
                    "insert into bill " +
                            "(id,idUser, idOrganization, description, amount, change, date, live, lastUpdate, clock, datetime, billType, idOrderSummary, fidelitySystem, idFidelityIdentifier, idFidelityAccount, document, idCustomer, idRecipientSalesPoint, taxFree) " +
                            " select invoice.id, bill.idUser, bill.idOrganization, null, TMP.amount,  \"0.00\", invoice.date, invoice.live, invoice.lastUpdate, invoice.clock, invoice.datetime, 'DEFERRED_INVOICE', null, null, null, null, 1, null, null, 0 " +
                            " from invoice inner join deferred_invoice_bill on deferred_invoice_bill.idInvoice = invoice.id  inner join bill on deferred_invoice_bill.idBill = Bill.id  inner join  (select idInvoice, max(bill.date) as date, sum(bill.amount) as amount from  deferred_invoice_bill inner join bill on deferred_invoice_bill.idBill = bill.id  where deferred_invoice_bill.live = 1 and bill.live = 1 group by idInvoice) as TMP " +
                            "on deferred_invoice_bill.idInvoice = TMP.idInvoice and  bill.date = TMP.date");
            androidx.fragment.app.l_2.execSqlInOrder(db,
                    "update invoice set idBill = id where idBill is null",
                    "insert into payment " +
                            "(id, idBill, paymentType, amount, live, lastUpdate, clock, idFidelityAccount, idFidelityIdentifier, fidelitySystem, idFidelityTransaction ) " +
                            "select id, id, 'CASH', amount, 1, lastUpdate, clock, null, null, null, null  from bill  where billType = 'DEFERRED_INVOICE'",
                    "ALTER TABLE sales_mode ADD COLUMN idDepartment TEXT",
                    "CREATE TABLE role_log(id TEXT PRIMARY KEY,defaultRole TEXT,idRole TEXT,log TEXT NOT NULL,live INTEGER NOT NULL,clock INTEGER NOT NULL, lastUpdate INTEGER NOT NULL)");
        }
        // Removes every payment_printer_map row mapped to one specific payment type; rows for
        // other types stay. The value is double-quoted, which SQLite reads as a string literal
        // because no column has that name.
        if (oldVersion < 49){
            db.execSQL("DELETE FROM payment_printer_map WHERE " +
                    " paymentType = \"POYNT\" ");
        }
        // Runs inside the same transaction as the other steps, so anything thrown here also undoes
        // everything done since oldVersion.
        if (oldVersion < 50){
            SchemaMigration.createSchema(db);
        }
        // Every bill present at upgrade time is marked editable 0 without condition. The DELETE
        // uses IS NULL because SQLite lets a TEXT PRIMARY KEY hold NULL in ordinary rowid tables,
        // and id = NULL would match nothing.
        if (oldVersion < 51) {
            db.execSQL(" UPDATE bill set editable = 0");
            db.execSQL(" DELETE FROM stock_movement WHERE id IS NULL ");
        }
        if (oldVersion < 52) {
            // Italian two-letter districts are normalized by removing spaces and upper-casing,
            // only when the result is exactly two characters and country is 'IT'. ' mi ' and 'M I'
            // both become 'MI', while 'Milano' stays as it is, since it is six characters long.
            db.execSQL("update organization SET district = UPPER(REPLACE(district, \" \", \"\"))  WHERE LENGTH(REPLACE(district, \" \", \"\") ) = 2 AND country = 'IT'");
            // Same rule, applied to customer rows.
            db.execSQL("update customer SET district = UPPER(REPLACE(district, \" \", \"\"))  WHERE LENGTH(REPLACE(district, \" \", \"\") ) = 2 AND country = 'IT'");
            // These 22 columns are copied by name from organization_old, so each must exist there.
            // splitPayment, idSalesMode and the three bankAccount columns are left out, so after
            // the rebuild splitPayment is 0 on every row and the other four are NULL.
            LinkedList<MigrationColumn> columns = new LinkedList<>();
            columns.add(new MigrationColumnImpl().name("id"));
            columns.add(new MigrationColumnImpl().name("name"));
            columns.add(new MigrationColumnImpl().name("street"));
            columns.add(new MigrationColumnImpl().name("city"));
            columns.add(new MigrationColumnImpl().name("zipcode"));
            columns.add(new MigrationColumnImpl().name("district"));
            columns.add(new MigrationColumnImpl().name("vatNumber"));
            columns.add(new MigrationColumnImpl().name("phoneNumber"));
            columns.add(new MigrationColumnImpl().name("email"));
            columns.add(new MigrationColumnImpl().name("note"));
            columns.add(new MigrationColumnImpl().name("local"));
            columns.add(new MigrationColumnImpl().name("taxCode"));
            columns.add(new MigrationColumnImpl().name("variation1"));
            columns.add(new MigrationColumnImpl().name("variation2"));
            columns.add(new MigrationColumnImpl().name("variation3"));
            columns.add(new MigrationColumnImpl().name("variation4"));
            columns.add(new MigrationColumnImpl().name("country"));
            columns.add(new MigrationColumnImpl().name("eInvoiceCode"));
            columns.add(new MigrationColumnImpl().name("pec"));
            columns.add(new MigrationColumnImpl().name("clock"));
            columns.add(new MigrationColumnImpl().name("lastUpdate"));
            columns.add(new MigrationColumnImpl().name("live"));
            // The new organization has NOT NULL street, city, zipcode and local with no defaults,
            // so an old row with NULL in one of them makes the copy fail and the upgrade roll
            // back.
            recreateTable("organization",
                    "CREATE TABLE organization(id TEXT PRIMARY KEY," +
                            "name TEXT NOT NULL," +
                            "street TEXT NOT NULL," +
                            "city TEXT NOT NULL," +
                            "zipcode TEXT NOT NULL," +
                            "district TEXT," +
                            "vatNumber TEXT," +
                            "taxCode TEXT," +
                            "eInvoiceCode TEXT," +
                            "phoneNumber TEXT," +
                            "email TEXT," +
                            "pec TEXT," +
                            "note TEXT," +
                            "variation1 TEXT," +
                            "variation2 TEXT," +
                            "variation3 TEXT," +
                            "variation4 TEXT," +
                            "country TEXT," +
                            "splitPayment INTEGER NOT NULL DEFAULT 0," +
                            "idSalesMode TEXT," +
                            "bankAccountHolder TEXT," +
                            "bankAccountInstitute TEXT," +
                            "bankAccountIBAN TEXT," +
                            "local INTEGER NOT NULL," +
                            "live INTEGER NOT NULL," +
                            "clock INTEGER NOT NULL," +
                            "lastUpdate INTEGER NOT NULL)",
                    columns,
                    db);
        }
        // The hasColumn guards matter because step 52's rebuild already gives organization a
        // splitPayment column: a file that went through 52 skips the first ALTER, while a file at
        // 52 still gets it. Each ALTER fills existing rows with 0.
        if (oldVersion < 53) {
            if (!hasColumn(db, "organization", "splitPayment"))
                db.execSQL("ALTER TABLE organization ADD COLUMN splitPayment INTEGER NOT NULL DEFAULT 0");
            if (!hasColumn(db, "invoice", "splitPayment"))
                db.execSQL("ALTER TABLE invoice ADD COLUMN splitPayment INTEGER NOT NULL DEFAULT 0");
            if (!hasColumn(db, "credit_note", "splitPayment"))
                db.execSQL("ALTER TABLE credit_note ADD COLUMN splitPayment INTEGER NOT NULL DEFAULT 0");
        }
        // Adds three receipt columns where missing, then rebuilds credit_note from whatever
        // columns it has, then adds two reconciliation_tax columns. Existing receipts get NULL in
        // taxCode, vatNumber and zNumber.
        if (oldVersion < 54) {
            if (!hasColumn(db, "receipt", "taxCode"))
                db.execSQL("ALTER TABLE receipt ADD COLUMN taxCode TEXT");
            if (!hasColumn(db, "receipt", "vatNumber"))
                db.execSQL("ALTER TABLE receipt ADD COLUMN vatNumber TEXT");
            if (!hasColumn(db, "receipt", "zNumber"))
                db.execSQL("ALTER TABLE receipt ADD COLUMN zNumber INTEGER");
            // Every column of the old credit_note that the rebuilt one has carries over. Reference
            // document values come from referenceDocumentNumber and referenceDocumentDate when
            // the old table has no extraData columns yet. The other columns start NULL.
            LinkedList<MigrationColumn> creditNoteColumns = new LinkedList<>();
            // These seven are copied by name without a check, so the old credit_note must have all
            // of them, splitPayment included from step 53. hasColumn runs against credit_note
            // before recreateTable renames it, so every check in this list sees the old table.
            creditNoteColumns.add(new MigrationColumnImpl().name("id"));
            creditNoteColumns.add(new MigrationColumnImpl().name("idPrinter"));
            creditNoteColumns.add(new MigrationColumnImpl().name("idBill"));
            creditNoteColumns.add(new MigrationColumnImpl().name("receiptNumber"));
            creditNoteColumns.add(new MigrationColumnImpl().name("refundNumber"));
            creditNoteColumns.add(new MigrationColumnImpl().name("idDocumentNumbering"));
            creditNoteColumns.add(new MigrationColumnImpl().name("splitPayment"));
            if (hasColumn(db, "credit_note", "extraDataDocumentId"))
                creditNoteColumns.add(new MigrationColumnImpl().name("extraDataDocumentId"));
            else if (hasColumn(db, "credit_note", "referenceDocumentNumber"))
                creditNoteColumns.add(new MigrationColumnImpl().name("extraDataDocumentId").sourceName("referenceDocumentNumber"));
            // Worked case: an old table with referenceDocumentDate but no extraDataDate yields
            // target extraDataDate and source referenceDocumentDate in the copy.
            if (hasColumn(db, "credit_note", "extraDataDate"))
                creditNoteColumns.add(new MigrationColumnImpl().name("extraDataDate"));
            else if (hasColumn(db, "credit_note", "referenceDocumentDate"))
                creditNoteColumns.add(new MigrationColumnImpl().name("extraDataDate").sourceName("referenceDocumentDate"));
            // Each of these five is copied only when the old table has it; none has a default in
            // the new table, so a missing one starts NULL.
            for (String extraColumn : new String[]{"receiptZNumber", "extraDataNature", "extraDataCCC", "extraDataCUP", "extraDataCIG"}) {
                if (hasColumn(db, "credit_note", extraColumn))
                    creditNoteColumns.add(new MigrationColumnImpl().name(extraColumn));
            }
            // After the rebuild credit_note no longer has referenceDocumentNumber or
            // referenceDocumentDate, since the new definition leaves them out and credit_note_old
            // is dropped.
            recreateTable("credit_note",
                    "CREATE TABLE credit_note(" +
                            "id TEXT PRIMARY KEY," +
                            "idPrinter TEXT," +
                            "idBill TEXT NOT NULL," +
                            "receiptNumber INTEGER," +
                            "refundNumber INTEGER," +
                            "idDocumentNumbering TEXT," +
                            "extraDataDocumentId TEXT," +
                            "extraDataDate TEXT," +
                            "receiptZNumber INTEGER," +
                            "splitPayment INTEGER NOT NULL DEFAULT 0," +
                            "extraDataNature TEXT," +
                            "extraDataCCC TEXT," +
                            "extraDataCUP TEXT," +
                            "extraDataCIG TEXT," +
                            "FOREIGN KEY(idBill) REFERENCES bill(id) ON DELETE CASCADE)",
                    creditNoteColumns,
                    db);
            // Both new reconciliation_tax columns are NOT NULL with DEFAULT '0', which SQLite
            // requires when adding a NOT NULL column; existing rows get '0'.
            if (!hasColumn(db, "reconciliation_tax", "originalCreditNotesAmount"))
                db.execSQL("ALTER TABLE reconciliation_tax ADD COLUMN originalCreditNotesAmount TEXT NOT NULL DEFAULT '0'");
            if (!hasColumn(db, "reconciliation_tax", "creditNotesAmount"))
                db.execSQL("ALTER TABLE reconciliation_tax ADD COLUMN creditNotesAmount TEXT NOT NULL DEFAULT '0'");
        }
        // Converts a stored older-format activation into the current ActivationImpl and saves it.
        // The whole step is skipped when no listener was given.
        if (oldVersion < 55) {
            if (listener != null) {
                ActivationImpl activation = null;
                ActivationV1 activationV1 = ActivationManager.getInstance().getStoredActivation();
                ActivationManager manager = ActivationManager.getInstance();
                // Every stored activation's license is converted with DeviceType.SELF_MENU.
                DeviceType deviceType = DeviceType.SELF_MENU;
                // The conversion runs while holding the ActivationManager instance's monitor, so
                // it cannot interleave with other code that synchronizes on that same instance.
                synchronized (manager) {
                    if (activationV1 != null) {
                        Boolean demo = activationV1.getDemo();
                        Long licenseId = activationV1.getLicenseId();
                        Long salesPointId = activationV1.getSalesPointId();
                        LicenseImpl license = ActivationManager.toLicense(activationV1.getLicenseEntity(), deviceType);
                        SalesPointImpl salesPoint = ActivationManager.toSalesPoint(activationV1.getSalesPoint());
                        AccountImpl account = ActivationManager.toAccount(activationV1.getAccount());
                        // The fields are copied one to one: demo, license id and sales point id as
                        // stored, plus the license, sales point and account converted by
                        // ActivationManager's static helpers.
                        activation = new ActivationImpl(0);
                        activation.setDemo(demo);
                        activation.setLicenseId(licenseId);
                        activation.setSalesPointId(salesPointId);
                        activation.setLicenseEntity(license);
                        activation.setSalesPoint(salesPoint);
                        activation.setAccount(account);
                    }
                }
                // saveActivation is reached even when nothing was stored, and then it receives
                // null.
                ActivationManager.getInstance().saveActivation(activation);
            }
        }
        // document_order is rebuilt keeping eight columns. The others take their defaults, so
        // prepay, read and movedToTable become 0 and the rest NULL; read is NOT NULL DEFAULT 0, so
        // old rows fit without a value for it.
        if (oldVersion < 56) {
            LinkedList<MigrationColumn> documentOrderColumns = new LinkedList<>();
            documentOrderColumns.add(new MigrationColumnImpl().name("id"));
            documentOrderColumns.add(new MigrationColumnImpl().name("internalWorkflowStatus"));
            documentOrderColumns.add(new MigrationColumnImpl().name("status"));
            documentOrderColumns.add(new MigrationColumnImpl().name("number"));
            documentOrderColumns.add(new MigrationColumnImpl().name("idDocumentNumbering"));
            documentOrderColumns.add(new MigrationColumnImpl().name("dueDate"));
            documentOrderColumns.add(new MigrationColumnImpl().name("dueDatetime"));
            documentOrderColumns.add(new MigrationColumnImpl().name("idBill"));
            recreateTable("document_order",
                    "CREATE TABLE document_order (id TEXT PRIMARY KEY," +
                            "idBill TEXT NOT NULL," +
                            "externalChannel TEXT," +
                            "internalWorkflowStatus TEXT," +
                            "externalWorkflowStatus TEXT," +
                            "status TEXT," +
                            "number INTEGER," +
                            "idDocumentNumbering TEXT," +
                            "dueDate INTEGER," +
                            "dueDatetime INTEGER," +
                            "deliveryMode TEXT," +
                            "destinationStreet TEXT," +
                            "destinationCountry TEXT," +
                            "destinationCity TEXT," +
                            "destinationZipcode TEXT," +
                            "destinationDistrict TEXT," +
                            "transportNote TEXT," +
                            "prepay INTEGER DEFAULT '0'," +
                            "prepaymentType TEXT," +
                            "prepaymentStatus TEXT," +
                            "prepaymentTransactionId TEXT," +
                            "rejectionReason TEXT, " +
                            "otherDeliveryDestination TEXT, " +
                            "idTable TEXT, " +
                            "read INTEGER NOT NULL DEFAULT 0, " +
                            "deliveryChannel TEXT," +
                            "code TEXT, " +
                            "phoneNumber TEXT," +
                            "movedToTable INTEGER DEFAULT 0," +
                            "FOREIGN KEY(idBill) REFERENCES bill(id) ON DELETE CASCADE )",
                    documentOrderColumns,
                    db);

            // The locks table is created before table_order is rebuilt, because the rebuilt
            // table_order names it in a foreign key. With IF NOT EXISTS, a file that already has
            // the table skips this statement instead of failing.
            db.execSQL("CREATE TABLE IF NOT EXISTS table_order_locks(id TEXT PRIMARY KEY, "
                    + "idUser TEXT NOT NULL, "
                    + "idDevice TEXT NOT NULL, "
                    + "deviceDesc TEXT, "
                    + "ownerIdDevice TEXT, "
                    + "type TEXT NOT NULL, "
                    + "operation TEXT NOT NULL, "
                    + "state TEXT NOT NULL, "
                    + "lockTime INTEGER NOT NULL, "
                    + "idRoom TEXT,"
                    + "FOREIGN KEY(idUser) REFERENCES user(id)"
                    + " ON UPDATE NO ACTION ON DELETE CASCADE)");

            // 24 columns carry over. idOrderLock, idCollectorUser, code and the other new columns
            // start NULL, except postponedProduction, which takes its DEFAULT 0. paidCovers and
            // nextMenuNumber are copied, so the old values stay rather than the defaults 0 and 1.
            LinkedList<MigrationColumn> tableOrderColumns = new LinkedList<>();
            tableOrderColumns.add(new MigrationColumnImpl().name("id"));
            tableOrderColumns.add(new MigrationColumnImpl().name("amount"));
            tableOrderColumns.add(new MigrationColumnImpl().name("currentCourse"));
            tableOrderColumns.add(new MigrationColumnImpl().name("lastServiceTime"));
            tableOrderColumns.add(new MigrationColumnImpl().name("maxCourse"));
            tableOrderColumns.add(new MigrationColumnImpl().name("openingTime"));
            tableOrderColumns.add(new MigrationColumnImpl().name("status"));
            tableOrderColumns.add(new MigrationColumnImpl().name("idCoverCharge"));
            tableOrderColumns.add(new MigrationColumnImpl().name("seatsBusy"));
            tableOrderColumns.add(new MigrationColumnImpl().name("idUser"));
            tableOrderColumns.add(new MigrationColumnImpl().name("orderTicketStatus"));
            tableOrderColumns.add(new MigrationColumnImpl().name("note"));
            tableOrderColumns.add(new MigrationColumnImpl().name("waitCourse"));
            tableOrderColumns.add(new MigrationColumnImpl().name("idTable"));
            tableOrderColumns.add(new MigrationColumnImpl().name("idSalesMode"));
            tableOrderColumns.add(new MigrationColumnImpl().name("tranches"));
            tableOrderColumns.add(new MigrationColumnImpl().name("paidCovers"));
            tableOrderColumns.add(new MigrationColumnImpl().name("paidTranches"));
            tableOrderColumns.add(new MigrationColumnImpl().name("idOrderSummary"));
            tableOrderColumns.add(new MigrationColumnImpl().name("paidAmount"));
            tableOrderColumns.add(new MigrationColumnImpl().name("nextMenuNumber"));
            tableOrderColumns.add(new MigrationColumnImpl().name("live"));
            tableOrderColumns.add(new MigrationColumnImpl().name("clock"));
            tableOrderColumns.add(new MigrationColumnImpl().name("lastUpdate"));
            recreateTable("table_order",
                    "CREATE TABLE table_order(id TEXT PRIMARY KEY,amount TEXT,currentCourse INTEGER,lastServiceTime INTEGER,maxCourse INTEGER,openingTime INTEGER,status TEXT NOT NULL,idCoverCharge TEXT,seatsBusy INTEGER,idUser TEXT,orderTicketStatus TEXT,note TEXT,waitCourse INTEGER,idTable TEXT,idSalesMode TEXT,tranches INTEGER,paidCovers INTEGER NOT NULL DEFAULT 0,paidTranches INTEGER,idOrderSummary TEXT,paidAmount TEXT,nextMenuNumber INTEGER NOT NULL DEFAULT 1,idOrderLock TEXT,idCollectorUser TEXT,code TEXT,paymentEmail TEXT,paymentDocumentType TEXT,postponedProduction INTEGER NOT NULL DEFAULT 0,variation TEXT,percentageVariation TEXT,idPresetVariation TEXT,variationType TEXT,idReservation TEXT,idCustomer TEXT,idOrganization TEXT,live INTEGER NOT NULL,clock INTEGER NOT NULL,lastUpdate INTEGER NOT NULL,FOREIGN KEY(idOrderLock) REFERENCES table_order_locks(id) ON UPDATE NO ACTION ON DELETE SET NULL )",
                    tableOrderColumns,
                    db);

            // From here each ALTER is guarded by hasColumn, so a file that already has the column
            // skips the ALTER instead of failing. Existing rows get the stated DEFAULT, such as
            // 'USER_APP' for bill.userType, or NULL where none is given.
            if (!hasColumn(db, "bill", "userType"))
                db.execSQL("ALTER TABLE bill ADD COLUMN userType TEXT DEFAULT 'USER_APP'");
            if (!hasColumn(db, "bill", "idUserFO"))
                db.execSQL("ALTER TABLE bill ADD COLUMN idUserFO TEXT");
            if (!hasColumn(db, "category", "imageUrl"))
                db.execSQL("ALTER TABLE category ADD COLUMN imageUrl TEXT");
            if (!hasColumn(db, "tax", "noFiscalPrint"))
                db.execSQL("ALTER TABLE tax ADD COLUMN noFiscalPrint INTEGER NOT NULL DEFAULT 0");
            if (!hasColumn(db, "tax", "noFiscalPrintOnMixedReceipt"))
                db.execSQL("ALTER TABLE tax ADD COLUMN noFiscalPrintOnMixedReceipt INTEGER NOT NULL DEFAULT 0");
            if (!hasColumn(db, "bill_item", "noFiscalPrint"))
                db.execSQL("ALTER TABLE bill_item ADD COLUMN noFiscalPrint INTEGER NOT NULL DEFAULT 0");
            if (!hasColumn(db, "bill_item", "shippingCost"))
                db.execSQL("ALTER TABLE bill_item ADD COLUMN shippingCost INTEGER NOT NULL DEFAULT 0");
            if (!hasColumn(db, "customer", "idSalesMode"))
                db.execSQL("ALTER TABLE customer ADD COLUMN idSalesMode TEXT");
            if (!hasColumn(db, "organization", "idSalesMode"))
                db.execSQL("ALTER TABLE organization ADD COLUMN idSalesMode TEXT");
            // The two reference columns are ensured just before the credit_note rebuild because
            // its else branches name them as sources without checking; after the rebuild they are
            // gone again.
            if (!hasColumn(db, "credit_note", "referenceDocumentNumber"))
                db.execSQL("ALTER TABLE credit_note ADD COLUMN referenceDocumentNumber TEXT");
            if (!hasColumn(db, "credit_note", "referenceDocumentDate"))
                db.execSQL("ALTER TABLE credit_note ADD COLUMN referenceDocumentDate TEXT");
            // Built while credit_note still has its old shape, so every hasColumn check below sees
            // the old table.
            LinkedList<MigrationColumn> creditNoteColumns = new LinkedList<>();
            creditNoteColumns.add(new MigrationColumnImpl().name("id"));
            creditNoteColumns.add(new MigrationColumnImpl().name("idPrinter"));
            creditNoteColumns.add(new MigrationColumnImpl().name("idBill"));
            creditNoteColumns.add(new MigrationColumnImpl().name("receiptNumber"));
            creditNoteColumns.add(new MigrationColumnImpl().name("refundNumber"));
            creditNoteColumns.add(new MigrationColumnImpl().name("idDocumentNumbering"));
            // When the old credit_note has no extraData columns yet, the old
            // referenceDocumentNumber and referenceDocumentDate values move into
            // extraDataDocumentId and extraDataDate. Otherwise the existing extraData values are
            // copied by name. The old columns disappear with credit_note_old.
            if (hasColumn(db, "credit_note", "extraDataDocumentId")) {
                creditNoteColumns.add(new MigrationColumnImpl().name("extraDataDocumentId"));
            } else {
                creditNoteColumns.add(new MigrationColumnImpl().name("extraDataDocumentId").sourceName("referenceDocumentNumber"));
            }
            if (hasColumn(db, "credit_note", "extraDataDate")) {
                creditNoteColumns.add(new MigrationColumnImpl().name("extraDataDate"));
            } else {
                creditNoteColumns.add(new MigrationColumnImpl().name("extraDataDate").sourceName("referenceDocumentDate"));
            }
            // These four follow step 54's rule, but receiptZNumber is not checked here: it and
            // splitPayment are copied by name unconditionally, so the old table must have both.
            for (String extraColumn : new String[]{"extraDataNature", "extraDataCCC", "extraDataCUP", "extraDataCIG"}) {
                if (hasColumn(db, "credit_note", extraColumn))
                    creditNoteColumns.add(new MigrationColumnImpl().name(extraColumn));
            }
            creditNoteColumns.add(new MigrationColumnImpl().name("receiptZNumber"));
            creditNoteColumns.add(new MigrationColumnImpl().name("splitPayment"));
            recreateTable("credit_note",
                    "CREATE TABLE credit_note(" +
                            "id TEXT PRIMARY KEY," +
                            "idPrinter TEXT," +
                            "idBill TEXT NOT NULL," +
                            "receiptNumber INTEGER," +
                            "refundNumber INTEGER," +
                            "idDocumentNumbering TEXT," +
                            "extraDataDocumentId TEXT," +
                            "extraDataDate TEXT," +
                            "receiptZNumber INTEGER," +
                            "splitPayment INTEGER NOT NULL DEFAULT 0," +
                            "extraDataNature TEXT," +
                            "extraDataCCC TEXT," +
                            "extraDataCUP TEXT," +
                            "extraDataCIG TEXT," +
                            "FOREIGN KEY(idBill) REFERENCES bill(id) ON DELETE CASCADE)",
                    creditNoteColumns,
                    db);
            // The six invoice columns are TEXT without a default, so existing invoices get NULL in
            // each.
            if (!hasColumn(db, "invoice", "extraDataNature"))
                db.execSQL("ALTER TABLE invoice ADD COLUMN extraDataNature TEXT");
            if (!hasColumn(db, "invoice", "extraDataDocumentId"))
                db.execSQL("ALTER TABLE invoice ADD COLUMN extraDataDocumentId TEXT");
            if (!hasColumn(db, "invoice", "extraDataDate"))
                db.execSQL("ALTER TABLE invoice ADD COLUMN extraDataDate TEXT");
            if (!hasColumn(db, "invoice", "extraDataCCC"))
                db.execSQL("ALTER TABLE invoice ADD COLUMN extraDataCCC TEXT");
            if (!hasColumn(db, "invoice", "extraDataCUP"))
                db.execSQL("ALTER TABLE invoice ADD COLUMN extraDataCUP TEXT");
            if (!hasColumn(db, "invoice", "extraDataCIG"))
                db.execSQL("ALTER TABLE invoice ADD COLUMN extraDataCIG TEXT");


            // 13 columns are copied; the transporter, appearance, destination and carrier columns
            // start NULL on every rebuilt row.
            LinkedList<MigrationColumn> purchaseInvoiceColumns = new LinkedList<>();
            purchaseInvoiceColumns.add(new MigrationColumnImpl().name("id"));
            purchaseInvoiceColumns.add(new MigrationColumnImpl().name("idPurchaseDocument"));
            purchaseInvoiceColumns.add(new MigrationColumnImpl().name("number"));
            purchaseInvoiceColumns.add(new MigrationColumnImpl().name("supplierNumber"));
            purchaseInvoiceColumns.add(new MigrationColumnImpl().name("idDocumentNumbering"));
            purchaseInvoiceColumns.add(new MigrationColumnImpl().name("dueDate"));
            purchaseInvoiceColumns.add(new MigrationColumnImpl().name("dueDatetime"));
            purchaseInvoiceColumns.add(new MigrationColumnImpl().name("payed"));
            purchaseInvoiceColumns.add(new MigrationColumnImpl().name("shipping"));
            purchaseInvoiceColumns.add(new MigrationColumnImpl().name("packages"));
            purchaseInvoiceColumns.add(new MigrationColumnImpl().name("weight"));
            purchaseInvoiceColumns.add(new MigrationColumnImpl().name("transportReason"));
            purchaseInvoiceColumns.add(new MigrationColumnImpl().name("transportNote"));
            recreateTable("purchase_invoice",
                    "CREATE TABLE purchase_invoice (id TEXT PRIMARY KEY," +
                            "idPurchaseDocument TEXT NOT NULL, " +
                            "number TEXT, " +
                            "supplierNumber TEXT, " +
                            "idDocumentNumbering TEXT, " +
                            "dueDate INTEGER, " +
                            "dueDatetime INTEGER, " +
                            "payed INTEGER, " +
                            "shipping INTEGER, " +
                            "packages INTEGER, " +
                            "weight TEXT, " +
                            "transportReason TEXT, " +
                            "transportNote TEXT, " +
                            "transporter TEXT," +
                            "appearance TEXT," +
                            "destinationStreet TEXT," +
                            "destinationCountry TEXT," +
                            "destinationCity TEXT," +
                            "destinationZipcode TEXT," +
                            "destinationDistrict TEXT," +
                            "carrierName TEXT," +
                            "carrierFirstname TEXT," +
                            "carrierLastname TEXT," +
                            "carrierVatNumber TEXT," +
                            "carrierCountry TEXT," +
                            "FOREIGN KEY(idPurchaseDocument) REFERENCES purchase_document(id) ON DELETE CASCADE)",
                    purchaseInvoiceColumns,
                    db);

            // 12 columns are copied. The list order differs from the CREATE order, which does not
            // matter, because the INSERT names its target columns and pairs them by position with
            // a SELECT list built from the same list.
            LinkedList<MigrationColumn> purchaseDdtColumns = new LinkedList<>();
            purchaseDdtColumns.add(new MigrationColumnImpl().name("id"));
            purchaseDdtColumns.add(new MigrationColumnImpl().name("idPurchaseDocument"));
            purchaseDdtColumns.add(new MigrationColumnImpl().name("number"));
            purchaseDdtColumns.add(new MigrationColumnImpl().name("supplierNumber"));
            purchaseDdtColumns.add(new MigrationColumnImpl().name("idDocumentNumbering"));
            purchaseDdtColumns.add(new MigrationColumnImpl().name("status"));
            purchaseDdtColumns.add(new MigrationColumnImpl().name("needInvoice"));
            purchaseDdtColumns.add(new MigrationColumnImpl().name("packages"));
            purchaseDdtColumns.add(new MigrationColumnImpl().name("costs"));
            purchaseDdtColumns.add(new MigrationColumnImpl().name("weight"));
            purchaseDdtColumns.add(new MigrationColumnImpl().name("transportReason"));
            purchaseDdtColumns.add(new MigrationColumnImpl().name("transportNote"));
            recreateTable("purchase_ddt",
                    "CREATE TABLE purchase_ddt (id TEXT PRIMARY KEY," +
                            "idPurchaseDocument TEXT NOT NULL, " +
                            "number TEXT, " +
                            "supplierNumber TEXT, " +
                            "status TEXT, " +
                            "needInvoice INTEGER, " +
                            "idDocumentNumbering TEXT, " +
                            "packages INTEGER, " +
                            "costs INTEGER, " +
                            "weight TEXT, " +
                            "transportReason TEXT, " +
                            "transportNote TEXT, " +
                            "transporter TEXT," +
                            "appearance TEXT," +
                            "destinationStreet TEXT," +
                            "destinationCountry TEXT," +
                            "destinationCity TEXT," +
                            "destinationZipcode TEXT," +
                            "destinationDistrict TEXT," +
                            "carrierName TEXT," +
                            "carrierFirstname TEXT," +
                            "carrierLastname TEXT," +
                            "carrierVatNumber TEXT," +
                            "carrierCountry TEXT," +
                            "FOREIGN KEY(idPurchaseDocument) REFERENCES purchase_document(id) ON DELETE CASCADE)",
                    purchaseDdtColumns,
                    db);

            // 11 columns are copied, internalWorkflowStatus among them; as for the other two
            // purchase tables, transport and carrier details beyond transportReason and
            // transportNote start NULL.
            LinkedList<MigrationColumn> purchaseOrderColumns = new LinkedList<>();
            purchaseOrderColumns.add(new MigrationColumnImpl().name("id"));
            purchaseOrderColumns.add(new MigrationColumnImpl().name("idPurchaseDocument"));
            purchaseOrderColumns.add(new MigrationColumnImpl().name("number"));
            purchaseOrderColumns.add(new MigrationColumnImpl().name("supplierNumber"));
            purchaseOrderColumns.add(new MigrationColumnImpl().name("idDocumentNumbering"));
            purchaseOrderColumns.add(new MigrationColumnImpl().name("status"));
            purchaseOrderColumns.add(new MigrationColumnImpl().name("internalWorkflowStatus"));
            purchaseOrderColumns.add(new MigrationColumnImpl().name("packages"));
            purchaseOrderColumns.add(new MigrationColumnImpl().name("weight"));
            purchaseOrderColumns.add(new MigrationColumnImpl().name("transportReason"));
            purchaseOrderColumns.add(new MigrationColumnImpl().name("transportNote"));
            recreateTable("purchase_order",
                    "CREATE TABLE purchase_order (id TEXT PRIMARY KEY," +
                            "idPurchaseDocument TEXT NOT NULL, " +
                            "number TEXT, " +
                            "supplierNumber TEXT, " +
                            "internalWorkflowStatus TEXT, " +
                            "status TEXT, " +
                            "idDocumentNumbering TEXT, " +
                            "packages INTEGER, " +
                            "weight TEXT, " +
                            "transportReason TEXT, " +
                            "transportNote TEXT, " +
                            "transporter TEXT," +
                            "appearance TEXT," +
                            "destinationStreet TEXT," +
                            "destinationCountry TEXT," +
                            "destinationCity TEXT," +
                            "destinationZipcode TEXT," +
                            "destinationDistrict TEXT," +
                            "carrierName TEXT," +
                            "carrierFirstname TEXT," +
                            "carrierLastname TEXT," +
                            "carrierVatNumber TEXT," +
                            "carrierCountry TEXT," +
                            "FOREIGN KEY(idPurchaseDocument) REFERENCES purchase_document(id) ON DELETE CASCADE)",
                    purchaseOrderColumns,
                    db);
        }
        // Step 57 creates the new payment and counting tables without IF NOT EXISTS, so they must
        // be absent from a file at 56, and then adds bank, payment and bill columns only where
        // missing.
        if (oldVersion < 57) {
            androidx.fragment.app.l_2.execSqlInOrder(db,
                    "CREATE TABLE documents_counts(id TEXT PRIMARY KEY," +
                            "year INTEGER NOT NULL," +
                            "month INTEGER NOT NULL," +
                            "saleDeferredInvoices INTEGER NOT NULL," +
                            "saleInvoices INTEGER NOT NULL," +
                            "saleReceipts INTEGER NOT NULL," +
                            "saleBills INTEGER NOT NULL," +
                            "saleReceiptForDeferredInvoices INTEGER NOT NULL," +
                            "saleCreditNotes INTEGER NOT NULL," +
                            "saleOrders INTEGER NOT NULL," +
                            "saleDdts INTEGER NOT NULL," +
                            "saleQuotations INTEGER NOT NULL," +
                            "purchaseInvoices INTEGER NOT NULL," +
                            "purchaseOrders INTEGER NOT NULL," +
                            "purchaseDdts INTEGER NOT NULL," +
                            "saleDocumentsDelta INTEGER NOT NULL DEFAULT 0," +
                            "live INTEGER NOT NULL DEFAULT 1," +
                            "clock INTEGER NOT NULL," +
                            "lastUpdate INTEGER NOT NULL)",
                    "CREATE TABLE custom_payment(id TEXT PRIMARY KEY," +
                            "description TEXT NOT NULL," +
                            "changeEnabled INTEGER NOT NULL," +
                            "collectableType TEXT NOT NULL," +
                            "local INTEGER NOT NULL," +
                            "externalId TEXT, " +
                            "paymentSystem TEXT, " +
                            "paymentGateway INTEGER NOT NULL DEFAULT 0," +
                            "localizedDescription TEXT," +
                            "live INTEGER NOT NULL DEFAULT 1," +
                            "clock INTEGER NOT NULL," +
                            "lastUpdate INTEGER NOT NULL)",
                    "CREATE TABLE ticket(id TEXT PRIMARY KEY," +
                            "description TEXT NOT NULL," +
                            "local INTEGER NOT NULL," +
                            "live INTEGER NOT NULL DEFAULT 1," +
                            "clock INTEGER NOT NULL," +
                            "lastUpdate INTEGER NOT NULL)",
                    "CREATE TABLE ticket_option(id TEXT PRIMARY KEY," +
                            "amount TEXT NOT NULL," +
                            "idTicket TEXT," +
                            "local INTEGER NOT NULL," +
                            "live INTEGER NOT NULL DEFAULT 1," +
                            "clock INTEGER NOT NULL," +
                            "lastUpdate INTEGER NOT NULL)");
            // document_reason gets an INTEGER id with no key, matching its definition in onCreate.
            db.execSQL("CREATE TABLE document_reason(" +
                    "id INTEGER NOT NULL," +
                    "description TEXT NOT NULL," +
                    "local INTEGER NOT NULL," +
                    "live INTEGER NOT NULL," +
                    "clock INTEGER NOT NULL," +
                    "lastUpdate INTEGER NOT NULL)");
            // Every addition in this run is a nullable column, so existing customers,
            // organizations, payments, payment_printer_map rows and bills get NULL in each.
            if (!hasColumn(db, "customer", "bankAccountHolder"))
                db.execSQL("ALTER TABLE customer ADD COLUMN bankAccountHolder TEXT");
            if (!hasColumn(db, "customer", "bankAccountInstitute"))
                db.execSQL("ALTER TABLE customer ADD COLUMN bankAccountInstitute TEXT");
            if (!hasColumn(db, "customer", "bankAccountIBAN"))
                db.execSQL("ALTER TABLE customer ADD COLUMN bankAccountIBAN TEXT");
            if (!hasColumn(db, "organization", "bankAccountHolder"))
                db.execSQL("ALTER TABLE organization ADD COLUMN bankAccountHolder TEXT");
            if (!hasColumn(db, "organization", "bankAccountInstitute"))
                db.execSQL("ALTER TABLE organization ADD COLUMN bankAccountInstitute TEXT");
            if (!hasColumn(db, "organization", "bankAccountIBAN"))
                db.execSQL("ALTER TABLE organization ADD COLUMN bankAccountIBAN TEXT");
            if (!hasColumn(db, "payment", "bankAccountHolder"))
                db.execSQL("ALTER TABLE payment ADD COLUMN bankAccountHolder TEXT");
            if (!hasColumn(db, "payment", "bankAccountInstitute"))
                db.execSQL("ALTER TABLE payment ADD COLUMN bankAccountInstitute TEXT");
            if (!hasColumn(db, "payment", "bankAccountIBAN"))
                db.execSQL("ALTER TABLE payment ADD COLUMN bankAccountIBAN TEXT");
            if (!hasColumn(db, "payment", "change"))
                db.execSQL("ALTER TABLE payment ADD COLUMN change TEXT");
            if (!hasColumn(db, "payment", "idCustomPayment"))
                db.execSQL("ALTER TABLE payment ADD COLUMN idCustomPayment TEXT");
            if (!hasColumn(db, "payment", "idTicket"))
                db.execSQL("ALTER TABLE payment ADD COLUMN idTicket TEXT");
            if (!hasColumn(db, "payment", "idTicketOption"))
                db.execSQL("ALTER TABLE payment ADD COLUMN idTicketOption TEXT");
            if (!hasColumn(db, "payment", "ticketNumber"))
                db.execSQL("ALTER TABLE payment ADD COLUMN ticketNumber INTEGER");
            if (!hasColumn(db, "payment_printer_map", "idCustomPayment"))
                db.execSQL("ALTER TABLE payment_printer_map ADD COLUMN idCustomPayment TEXT");
            if (!hasColumn(db, "bill", "idDocumentReason"))
                db.execSQL("ALTER TABLE bill ADD COLUMN idDocumentReason TEXT");
            if (!hasColumn(db, "bill", "externalId"))
                db.execSQL("ALTER TABLE bill ADD COLUMN externalId TEXT");
        }
        // There are no gates for 58 or 59, so a file at 57, 58 or 59 resumes here. From this step
        // on, most upgrades are a single call into a migration class with the same db, run in
        // order inside the shared transaction.
        if (oldVersion < 60) {
            ReconciliationMigration.createTables(db);
        }
        if (oldVersion < 61) {
            TableOrderMigration.createTables(db);
        }
        if (oldVersion < 62) {
            WorkStationMigration.addIdRoomColumn(db);
        }
        if (oldVersion < 63) {
            ReconciliationPaymentsMigration.addPaymentColumns(db);
        }
        if (oldVersion < 64) {
            ReconciliationDeferredReceiptsMigration.addDeferredReceiptColumns(db);
        }
        if (oldVersion < 65) {
            CanceledAmountMigration.addCanceledAmountColumns(db);
        }
        if (oldVersion < 66) {
            CustomPaymentMigration.recreateCustomPaymentTable(db);
        }
        if (oldVersion < 67) {
            TaxAndUserColumnsMigration.addTaxAndUserColumns(db);
        }
        if (oldVersion < 68) {
            WorkShiftTablesMigration.createWorkShiftTables(db);
        }
        if (oldVersion < 69) {
            BillItemCourseSkuMigration.migrate(db);
        }
        // There is no gate for 70, so a file at 69 or 70 resumes at this step.
        if (oldVersion < 71) {
            ComponentPriceMigration.migrate(db);
        }
        if (oldVersion < 72) {
            OptionValueDefaultMigration.migrate(db);
        }
        if (oldVersion < 73) {
            BillItemCourseSkuOptionValueMigration.migrate(db);
        }
        if (oldVersion < 74) {
            DocumentOrderReadMigration.migrate(db);
        }
        if (oldVersion < 75) {
            BillEmailMigration.migrate(db);
        }
        if (oldVersion < 76) {
            TableOrderTagMigration.migrate(db);
        }
        if (oldVersion < 77) {
            DeliveryChannelMigration.migrate(db);
        }
        if (oldVersion < 78) {
            BillItemSubtotalPriceMigration.migrate(db);
        }
        if (oldVersion < 79) {
            TableOrderItemTagMigration.migrate(db);
        }
        // There is no gate for 80, so a file at 79 or 80 resumes at this step.
        if (oldVersion < 81) {
            BillItemCourseSkuOutgoingMovementMigration.migrate(db);
        }
        if (oldVersion < 82) {
            TableMapMigration.migrate(db);
        }
        if (oldVersion < 83) {
            DocumentOrderCodeMigration.migrate(db);
        }
        // The listener's applyConfigurations runs after the table migration and inside the
        // still-open transaction, so an exception thrown there rolls back everything this
        // onUpgrade call did.
        if (oldVersion < 84) {
            TableOrderVariationMigration.migrate(db);
            if(listener != null) {
                ((ConfigLoader) listener).applyConfigurations();
            }
        }
        if (oldVersion < 85) {
            CategoryMobileCommerceMigration.migrate(db);
        }
        if (oldVersion < 86) {
            CustomPaymentGatewayMigration.migrate(db);
        }
        if (oldVersion < 87) {
            CustomerDisplayMigration.createTables(db);
        }
        if (oldVersion < 88) {
            ReservationMigration.createTables(db);
        }
        if (oldVersion < 89) {
            LocalizedStringMigration.createTables(db);
        }
        if (oldVersion < 90) {
            CustomerAuthenticatorMigration.createTables(db);
        }
        // The listener call can throw JSONException or DataAccessException. onUpgrade cannot
        // declare checked exceptions, so they are wrapped in IllegalStateException, which
        // propagates out, rolls back the whole upgrade and leaves the file at its old version.
        if (oldVersion < 91) {
            ReconciliationOriginalAmountsMigration.addOriginalAmountColumns(db);
            if(listener != null) {
                try {
                    ((MigrationBase) listener).migrateWorkshiftSetting(db);
                } catch (JSONException | DataAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // This last gate matches DATABASE_VERSION 92. Without a listener, a file at 91 gains
        // nothing here but is still stamped 92 when onUpgrade returns.
        if (oldVersion < 92) {
            if(listener != null) {
                ((MigrationBase) listener).updateFidelitySystem(db);
            }
        }
    }
}
