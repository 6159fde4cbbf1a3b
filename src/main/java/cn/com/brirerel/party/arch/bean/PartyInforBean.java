/*
 * Small record of an id, a resource id and a title, built through a nested Builder because the
 * only constructor is private. It also defines eight type constants. Unlike most beans here it is
 * not Serializable.
 */
package cn.com.brirerel.party.arch.bean;

public class PartyInforBean {

    /**
     * Consecutive type codes from 0x100 (256) to 0x107 (263); a switch over them must list each
     * one, because adding a type means taking the next unused value.
     */
    public static final int TYPE_PARTY_MEETING = 0x100;
    public static final int TYPE_BRANCH_MEETING = 0x101;
    public static final int TYPE_GROUP_MEETING = 0x102;
    public static final int TYPE_DANGKE = 0x103;
    public static final int TYPE_ACTIVITY = 0x104;
    public static final int TYPE_TALK = 0x105;
    public static final int TYPE_REPORT = 0x106;
    public static final int TYPE_ORGANIZE_MEETING = 0x107;

    private int id;
    private int resource_id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getResource_id() {
        return resource_id;
    }

    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Chained builder; any field left unset stays 0 or null in the built bean.
     */
    public static final class Builder {
        private int id;
        private int resource_id;
        private String title;

        public Builder() {
        }

        public Builder withId(int val) {
            id = val;
            return this;
        }

        public Builder withResource_id(int val) {
            resource_id = val;
            return this;
        }

        public Builder withTitle(String val) {
            title = val;
            return this;
        }

        /**
         * Each call returns a new instance carrying the builder's current values.
         */
        public PartyInforBean build() {
            return new PartyInforBean(this);
        }
    }

    /**
     * Copies through the setters, so any rule added to a setter also applies to built objects.
     */
    private PartyInforBean(Builder builder) {
        setId(builder.id);
        setResource_id(builder.resource_id);
        setTitle(builder.title);
    }
}
