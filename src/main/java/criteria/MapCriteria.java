/*
 * Public mutable fields only; a new instance has every field null.
 */
package criteria;

/**
 * Filter of room_map rows: ids, room ids, active and live; a null field does not filter.
 */
public final class MapCriteria {

    public String[] id;
    public String[] idRoom;
    public Boolean active;
    public Boolean live;
}
