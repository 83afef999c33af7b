/*
 * Pairs one Course with a list of Item values and moves them through a Parcel. writeToParcel
 * writes the course, then the item count (-1 for null) and the items, and CREATOR reads them back
 * in that order into a bare instance made by the int constructor. The JSON getters and setters
 * declare CourseImpl, and an ArrayList of ItemImpl, as the concrete types.
 */
package com.torvifen.fenlevia.bl.menu.entity.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl;
import com.torvifen.fenlevia.bl.menu.entity.Course;
import com.torvifen.fenlevia.bl.menu.entity.CourseStructure;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.daltelin.framework.serialization.JSONElement;

public class CourseStructureImpl implements CourseStructure {
    /**
     * These fields are public because CREATOR assigns them directly, without going through the
     * setters.
     */
    public Course       course;
    public List<Item> itemList;


    /**
     * Costruttore vuoto utilizzato per la deserializzazione
     */
    public CourseStructureImpl() {
    }

    /**
     * Costruttore utilizzato dal Creator; i campi vengono letti dal Parcel nel Creator stesso
     */
    public CourseStructureImpl(int i) {
    }


    @Override
    public final int describeContents() {
        return 0;
    }


    @Override
    public final void writeToParcel(final Parcel dest, int flags) {
        dest.writeValue(course);
        // A null list is written as -1 and an empty list as 0, so CREATOR can tell them apart.
        if (itemList != null) {
            dest.writeInt(itemList.size());
            for (Item item : itemList) {
                dest.writeValue(item);
            }
        } else {
            dest.writeInt(-1);
        }
    }

    @JSONElement(name = "course", type = CourseImpl.class)
    public Course getCourse() {
        return course;
    }

    @JSONElement(name = "itemList", type = ArrayList.class, generic = ItemImpl.class)
    public List<Item> getItemList() {
        return itemList;
    }

    @JSONElement(name = "course", type = CourseImpl.class)
    public CourseStructure setCourse(Course course) {
        this.course = course;
        return this;
    }

    @JSONElement(name = "itemList", type = ArrayList.class, generic = ItemImpl.class)
    public CourseStructure setItemList(List<Item> item) {
        this.itemList = item;
        return this;
    }


    public static final Parcelable.Creator<CourseStructure> CREATOR = new Parcelable.Creator<CourseStructure>() {

        @Override
        public CourseStructure createFromParcel(Parcel in) {
            // The int argument only selects this constructor, which leaves both fields null until
            // they are read below.
            CourseStructureImpl impl = new CourseStructureImpl(0);
            impl.course = (Course) in.readValue(Course.class.getClassLoader());
            int size = in.readInt();
            if (size >= 0) {
                // The list is rebuilt as a LinkedList even when an ArrayList was written.
                impl.itemList = new LinkedList<>();
                for (int i = 0; i < size; i++) {
                    impl.itemList.add((Item) in.readValue(Item.class.getClassLoader()));

                }
            }
            return impl;
        }

        @Override
        public CourseStructure[] newArray(int size) {
            return new CourseStructure[size];
        }

    };
}
