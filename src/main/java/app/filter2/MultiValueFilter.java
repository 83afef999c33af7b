/*
 * Holds optional user-search criteria: array fields list accepted values, and a null field means
 * that criterion is not set. isEmpty reports whether any criterion applies.
 */
package app.filter2;

public final class MultiValueFilter {
    public String[] ids;
    public String[] roleIds;
    public String[] usernames;
    public String[] passwords;
    public Long clock;
    public Long lastUpdate;
    public Long live;
    public Long id;
    public Boolean administrator;
    public Boolean active;
    public Boolean deleted;
    public Boolean disabled;
    // true when no criterion is set; the last two flags only count when true
    public final boolean isEmpty(){
        return this.ids==null&&this.roleIds==null&&this.usernames==null&&this.passwords==null&&this.clock==null&&this.lastUpdate==null&&this.live==null&&this.id==null&&this.administrator==null&&this.active==null&&(this.deleted==null||!this.deleted)&&(this.disabled==null||!this.disabled);

    }
}
