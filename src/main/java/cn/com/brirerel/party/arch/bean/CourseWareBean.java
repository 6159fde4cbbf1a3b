package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

@SuppressWarnings({"unused", "SameParameterValue", "WeakerAccess", "CanBeFinal"})
public class CourseWareBean implements Serializable {
    // Changing this value makes instances serialized under the old value fail to deserialize with
    // InvalidClassException.
    private static final long serialVersionUID = 7013663350399750788L;
    private long atchTImeLen;
    private String lgcSn;
    private String corsNm;
    private String teacher;
    private String corsTpcd;
    private String corsIntro;
    private long publTime;
    private String flowStatus;
    private UserBean user;

    // Defaults to false when the Builder never calls withSelected.
    private boolean selected;

    // This initializer and the one for manBeanPark_approve run before the constructor body. The
    // constructor then overwrites both with the Builder's values, so a Builder given null leaves
    // them null. dictoryBeanPark and videoBeanPark have no initializer here, but the Builder gives
    // them new instances by default.
    public ManBeanPark manBeanPark = new ManBeanPark();

    //课程类型
    public DictoryBeanPark dictoryBeanPark;

    //课件关联视频
    public VideoBeanPark videoBeanPark;

    //课件学习反馈评论点赞
    public ManBeanPark manBeanPark_approve = new ManBeanPark();

    public PublisherBean getPublisher() {
        return publisher;
    }

    public void setPublisher(PublisherBean publisher) {
        this.publisher = publisher;
    }

    // Declared after its accessors. The Builder defaults it to a new PublisherBean, so a built
    // bean's publisher is non-null unless withPublisher(null) was called.
    private PublisherBean publisher;

    public String getFlowStatus() {
        return flowStatus;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    // Held as a long, while CourseWareDetailBean.UserBean keeps atchTimeLen as a String, so moving
    // the value between the two needs a conversion.
    public long getAtchTImeLen() {
        return atchTImeLen;
    }

    public void setAtchTImeLen(long atchTImeLen) {
        this.atchTImeLen = atchTImeLen;
    }

    public String getLgcSn() {
        return lgcSn;
    }

    public void setLgcSn(String lgcSn) {
        this.lgcSn = lgcSn;
    }

    public String getCorsNm() {
        return corsNm;
    }

    public void setCorsNm(String corsNm) {
        this.corsNm = corsNm;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getCorsTpcd() {
        return corsTpcd;
    }

    public void setCorsTpcd(String corsTpcd) {
        this.corsTpcd = corsTpcd;
    }

    public String getCorsIntro() {
        return corsIntro;
    }

    public void setCorsIntro(String corsIntro) {
        this.corsIntro = corsIntro;
    }

    public long getPublTime() {
        return publTime;
    }

    public void setPublTime(long publTime) {
        this.publTime = publTime;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public ManBeanPark getManBeanPark() {
        return manBeanPark;
    }

    public void setManBeanPark(ManBeanPark manBeanPark) {
        this.manBeanPark = manBeanPark;
    }

    public DictoryBeanPark getDictoryBeanPark() {
        return dictoryBeanPark;
    }

    public void setDictoryBeanPark(DictoryBeanPark dictoryBeanPark) {
        this.dictoryBeanPark = dictoryBeanPark;
    }

    public VideoBeanPark getVideoBeanPark() {
        return videoBeanPark;
    }

    public void setVideoBeanPark(VideoBeanPark videoBeanPark) {
        this.videoBeanPark = videoBeanPark;
    }

    // Copies every Builder field in one pass. Objects are passed by reference, not copied, so the
    // bean and the Builder share the same user, park and publisher instances. A field added to
    // Builder must also be copied here, or built beans keep that field's default.
    private CourseWareBean(Builder builder) {
        setAtchTImeLen(builder.atchTImeLen);
        setLgcSn(builder.lgcSn);
        setCorsNm(builder.corsNm);
        setTeacher(builder.teacher);
        setCorsTpcd(builder.corsTpcd);
        setCorsIntro(builder.corsIntro);
        setPublTime(builder.publTime);
        setFlowStatus(builder.flowStatus);
        setUser(builder.user);
        setSelected(builder.selected);
        setManBeanPark(builder.manBeanPark);
        setDictoryBeanPark(builder.dictoryBeanPark);
        setVideoBeanPark(builder.videoBeanPark);
        // No setter exists for this field, so it is assigned directly.
        manBeanPark_approve = builder.manBeanPark_approve;
        setPublisher(builder.publisher);
    }

    /**
     * {@code CourseWareBean} builder static inner class.
     */
    public static final class Builder {
        /**
         * Unset primitives stay 0 or false, and the unset strings and user stay null. Only the
         * park and publisher fields below start as new instances.
         */
        private long atchTImeLen;
        private String lgcSn;
        private String corsNm;
        private String teacher;
        private String corsTpcd;
        private String corsIntro;
        private long publTime;
        private String flowStatus;
        private UserBean user;
        private boolean selected;

        /**
         * Each Builder creates its own instances, but every build() from the same Builder hands
         * out those same objects, so two beans built from one Builder share them.
         */
        private ManBeanPark manBeanPark = new ManBeanPark();

        private DictoryBeanPark dictoryBeanPark = new DictoryBeanPark();

        private VideoBeanPark videoBeanPark = new VideoBeanPark();

        private ManBeanPark manBeanPark_approve = new ManBeanPark();

        private PublisherBean publisher = new PublisherBean();

        public Builder() {
        }

        /**
         * Sets the {@code atchTImeLen} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code atchTImeLen} to set
         * @return a reference to this Builder
         */
        public Builder withAtchTImeLen(long val) {
            atchTImeLen = val;
            return this;
        }

        /**
         * Sets the {@code lgcSn} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code lgcSn} to set
         * @return a reference to this Builder
         */
        public Builder withLgcSn(String val) {
            lgcSn = val;
            return this;
        }

        /**
         * Sets the {@code corsNm} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code corsNm} to set
         * @return a reference to this Builder
         */
        public Builder withCorsNm(String val) {
            corsNm = val;
            return this;
        }

        /**
         * Sets the {@code teacher} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code teacher} to set
         * @return a reference to this Builder
         */
        public Builder withTeacher(String val) {
            teacher = val;
            return this;
        }

        /**
         * Sets the {@code corsTpcd} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code corsTpcd} to set
         * @return a reference to this Builder
         */
        public Builder withCorsTpcd(String val) {
            corsTpcd = val;
            return this;
        }

        /**
         * Sets the {@code corsIntro} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code corsIntro} to set
         * @return a reference to this Builder
         */
        public Builder withCorsIntro(String val) {
            corsIntro = val;
            return this;
        }

        /**
         * Sets the {@code publTime} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code publTime} to set
         * @return a reference to this Builder
         */
        public Builder withPublTime(long val) {
            publTime = val;
            return this;
        }

        /**
         * Sets the {@code flowStatus} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code flowStatus} to set
         * @return a reference to this Builder
         */
        public Builder withFlowStatus(String val) {
            flowStatus = val;
            return this;
        }

        /**
         * Sets the {@code user} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code user} to set
         * @return a reference to this Builder
         */
        public Builder withUser(UserBean val) {
            user = val;
            return this;
        }

        /**
         * Sets the {@code selected} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code selected} to set
         * @return a reference to this Builder
         */
        public Builder withSelected(boolean val) {
            selected = val;
            return this;
        }

        /**
         * Sets the {@code manBeanPark} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code manBeanPark} to set
         * @return a reference to this Builder
         */
        public Builder withManBeanPark(ManBeanPark val) {
            manBeanPark = val;
            return this;
        }

        /**
         * Sets the {@code dictoryBeanPark} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code dictoryBeanPark} to set
         * @return a reference to this Builder
         */
        public Builder withDictoryBeanPark(DictoryBeanPark val) {
            dictoryBeanPark = val;
            return this;
        }

        /**
         * Sets the {@code videoBeanPark} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code videoBeanPark} to set
         * @return a reference to this Builder
         */
        public Builder withVideoBeanPark(VideoBeanPark val) {
            videoBeanPark = val;
            return this;
        }

        /**
         * Sets the {@code manBeanPark_approve} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code manBeanPark_approve} to set
         * @return a reference to this Builder
         */
        public Builder withManBeanPark_approve(ManBeanPark val) {
            manBeanPark_approve = val;
            return this;
        }

        /**
         * Sets the {@code publisher} and returns a reference to this Builder so that the methods can be chained together.
         *
         * @param val the {@code publisher} to set
         * @return a reference to this Builder
         */
        public Builder withPublisher(PublisherBean val) {
            publisher = val;
            return this;
        }

        /**
         * Returns a {@code CourseWareBean} built from the parameters previously set.
         *
         * @return a {@code CourseWareBean} built with parameters of this {@code CourseWareBean.Builder}
         */
        public CourseWareBean build() {
            // Creates a new bean on every call and leaves the Builder usable. A later with-call
            // replaces only the Builder's reference, so it does not reach beans already built;
            // mutating a shared nested object does.
            return new CourseWareBean(this);
        }
    }
}
