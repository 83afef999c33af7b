/*
 * Abstract base for Migration implementations that keeps an Android Context and offers two data
 * rewrites for an upgrade. One turns the CASH_FLOW setting's enabled flag into a workshift type,
 * and the other marks bills that have fidelity ids as FENLEVIA. Subclasses still supply
 * applyConfigurations.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.torvifen.fenlevia.app.dal.settings.entity.DAOSetting;
import com.torvifen.fenlevia.bl.cash.flow.entity.enumeration.WorkshiftType;

import app.dal.sqlite.SettingWriter;
import app.dal.sqlite.SqliteSettingDao;
import app.filter.SettingFilter2;
import dataaccess.DataAccessException;
import kotlin.collections.CollectionsKt;
import query.FieldSelection;

import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MigrationBase implements Migration {
    /**
     * Kept for subclasses; the constructor rejects null.
     */
    public final Context context;

    public MigrationBase(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void migrateWorkshiftSetting(SQLiteDatabase database) throws JSONException, DataAccessException {
        Integer zero = 0;
        SqliteSettingDao settingDao = new SqliteSettingDao(database);
        Integer one = 1;
        SettingFilter2 filter = new SettingFilter2();
        filter.keys = new String[]{"CASH_FLOW"};
        // Only the first returned CASH_FLOW record is used, and a null or empty collection leaves
        // the settings untouched.
        Collection daoSettings = settingDao.retrieve(zero, one, null, null, filter).records;
        if (daoSettings != null) {
            DAOSetting daoSetting = (DAOSetting) CollectionsKt.firstOrNull((Iterable) daoSettings);
            if (daoSetting != null) {
                JSONObject jsonValue = new JSONObject(daoSetting.getValue());
                // getBoolean throws JSONException when enabled is missing or can't be read as a
                // boolean, which aborts the migration; threshold is optional and opt yields null
                // when it is absent.
                boolean enabled = jsonValue.getBoolean("enabled");
                Object threshold = jsonValue.opt("threshold");
                WorkshiftType workshiftType = enabled ? WorkshiftType.WITH_DEPOSIT_AND_MANUAL_READING : WorkshiftType.DISABLED;
                // The new value is built from scratch, so enabled and any other old keys are
                // dropped: enabled true with threshold 50 becomes value
                // WITH_DEPOSIT_AND_MANUAL_READING plus threshold 50, and enabled false becomes
                // DISABLED.
                JSONObject newJsonValue = new JSONObject();
                newJsonValue.put("value", workshiftType);
                if (threshold != null) {
                    newJsonValue.put("threshold", threshold);
                }
                daoSetting.setValue(newJsonValue.toString());
                // Only the value field is written back, and the record is matched again by the
                // CASH_FLOW key.
                FieldSelection FieldSelection2 = new FieldSelection();
                FieldSelection2.put("value", true);
                SettingWriter daoWriter = new SettingWriter(database);
                SettingFilter2 filter2 = new SettingFilter2();
                filter2.keys = new String[]{"CASH_FLOW"};
                daoWriter.update(filter2, daoSetting, FieldSelection2);
            }
        }
    }

    /**
     * Only bills that have both fidelity ids and no system yet are marked FENLEVIA, so bills that
     * already have a system keep it.
     */
    public final void updateFidelitySystem(SQLiteDatabase database) {
        // A null database is skipped rather than rejected.
        if (database != null) {
            database.execSQL("UPDATE bill\nSET fidelitySystem = 'FENLEVIA'\n  WHERE idFidelityIdentifier IS NOT NULL \n  AND idFidelityAccount IS NOT NULL\n  AND fidelitySystem IS NULL;");
        }
    }
}
