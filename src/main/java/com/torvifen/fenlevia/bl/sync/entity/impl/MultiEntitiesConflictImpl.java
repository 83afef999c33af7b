/*
 * Extends the conflict data of SyncConflictImpl with a list of server-side entities, for JSON
 * mapping and Parcel transfer. writeToParcel first lets the superclass write its fields, then
 * appends the list as a count followed by each entity. Reading is split: the Parcel constructor
 * consumes only the inherited fields, and CREATOR then reads the count and the entities, so the
 * list is restored only when instances come through CREATOR.
 */
package com.torvifen.fenlevia.bl.sync.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.sync.entity.MultiEntitiesConflict;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class MultiEntitiesConflictImpl extends SyncConflictImpl implements MultiEntitiesConflict {

	public List<SynchronizedEntity> serverEntities;

	@JSONElement(name = "serverEntities", type = ArrayList.class, generic = SynchronizedEntityImpl.class)
	public List<SynchronizedEntity> getServerEntities() {
		return serverEntities;
	}

	@JSONElement(name = "serverEntities", type = ArrayList.class, generic = SynchronizedEntityImpl.class)
	public MultiEntitiesConflict setServerEntities(List<SynchronizedEntity> serverEntities) {
		this.serverEntities = serverEntities;
		return this;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// A null list is written as count -1 so it stays distinct from an empty list, which writes
		// 0.
		if (serverEntities != null) {
			dest.writeInt(serverEntities.size());
			for (SynchronizedEntity elem : serverEntities) {
				dest.writeValue(elem);
			}
		} else {
			dest.writeInt(-1);
		}
	}

	public MultiEntitiesConflictImpl(Parcel in) {
		super(in);
	}

	public MultiEntitiesConflictImpl() {
	}

	public static final Parcelable.Creator<MultiEntitiesConflict> CREATOR = new Parcelable.Creator() {
		public MultiEntitiesConflict createFromParcel(Parcel in) {
			MultiEntitiesConflictImpl impl = new MultiEntitiesConflictImpl(in);
			int mapSize2 = in.readInt();
			// A count of -1 leaves serverEntities null; a count of 0 gives an empty LinkedList.
			if (mapSize2 >= 0) {
				impl.serverEntities = new LinkedList<SynchronizedEntity>();
				for (int i = 0; i < mapSize2; i++) {
					SynchronizedEntity val = (SynchronizedEntity) in.readValue(SynchronizedEntity.class.getClassLoader());
					impl.serverEntities.add(val);
				}
			}
			return impl;
		}

		public MultiEntitiesConflict[] newArray(int size) {
			return new MultiEntitiesConflict[size];
		}
	};
}
