/*
 * Bundles company info, document settings, a department printer map and a DaltaVel list for a
 * receipt printer. It is a plain holder. Each setter stores the exact reference it is given and
 * returns this for chaining, and each getter returns that same reference. Nothing is copied or
 * checked, so a caller that later edits the map or list changes what the printer sees.
 */
package com.torvifen.fenlevia.bl.printer.entity.impl;

import com.torvifen.fenlevia.bl.documents.entity.DocumentSettings;
import com.torvifen.fenlevia.bl.managment.entity.CompanyInfo;
import com.torvifen.fenlevia.bl.printer.entity.DaltaVel;
import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMap;
import com.torvifen.fenlevia.bl.printer.entity.PrinterSetting;

import java.util.List;
import java.util.Map;

/**
 * Settings handed to a receipt printer; every field starts null.
 */
public class PrinterSettingImpl implements PrinterSetting {

    private CompanyInfo mCompanyInfo;
    private DocumentSettings mDocumentSettings;
    /**
     * Keyed by String, with DepartmentPrinterMap values. A key with no entry gives null from
     * Map.get.
     */
    private Map<String, DepartmentPrinterMap> mDepartmentPrinterMap;
    private List<DaltaVel> mDaltaVel;

    public PrinterSettingImpl() {
    }

    @Override
    public CompanyInfo getCompanyInfo() {
        return mCompanyInfo;
    }

    @Override
    public PrinterSetting setCompanyInfo(CompanyInfo companyInfo) {
        mCompanyInfo = companyInfo;
        return this;
    }

    @Override
    public DocumentSettings getDocumentSettings() {
        return mDocumentSettings;
    }

    @Override
    public PrinterSetting setDocumentSettings(DocumentSettings documentSettings) {
        mDocumentSettings = documentSettings;
        return this;
    }

    @Override
    public Map<String, DepartmentPrinterMap> getDepartmentPrinterMap() {
        return mDepartmentPrinterMap;
    }

    @Override
    public PrinterSetting setDepartmentPrinterMap(Map<String, DepartmentPrinterMap> departmentPrinterMap) {
        mDepartmentPrinterMap = departmentPrinterMap;
        return this;
    }

    @Override
    public List<DaltaVel> getDaltaVel() {
        return mDaltaVel;
    }

    @Override
    public PrinterSetting setDaltaVel(List<DaltaVel> daltaVel) {
        mDaltaVel = daltaVel;
        return this;
    }
}
