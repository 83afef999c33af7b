/*
 * Holds one log entry: account, sales point and device identifiers, a level, two dates, operating
 * system and app details, two clock values, user and role identifiers, network details and a
 * nested LogData payload. writeToParcel and CREATOR carry all twenty-four fields through an
 * Android Parcel in one fixed order, and the JSONElement annotations on each getter and setter
 * pair map them to JSON keys. The nested data value is written with the same writeValue call as
 * the other fields and mapped to JSON as LogDataImpl. Setters return the instance for chaining,
 * and nothing validates any field.
 */
package com.torvifen.fenlevia.bl.permission.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.permission.entity.Log;
import com.torvifen.fenlevia.bl.permission.entity.LogData;
import com.torvifen.fenlevia.bl.permission.entity.enumeration.Level;
import com.torvifen.fenlevia.bl.permission.entity.enumeration.OS;
import com.torvifen.fenlevia.bl.permission.entity.enumeration.Platform;

import java.util.Date;

import org.daltelin.framework.serialization.DateType;
import org.daltelin.framework.serialization.JSONElement;

public class LogImpl implements Log {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.logId);
        dest.writeValue(this.platform);
        // idAccount, idSalesPoint and idDevice are three Longs in a row, so a misordering among
        // them passes every cast and only mixes up the identifiers.
        dest.writeValue(this.idAccount);
        dest.writeValue(this.idSalesPoint);
        dest.writeValue(this.idDevice);
        dest.writeValue(this.level);
        // date and datetime are written back to back and read back to back; swapping only one side
        // would silently exchange the two Date values, because both casts succeed.
        dest.writeValue(this.date);
        dest.writeValue(this.datetime);
        dest.writeValue(this.os);
        dest.writeValue(this.osVersion);
        dest.writeValue(this.appVersion);
        dest.writeValue(this.manifacturer);
        dest.writeValue(this.model);
        // clientClock and historyClock are both Longs, so they carry the same risk of a silent
        // swap if only one side is reordered.
        dest.writeValue(this.clientClock);
        dest.writeValue(this.historyClock);
        dest.writeValue(this.appUserId);
        dest.writeValue(this.appUserRoleId);
        dest.writeValue(this.ipAddress);
        dest.writeValue(this.userAgent);
        dest.writeValue(this.isManagerUser);
        dest.writeValue(this.managerUserId);
        dest.writeValue(this.foUserId);
        dest.writeValue(this.foUserRoleId);
        // data goes last; it is a nested object, so its own contents follow everything else in the
        // parcel.
        dest.writeValue(this.data);
    }

    /**
     * Android finds this object through the public static field named CREATOR, so the name and
     * modifiers must stay as they are.
     */
    public static final Parcelable.Creator<Log> CREATOR = new Creator<Log>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Log createFromParcel(Parcel in) {
            LogImpl instance = new LogImpl();
            instance.logId = ((String) in.readValue((String.class.getClassLoader())));
            instance.platform = ((Platform) in.readValue((Platform.class.getClassLoader())));
            instance.idAccount = ((Long) in.readValue((Long.class.getClassLoader())));
            instance.idSalesPoint = ((Long) in.readValue((Long.class.getClassLoader())));
            instance.idDevice = ((Long) in.readValue((Long.class.getClassLoader())));
            instance.level = ((Level) in.readValue((Level.class.getClassLoader())));
            instance.date = ((Date) in.readValue((Date.class.getClassLoader())));
            instance.datetime = ((Date) in.readValue((Date.class.getClassLoader())));
            instance.os = ((OS) in.readValue((OS.class.getClassLoader())));
            instance.osVersion = ((String) in.readValue((String.class.getClassLoader())));
            instance.appVersion = ((String) in.readValue((String.class.getClassLoader())));
            instance.manifacturer = ((String) in.readValue((String.class.getClassLoader())));
            instance.model = ((String) in.readValue((String.class.getClassLoader())));
            instance.clientClock = ((Long) in.readValue((Long.class.getClassLoader())));
            instance.historyClock = ((Long) in.readValue((Long.class.getClassLoader())));
            instance.appUserId = ((String) in.readValue((String.class.getClassLoader())));
            instance.appUserRoleId = ((String) in.readValue((String.class.getClassLoader())));
            instance.ipAddress = ((String) in.readValue((String.class.getClassLoader())));
            instance.userAgent = ((String) in.readValue((String.class.getClassLoader())));
            instance.isManagerUser = ((Boolean) in.readValue((Boolean.class.getClassLoader())));
            instance.managerUserId = ((Long) in.readValue((Long.class.getClassLoader())));
            instance.foUserId = ((Long) in.readValue((Long.class.getClassLoader())));
            instance.foUserRoleId = ((Long) in.readValue((Long.class.getClassLoader())));
            // The class loader of LogData is handed to readValue for rebuilding the nested
            // payload.
            instance.data = ((LogData) in.readValue((LogData.class.getClassLoader())));
            return instance;
        }

        // Gives Parcel a typed array of the requested length, every slot null.
        public Log[] newArray(int size) {
            return (new Log[size]);
        }

    };

    /**
     * Only logId differs from its accessors and JSON key: getId and setId expose it as id, while
     * the parcel code uses logId directly.
     */
    public String logId;
    public Platform platform;
    public Long idAccount;
    public Long idSalesPoint;
    public Long idDevice;
    public Level level;
    public java.util.Date date;
    public java.util.Date datetime;
    public OS os;
    public String osVersion;
    public String appVersion;
    public String manifacturer;
    public String model;
    public Long clientClock;
    public Long historyClock;
    public String appUserId;
    public String appUserRoleId;
    public String ipAddress;
    public String userAgent;
    public Boolean isManagerUser;
    public Long managerUserId;
    public Long foUserId;
    public Long foUserRoleId;
    public LogData data;

    /**
     * Maps logId to the JSON key id, so JSON and callers both see this field as id.
     */
    @JSONElement(type = String.class, name = "id")
    public String getId() {
        return logId;
    }

    @JSONElement(type = String.class, name = "id")
    public Log setId(String id) {
        this.logId = id;
        return this;
    }

    @JSONElement(type = Platform.class, name = "platform")
    public Platform getPlatform() {
        return platform;
    }

    @JSONElement(type = Platform.class, name = "platform")
    public Log setPlatform(Platform platform) {
        this.platform = platform;
        return this;
    }

    @JSONElement(type = Long.class, name = "idAccount")
    public Long getIdAccount() {
        return idAccount;
    }

    @JSONElement(type = Long.class, name = "idAccount")
    public Log setIdAccount(Long idAccount) {
        this.idAccount = idAccount;
        return this;
    }

    @JSONElement(type = Long.class, name = "idSalesPoint")
    public Long getIdSalesPoint() {
        return idSalesPoint;
    }

    @JSONElement(type = Long.class, name = "idSalesPoint")
    public Log setIdSalesPoint(Long idSalesPoint) {
        this.idSalesPoint = idSalesPoint;
        return this;
    }

    @JSONElement(type = Long.class, name = "idDevice")
    public Long getIdDevice() {
        return idDevice;
    }

    @JSONElement(type = Long.class, name = "idDevice")
    public Log setIdDevice(Long idDevice) {
        this.idDevice = idDevice;
        return this;
    }

    @JSONElement(type = Level.class, name = "level")
    public Level getLevel() {
        return level;
    }

    @JSONElement(type = Level.class, name = "level")
    public Log setLevel(Level level) {
        this.level = level;
        return this;
    }

    /**
     * date uses DateType.TIMESTAMP while datetime below uses DATETIME, so the framework represents
     * the two Date fields differently in JSON even though both hold Date objects.
     */
    @JSONElement(type = java.util.Date.class, name = "date", dateType = DateType.TIMESTAMP)
    public java.util.Date getDate() {
        return date;
    }

    @JSONElement(type = java.util.Date.class, name = "date", dateType = DateType.TIMESTAMP)
    public Log setDate(java.util.Date date) {
        this.date = date;
        return this;
    }

    @JSONElement(type = java.util.Date.class, name = "datetime", dateType = DateType.DATETIME)
    public java.util.Date getDatetime() {
        return datetime;
    }

    @JSONElement(type = java.util.Date.class, name = "datetime", dateType = DateType.DATETIME)
    public Log setDatetime(java.util.Date datetime) {
        this.datetime = datetime;
        return this;
    }

    @JSONElement(type = OS.class, name = "os")
    public OS getOs() {
        return os;
    }

    @JSONElement(type = OS.class, name = "os")
    public Log setOs(OS os) {
        this.os = os;
        return this;
    }

    @JSONElement(type = String.class, name = "osVersion")
    public String getOsVersion() {
        return osVersion;
    }

    @JSONElement(type = String.class, name = "osVersion")
    public Log setOsVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    @JSONElement(type = String.class, name = "appVersion")
    public String getAppVersion() {
        return appVersion;
    }

    @JSONElement(type = String.class, name = "appVersion")
    public Log setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    /**
     * The JSON key is the literal string manifacturer, spelled as the field is; changing either
     * spelling alone changes which key is read or written.
     */
    @JSONElement(type = String.class, name = "manifacturer")
    public String getManifacturer() {
        return manifacturer;
    }

    @JSONElement(type = String.class, name = "manifacturer")
    public Log setManifacturer(String manifacturer) {
        this.manifacturer = manifacturer;
        return this;
    }

    @JSONElement(type = String.class, name = "model")
    public String getModel() {
        return model;
    }

    @JSONElement(type = String.class, name = "model")
    public Log setModel(String model) {
        this.model = model;
        return this;
    }

    @JSONElement(type = Long.class, name = "clientClock")
    public Long getClientClock() {
        return clientClock;
    }

    @JSONElement(type = Long.class, name = "clientClock")
    public Log setClientClock(Long clientClock) {
        this.clientClock = clientClock;
        return this;
    }

    @JSONElement(type = Long.class, name = "historyClock")
    public Long getHistoryClock() {
        return historyClock;
    }

    @JSONElement(type = Long.class, name = "historyClock")
    public Log setHistoryClock(Long historyClock) {
        this.historyClock = historyClock;
        return this;
    }

    @JSONElement(type = String.class, name = "appUserId")
    public String getAppUserId() {
        return appUserId;
    }

    @JSONElement(type = String.class, name = "appUserId")
    public Log setAppUserId(String appUserId) {
        this.appUserId = appUserId;
        return this;
    }

    @JSONElement(type = String.class, name = "appUserRoleId")
    public String getAppUserRoleId() {
        return appUserRoleId;
    }

    @JSONElement(type = String.class, name = "appUserRoleId")
    public Log setAppUserRoleId(String appUserRoleId) {
        this.appUserRoleId = appUserRoleId;
        return this;
    }

    @JSONElement(type = String.class, name = "ipAddress")
    public String getIpAddress() {
        return ipAddress;
    }

    @JSONElement(type = String.class, name = "ipAddress")
    public Log setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
        return this;
    }

    @JSONElement(type = String.class, name = "userAgent")
    public String getUserAgent() {
        return userAgent;
    }

    @JSONElement(type = String.class, name = "userAgent")
    public Log setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    /**
     * Boxed Boolean, so this returns null until set; a test such as if (log.getIsManagerUser())
     * throws NullPointerException in that case.
     */
    @JSONElement(type = Boolean.class, name = "isManagerUser")
    public Boolean getIsManagerUser() {
        return isManagerUser;
    }

    @JSONElement(type = Boolean.class, name = "isManagerUser")
    public Log setIsManagerUser(Boolean isManagerUser) {
        this.isManagerUser = isManagerUser;
        return this;
    }

    /**
     * managerUserId, foUserId and foUserRoleId are Longs while appUserId and appUserRoleId are
     * Strings, so identifiers from the two groups cannot be assigned across without conversion.
     */
    @JSONElement(type = Long.class, name = "managerUserId")
    public Long getManagerUserId() {
        return managerUserId;
    }

    @JSONElement(type = Long.class, name = "managerUserId")
    public Log setManagerUserId(Long managerUserId) {
        this.managerUserId = managerUserId;
        return this;
    }

    @JSONElement(type = Long.class, name = "foUserId")
    public Long getFoUserId() {
        return foUserId;
    }

    @JSONElement(type = Long.class, name = "foUserId")
    public Log setFoUserId(Long foUserId) {
        this.foUserId = foUserId;
        return this;
    }

    @JSONElement(type = Long.class, name = "foUserRoleId")
    public Long getFoUserRoleId() {
        return foUserRoleId;
    }

    @JSONElement(type = Long.class, name = "foUserRoleId")
    public Log setFoUserRoleId(Long foUserRoleId) {
        this.foUserRoleId = foUserRoleId;
        return this;
    }

    /**
     * The annotation names the concrete LogDataImpl while the field and accessors use the LogData
     * interface, giving the JSON mapping a concrete class rather than an interface.
     */
    @JSONElement(type = LogDataImpl.class, name = "data")
    public LogData getData() {
        return data;
    }

    @JSONElement(type = LogDataImpl.class, name = "data")
    public Log setData(LogData data) {
        this.data = data;
        return this;
    }
}
