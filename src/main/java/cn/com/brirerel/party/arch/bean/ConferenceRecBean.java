/*
 * Holds one conference record: a date, a name, the publishing organization, the conference date
 * and the conference address. Instances can only be created through the nested Builder, because
 * the constructor is private. Builder(copy) seeds a builder from an existing record, so a caller
 * can change a few fields and build a new record while the old one stays as it was. Callers can
 * still reassign the bean's public fields after it is built.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

public class ConferenceRecBean implements Serializable{
    /**
     * Changing this fixed serialVersionUID breaks deserialization of instances serialized with the
     * old value.
     */
    private static final long serialVersionUID = -7855298736859062966L;
    public String date;
    public String name;
    public String publish_orgnize;
    public String conference_date;
    public String conference_addr;
   
    public String getDate() {
        return date;
    }
    public String getName() {
        return name;
    }
    public String getPublish_orgnize() {
        return publish_orgnize;
    }
    public String getConference_date() {
        return conference_date;
    }
    public String getConference_addr() {
        return conference_addr;
    }
    
    /**
     * Reached only from Builder.build(); it copies all five fields as they are.
     */
    private ConferenceRecBean(Builder builder) {
        date = builder.date;
        name = builder.name;
        publish_orgnize = builder.publish_orgnize;
        conference_date = builder.conference_date;
        conference_addr = builder.conference_addr;
    }

    public static final class Builder {
        private String date;
        private String name;
        private String publish_orgnize;
        private String conference_date;
        private String conference_addr;

        public Builder() {
        }

        /**
         * Reads each field through its getter. For example, new Builder(old).withName("x").build()
         * returns a new record that differs only in name.
         */
        public Builder(ConferenceRecBean copy) {
            this.date = copy.getDate();
            this.name = copy.getName();
            this.publish_orgnize = copy.getPublish_orgnize();
            this.conference_date = copy.getConference_date();
            this.conference_addr = copy.getConference_addr();
        }

        public Builder withDate(String date) {
            this.date = date;
            return this;
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withPublish_orgnize(String publish_orgnize) {
            this.publish_orgnize = publish_orgnize;
            return this;
        }
        
        public Builder withConference_date(String conference_date) {
            this.conference_date = conference_date;
            return this;
        }
        
        public Builder withConference_addr(String conference_addr) {
            this.conference_addr = conference_addr;
            return this;
        }

        /**
         * Returns a new record on every call, so repeated builds give separate instances with
         * equal field values.
         */
        public ConferenceRecBean build() {
            return new ConferenceRecBean(this);
        }
    }
}
