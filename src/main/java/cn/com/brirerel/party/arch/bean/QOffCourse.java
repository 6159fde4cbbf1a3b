/*
 * Holds one public string, name, set only when the nested Builder's build calls the private
 * constructor.
 */
package cn.com.brirerel.party.arch.bean;

/**
 * Description:线下课程列表 請求
 */
public class QOffCourse {

    public String name;

    private QOffCourse(Builder builder) {
        name = builder.name;
    }


    public static final class Builder {
        private String name;

        public Builder withName(String val) {
            name = val;
            return this;
        }

        /**
         * An unset name stays null.
         */
        public QOffCourse build() {
            return new QOffCourse(this);
        }
    }
}
