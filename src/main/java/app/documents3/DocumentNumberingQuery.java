/*
 * Declares one lookup that takes a field selection and a numbering filter, returning a raw HashMap
 * or throwing ServiceException.
 */
package app.documents3;

import com.torvifen.fenlevia.bl.documents.entity.impl.DocumentNumberingFilterImpl;
import service.ServiceException;
import query.FieldSelection;

import java.util.HashMap;

public interface DocumentNumberingQuery {
    HashMap findNumberings(FieldSelection fields, DocumentNumberingFilterImpl filter) throws ServiceException;
}
