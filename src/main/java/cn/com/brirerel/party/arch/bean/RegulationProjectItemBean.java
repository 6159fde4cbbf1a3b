/*
 * Entry shown on the about page, with a name, a description, an int image resource and a link,
 * built through a fluent Builder. The builder's setters drop the usual with-prefix, and its
 * finishing method is called builder, not build. All four fields are public and non-final, so they
 * can be changed after construction; res is 0 when never set.
 */
package cn.com.brirerel.party.arch.bean;

/**
 * 关于页中展示的项目条目：名称、简介、图片资源和链接。
 */
public class RegulationProjectItemBean {

    public String name;
    public String desc;
    public int res;
    public String url;

    private RegulationProjectItemBean(Builder builder) {
        name = builder.name;
        desc = builder.desc;
        res = builder.res;
        url = builder.url;
    }

    public static final class Builder {
        private String name;
        private String desc;
        private int res;
        private String url;

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder desc(String val) {
            desc = val;
            return this;
        }

        public Builder res(int val) {
            res = val;
            return this;
        }

        public Builder url(String val) {
            url = val;
            return this;
        }

        public RegulationProjectItemBean builder() {
            return new RegulationProjectItemBean(this);
        }
    }
}
