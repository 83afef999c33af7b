/*
 * Immutable value that holds two Items and a Code. Equality compares the three fields one by one
 * and treats null as equal only to null. The hash XORs the three field hashes, using 0 for a null
 * field.
 */
package app.pair;

import items.Code;
import items.Item;

/**
 *  实体类 三元对
 *
 */
public final class Triple
{
    public final Item first;
    public final Item second;
    public final Code third;

    public Triple( Item first, Item second, Code third )
    {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals( Object obj )
    {
        if( !( obj instanceof Triple) ) return false;

        Triple triple = ( Triple)obj;
        return ( this.first == null ? triple.first == null : this.first.equals( triple.first ) ) && ( this.second == null ? triple.second == null : this.second.equals( triple.second ) ) && ( this.third == null ? triple.third == null : this.third.equals( triple.third ) );
    }

    @Override
    public final int hashCode()
    {
        // XOR does not depend on order, so a Triple with first and second swapped hashes the same
        // way. It is still unequal unless the swapped items are themselves equal.
        return ( ( this.first == null ? 0 : this.first.hashCode() ) ^ ( this.second == null ? 0 : this.second.hashCode() ) ^ ( this.third == null ? 0 : this.third.hashCode() ) );
    }

    @Override
    public final String toString()
    {
        // Prints the Code's value field rather than the Code itself; a null Code prints as "null".
        return ( "[ " + first + " , " + second + " : " + ( third == null ? "null" : third.value ) + " ]" );
    }
}
