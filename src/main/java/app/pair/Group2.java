/*
 * Wraps a copied list together with an id and a flag that is always false. Equality and hashing
 * use only the list contents and the flag, never the id.
 */
package app.pair;

import java.util.ArrayList;

/**
 *  实体类 分组2
 *
 */
public final class Group2
{
    public final ArrayList items;
    public final int id;
    public final boolean flag;

    public Group2( int id, ArrayList items )
    {
        // Copies the caller's list, so later changes to that list do not alter this object or its
        // hash.
        this.items = new ArrayList( items );
        this.id = id;
        this.flag = false;
    }

    @Override
    public final boolean equals( Object obj )
    {
        if( !( obj instanceof Group2) ) return false;

        Group2 pair = ( Group2)obj;
        return items.equals( pair.items ) && ( flag == pair.flag );
    }

    @Override
    public final int hashCode()
    {
        return items.hashCode() ^ Boolean.valueOf( flag ).hashCode();
    }

    @Override
    public final String toString()
    {
        return "{ " + items + " }";
    }
}
