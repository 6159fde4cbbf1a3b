/*
 * Carries one row of an approval query result through public fields, read-only getters and no
 * setters. The nested Builder fills its own private fields, and build() copies them into a new
 * bean. The copy constructor Builder(ApproveQueryBean) seeds a builder from an existing bean, so a
 * changed variant can be made without touching the original.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

public class ApproveQueryBean implements Serializable {


    private static final long serialVersionUID = -4798838246913632415L;

    /**
     * Fields are public, so code can still assign them directly even though the class has no
     * setters.
     */
    public String name;
    public String publish_date;
    public String submit_date;
    public String orgnize;
    public String type;
    public int state;
    public String id;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public String getSubmit_date() {
        return submit_date;
    }

    public String getOrgnize() {
        return orgnize;
    }

    public String getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    /**
     * Reachable only through Builder.build(); values never set on the builder arrive as null, or 0
     * for state.
     */
    private ApproveQueryBean(Builder builder) {
        name = builder.name;
        publish_date = builder.publish_date;
        submit_date = builder.submit_date;
        orgnize = builder.orgnize;
        type = builder.type;
        state = builder.state;
        id = builder.id;
    }


    public static final class Builder {
        private String name;
        private String publish_date;
        private String submit_date;
        private String orgnize;
        private String type;
        private int state;
        private String id;

        public Builder() {
        }

        /**
         * Reads each value through the getters, so new Builder(bean).withState(2).build() returns
         * a second bean that differs only in state, while the first keeps its own values.
         */
        public Builder(ApproveQueryBean copy) {
            this.name = copy.getName();
            this.publish_date = copy.getPublish_date();
            this.submit_date = copy.getSubmit_date();
            this.orgnize = copy.getOrgnize();
            this.type = copy.getType();
            this.state = copy.getState();
            this.id = copy.getId();
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withPublish_date(String publish_date) {
            this.publish_date = publish_date;
            return this;
        }

        public Builder withSubmit_date(String submit_date) {
            this.submit_date = submit_date;
            return this;
        }

        public Builder withOrgnize(String orgnize) {
            this.orgnize = orgnize;
            return this;
        }

        public Builder withType(String type) {
            this.type = type;
            return this;
        }

        public Builder withState(int state) {
            this.state = state;
            return this;
        }

        public Builder withId(String id) {
            this.id = id;
            return this;
        }

        public ApproveQueryBean build() {
            return new ApproveQueryBean(this);
        }
    }
}
