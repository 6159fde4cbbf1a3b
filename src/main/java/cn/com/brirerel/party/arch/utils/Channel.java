/*
 * A serializable column entry holding a name and an int type value. It is built through a fluent
 * Builder that copies both fields into a new Channel on build(). The setters stay public, so a
 * built Channel can still be changed.
 */
package cn.com.brirerel.party.arch.utils;

import java.io.Serializable;

public class Channel implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized channels readable while the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = -7415501530039818852L;

    //channelName : 栏目名称
     private String channelName;
    //channelValue ：栏目类型值
    private int channelValue;

    private Channel(Builder builder) {
        setChannelName(builder.channelName);
        setChannelValue(builder.channelValue);
    }

    public int getChannelValue() {
        return channelValue;
    }

    public void setChannelValue(int channelValue) {
        this.channelValue = channelValue;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public static final class Builder {
        private String channelName;
        private int channelValue;


        public Builder() {
        }

        public Builder withChannelName(String val) {
            channelName = val;
            return this;
        }

        public Builder withChannelValue(int val) {
            channelValue = val;
            return this;
        }

        /**
         * An unset value stays 0 and an unset name stays null.
         */
        public Channel build() {
            return new Channel(this);
        }
    }
}
