/*
 * The common base of the non-error answers: a server clock, a total count of news, and the news
 * entities grouped by SyncEntityList.
 */
package com.torvifen.fenlevia.bl.sync.entity;

import com.torvifen.fenlevia.bl.sync.entity.enumeration.SyncEntityList;

import java.util.List;
import java.util.Map;

/**
 * Sync not error response as the rest of the program sees it; SyncNotErrorResponseImpl holds the data.
 */
public interface SyncNotErrorResponse extends SyncResponse {
	Long getServerClock();
	Long getTotalNewsCount();
	Map<SyncEntityList, List<SynchronizedEntity>> getNews();
	SyncNotErrorResponse setServerClock(Long serverClock);
	SyncNotErrorResponse setNews(Map<SyncEntityList, List<SynchronizedEntity>> news);
}
