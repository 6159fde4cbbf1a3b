package cn.com.brirerel.party.arch.bean;

/**
 * One row of the download list: a file name and its type. Built only through Builder.
 */
public class DownloadBean {

    private int type;
    private String name;

    private DownloadBean(Builder builder) {
        type = builder.type;
        name = builder.name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public static final class Builder {
        private int type;
        private String name;

        public Builder withType(int val) {
            type = val;
            return this;
        }

        public Builder withName(String val) {
            name = val;
            return this;
        }

        public DownloadBean build() {
            return new DownloadBean(this);
        }
    }
}
