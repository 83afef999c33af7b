/*
 * Bundles what a printer works with: company info, document settings, department mappings and
 * payment mappings. Each is set through a chained setter.
 */
package com.torvifen.fenlevia.bl.printer.entity;

import com.torvifen.fenlevia.bl.documents.entity.DocumentSettings;
import com.torvifen.fenlevia.bl.managment.entity.CompanyInfo;

import java.util.List;
import java.util.Map;

/**
 * What a receipt printer needs besides the bill: the company heading, the document settings and
 * the department and payment mappings of the printer. Setters return this so calls can be chained.
 */
public interface PrinterSetting {
    CompanyInfo getCompanyInfo();
    PrinterSetting setCompanyInfo(CompanyInfo companyInfo);
    DocumentSettings getDocumentSettings();
    PrinterSetting setDocumentSettings(DocumentSettings documentSettings);
    /**
     * The department mappings of the printer, keyed by department id.
     */
    Map<String, DepartmentPrinterMap> getDepartmentPrinterMap();
    PrinterSetting setDepartmentPrinterMap(Map<String, DepartmentPrinterMap> departmentPrinterMap);
    /**
     * Payment mappings come as a plain list, unlike the department mappings, which are keyed by
     * department id. Finding the mapping for a given payment therefore means scanning the list.
     */
    List<DaltaVel> getDaltaVel();
    PrinterSetting setDaltaVel(List<DaltaVel> daltaVel);
}
