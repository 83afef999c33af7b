/*
 * Serves document-numbering lookups by translating them for a lower-level reader. queryPage copies
 * the filter into a SearchCriteria, keeps only the known field names from the selection and the
 * sort, calls the delegate, and turns the returned DAODocumentNumbering records into
 * DocumentNumberingImpl entities with the delegate's total count. findNumberings calls queryPage
 * with no sort and indexes the results by id. A DataAccessException from the delegate is rethrown
 * as a ServiceException.
 */
package app.documents.numbering;

import app.documents.PagedQuery;

import app.documents2.DocumentNumberingReader;

import app.documents3.DocumentNumberingQuery;

import com.torvifen.fenlevia.bl.documents.entity.DocumentNumbering;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingFilterImpl;
import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingImpl;
import com.torvifen.fenlevia.dal.documents.entity.DAODocumentNumbering;

import paging.PagedResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import query.SearchCriteria;

import service.ServiceException;
import dataaccess.DataAccessException;
import query.FieldSelection;
import query.FieldSelections;
import query.SortOrder;
import paging.PagedResult;

public final class DocumentNumberingRepository implements DocumentNumberingQuery {
    
    public final PagedQuery delegate;
    
    public DocumentNumberingRepository(DocumentNumberingReader delegate) {
        this.delegate = delegate;
    }
    
    /**
     * Copies all eight properties of each record through the setter chain, casts the result back
     * to DocumentNumbering and keeps the collection's iteration order.
     */
    public static ArrayList<DocumentNumbering> toEntities(
        final Collection<DAODocumentNumbering> daos){

        ArrayList<DocumentNumbering> entities = new ArrayList<>(daos.size());
        for(DAODocumentNumbering dao : daos){
            DocumentNumbering entity = (DocumentNumbering)
                        new DocumentNumberingImpl()
                        .setPrefix(dao.getPrefix())
                        .setSuffix(dao.getSuffix())
                        .setDocumentType(dao.getDocumentType())
                        .setVisibility(dao.getVisibility())
                        .setClock(dao.getClock())
                        .setLastUpdate(dao.getLastUpdate())
                        .setLive(dao.getLive())
                        .setId(dao.getId());
            entities.add(entity);
        }
        return entities;
    }

    @Override
    public HashMap<String, DocumentNumbering> findNumberings(FieldSelection _selection,
                                                             DocumentNumberingFilterImpl _filter) throws ServiceException {

        HashMap<String, DocumentNumbering> entityMap = new HashMap<>();
        // No sort is passed, and _filter must be non-null because queryPage dereferences it.
        PagedResult<DocumentNumbering> queryResult = queryPage(_selection, null, _filter);

        for (DocumentNumbering entity : queryResult.getRecords()
        ) {
            // When two records share an id, the later one replaces the earlier; a null id is
            // stored under a null key.
            entityMap.put(entity.getId(),entity);
        }

        return entityMap;
    }

    public PagedResult<DocumentNumbering> queryPage(FieldSelection _selection,
                                                    SortOrder _sort,
                                                    DocumentNumberingFilterImpl _filter) throws ServiceException {
        // Each filter value goes into the criteria field named on its line, and the names differ
        // on the two sides; for example, the clock goes into offset and the prefix into name.
        SearchCriteria criteria = new SearchCriteria();
        criteria.ids = _filter.getId(); 
        criteria.offset= _filter.getClock();
        criteria.name= _filter.getPrefix();
        criteria.type= _filter.getSuffix();
        criteria.status= _filter.getDocumentType();
        criteria.active= _filter.getIsNullPrefix();
        criteria.deleted= _filter.getIsNullSuffix();
        criteria.archived= _filter.getLive();
        
        // When the caller gives no selection or no sort, null is passed on to the delegate.
        FieldSelection selection = null;
        SortOrder sort = null;
        
        // Only the eight known field names are carried over, each marked true; any other key in
        // the caller's selection is dropped.
        if(_selection!=null){
            selection = new FieldSelection();
            if(FieldSelections.isSelected("prefix", _selection)) selection.put("prefix", true);
            if(FieldSelections.isSelected("suffix", _selection)) selection.put("suffix", true);
            if(FieldSelections.isSelected("documentType", _selection)) selection.put("documentType", true);
            if(FieldSelections.isSelected("visibility", _selection)) selection.put("visibility", true);
            if(FieldSelections.isSelected("clock", _selection)) selection.put("clock", true);
            if(FieldSelections.isSelected("lastUpdate", _selection)) selection.put("lastUpdate", true);
            if(FieldSelections.isSelected("live", _selection)) selection.put("live", true);
            if(FieldSelections.isSelected("id", _selection)) selection.put("id", true);
        }
        
        // Sort keys outside the eight known names are dropped, and the direction values are copied
        // unchanged.
        if(_sort!=null){
            sort = new SortOrder();
            for(String key : _sort.keySet()){
                if(key.equals("prefix")) sort.put("prefix", _sort.get("prefix"));
                if(key.equals("suffix")) sort.put("suffix", _sort.get("suffix"));
                if(key.equals("documentType")) sort.put("documentType", _sort.get("documentType"));
                if(key.equals("visibility")) sort.put("visibility", _sort.get("visibility"));
                if(key.equals("clock")) sort.put("clock", _sort.get("clock"));
                if(key.equals("lastUpdate")) sort.put("lastUpdate", _sort.get("lastUpdate"));
                if(key.equals("live")) sort.put("live", _sort.get("live"));
                if(key.equals("id")) sort.put("id", _sort.get("id"));
            }
        }
        
        try{
            PagedResult result = delegate.query(selection, sort, criteria);
            // Keeps the delegate's total count and casts its records to DAODocumentNumbering
            // before converting them.
            return new PagedResult<DocumentNumbering>(result.totalCount, toEntities((Collection<DAODocumentNumbering>) result.records));
        } catch(DataAccessException ex){
            // Wraps the data-layer failure so that callers of this service only see
            // ServiceException.
            throw new ServiceException(ex);
        }
        
    }
}
