/*
 * Holds the current sales mode, read from a private JSON file when the process-wide instance is
 * constructed. initialize creates that instance and getInstance returns it. The static methods
 * delegate to the Companion accessor, which does the null check and the creation. querySalesModes
 * separately reads sales modes from the shared SQLite database.
 */
package com.torvifen.fenlevia.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeFilterImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeImpl;

import java.io.FileInputStream;

import app.catalog.DepartmentConverter;
import app.catalog.DepartmentLoader;
import app.catalog.SalesModeLoader;
import app.catalog.TaxLoader;
import app.dao2.DepartmentSqliteDao;
import app.dao2.SalesModeReader;
import app.dao2.TaxSqliteRetriever;
import query.QueryResult;
import service.ServiceException;
import app.database.SharedDatabase;

import org.apache.commons.io.IOUtils;
import org.daltelin.framework.serialization.JSONSerializer;
import org.json.JSONObject;

public final class SalesModeManager {

    public final Context context;

    public static SalesModeManager instance;

    public SalesMode salesMode;

    public static final String FILE_CURRENT_SALES_MODE = "current_sales_mode";

    public SalesModeManager(Context context) {
        this.context = context;
        // Any exception while opening, reading or parsing the file, including a missing file,
        // leaves salesMode null; unlike the bill settings, there is no default object.
        try (FileInputStream fos = context.openFileInput(FILE_CURRENT_SALES_MODE)) {
            String content = IOUtils.toString(fos, "UTF-8");
            SalesMode settings = JSONSerializer.getInstance().fromJSON(new JSONObject(content), SalesModeImpl.class);
            salesMode = settings;
        } catch (Exception ex) {
            salesMode = null;
        }
    }

    public synchronized static SalesModeManager getInstance() {
        return Companion.getInstance();
    }
    
    /**
     * The static synchronized method takes the class lock, and Companion's method then takes the
     * accessor's lock. Callers that use Companion directly hold only the second lock.
     */
    public synchronized static void initialize(Context context){
        Companion.initialize(context);
    }
    
    public static final SalesModeAccessor Companion = new SalesModeAccessor();
    
    public static final class SalesModeAccessor {
        
        public synchronized SalesModeManager getInstance() {
            if (instance == null) {
                throw new UnsupportedOperationException("need initialization before call getInstance");
            }
            return instance;
        }

        /**
         * Creates the instance only on the first call; a later call with another context keeps the
         * first instance and the sales mode it loaded.
         */
        public synchronized void initialize(Context context) {
            if (instance == null) {
                instance = new SalesModeManager(context);
            }
        }
    }
    
    public final static class Constants {

        public static final Constants INSTANCE = new Constants();
        
        public static final String KEY = "key";

        /**
         * The action string is derived from the class name, so it matches for every sender and
         * receiver that uses this constant.
         */
        public static final String ON_UPDATE = SalesModeManager.class.getName() + ".event.ON_UPDATE";
    }

    /**
     * Wires loaders over one acquired handle: the sales-mode loader gets a department loader,
     * which gets a tax loader as its productLoader, so all of them read the same database. The
     * handle is released in finally, and a ServiceException from the fetch reaches the caller.
     */
    public static QueryResult querySalesModes(SalesModeFilterImpl filter) throws ServiceException {
        SQLiteDatabase db = SharedDatabase.getInstance().acquire();
        try {
            final SalesModeReader sqliteModes = new SalesModeReader(db);
            final SalesModeLoader fullProviderSalesModes = new SalesModeLoader(sqliteModes);
            final DepartmentSqliteDao sqliteDepartments = new DepartmentSqliteDao(db);
            final DepartmentLoader fullProviderDepartments = new DepartmentConverter(sqliteDepartments, null, null);
            final TaxSqliteRetriever sqliteRetrieverTaxes = new TaxSqliteRetriever(db);
            final TaxLoader fullProviderTaxes = new TaxLoader(sqliteRetrieverTaxes, null);
            fullProviderDepartments.productLoader = fullProviderTaxes;
            fullProviderSalesModes.departmentLoader = fullProviderDepartments;

            QueryResult searchSalesModes = fullProviderSalesModes.fetchSalesModes(null, null, filter);

            return searchSalesModes;
        } finally {
            SharedDatabase.getInstance().release();
        }
    }
}
