/*
 * Converts shared bill reason records to entities through MenuWrapperBase and attaches a localized
 * description list to each one before returning them in a new ArrayList.
 */
package app.order;

import com.torvifen.fenlevia.bl.risto.entity.SharedBillReason;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.locale.filter.LocalizedStringFilterMapper;
import app.locale.query.LocalizedStringSource;
import app.menu2.MenuWrapperBase;

import kotlin.collections.CollectionsKt;

import query.FieldSelection;

public final class SharedBillReasonLoader extends MenuWrapperBase implements LocalizedStringSource {
	@Override
	public final LocalizedStringFilterMapper getRepository() {
		return null;
	}

	@Override
	public final ArrayList convertToEntities(Collection daoRecords, FieldSelection fields) {
		final HashMap localized = new HashMap();
		final ArrayList entities = super.convertToEntities(daoRecords, null);
		// Sizes the list from entities, falling back to 10 as CollectionUtil.sizeOrDefault
		// (CollectionsKt.collectionSizeOrDefault) decides.
		final ArrayList entitiesLocalized = new ArrayList(CollectionsKt.collectionSizeOrDefault(entities, 10));
		final Iterator iterator = entities.iterator();
		while(iterator.hasNext()) {
			final SharedBillReason entity = (SharedBillReason)iterator.next();
			entity.setLocalizedDescriptions((List)localized.get(entity.getId()));
			entitiesLocalized.add(entity);
		}
		// toCollection copies the list into a fresh ArrayList before it is returned.
		return CollectionsKt.toCollection(entitiesLocalized, new ArrayList());
	}


	/**
	 * Both arguments go straight to MenuWrapperBase.
	 */
	public SharedBillReasonLoader(Object repository, int locale) {
		super(repository, locale);
	}

}
