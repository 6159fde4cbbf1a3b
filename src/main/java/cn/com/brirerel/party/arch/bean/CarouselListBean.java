/*
 * Carries one carousel entry: image id, jump URL, prompt id, resource id, type and path, title and
 * a validity flag. A caller can fill it in three ways: the setters, the eight-argument
 * constructor, or the nested Builder, whose builder() method copies its public fields into a new
 * bean through the private constructor. Every field is also public, so writing a field directly
 * and calling its setter have the same effect, and either way can change the bean after it is
 * built.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;

public class CarouselListBean implements Serializable{
    /**
     * A fixed serialVersionUID lets Java serialization accept older serialized instances; changing
     * it makes those fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 8110302487003427156L;
    public String mobilAdImgId;
    public String jumpUrl;
    public String adPromptId;
    public String resourceId;
    public String title; //用于首页轮播图片标题
    public int resourceType;
    public String resourcePath;
    public boolean isValid;

    public String getMobilAdImgId() {
        return mobilAdImgId;
    }

    public void setMobilAdImgId(String mobilAdImgId) {
        this.mobilAdImgId = mobilAdImgId;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getAdPromptId() {
        return adPromptId;
    }

    public void setAdPromptId(String adPromptId) {
        this.adPromptId = adPromptId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    /**
     * Because the getter is named getIsValid, JavaBeans introspection sees a property called
     * "isValid" rather than "valid".
     */
    public boolean getIsValid() {
        return isValid;
    }

    public void setIsValid(boolean isValid) {
        this.isValid = isValid;
    }

    /**
     * Only Builder.builder() reaches this constructor. It copies all eight builder fields, so an
     * unset builder field arrives as null, 0 or false.
     */
    private CarouselListBean(Builder builder) {
        mobilAdImgId = builder.mobilAdImgId;
        adPromptId = builder.adPromptId;
        jumpUrl = builder.jumpUrl;
        title = builder.title;
        resourceType = builder.resourceType;
        resourcePath = builder.resourcePath;
        isValid = builder.isValid;
        resourceId = builder.resourceId;
    }

    /**
     * Five of the parameters are Strings, so passing them in the wrong order still compiles. The
     * order here is mobilAdImgId, jumpUrl, adPromptId, resourceId, title, then resourceType,
     * resourcePath and isValid.
     */
    public CarouselListBean(String mobilAdImgId, String jumpUrl, String adPromptId, String resourceId, String title, int resourceType, String resourcePath,boolean isValid) {
        this.mobilAdImgId = mobilAdImgId;
        this.jumpUrl = jumpUrl;
        this.adPromptId = adPromptId;
        this.resourceId = resourceId;
        this.title = title;
        this.resourceType = resourceType;
        this.resourcePath = resourcePath;
        this.isValid = isValid;
    }

    /**
     * Leaves every String null, resourceType 0 and isValid false.
     */
    public CarouselListBean() {
    }

    /**
     * The Builder's fields are public and start at their defaults, so setting them directly works
     * the same as the chained setters.
     */
    public static class Builder {
        public String title;
        public String mobilAdImgId;
        public String jumpUrl;
        public String adPromptId;
        public String resourceId;
        public int resourceType;
        public String resourcePath;
        public boolean isValid;

        public Builder title(String val) {
            title = val;
            return this;
        }
        public Builder mobilAdImgId(String val) {
            mobilAdImgId = val;
            return this;
        }

        public Builder jumpUrl(String val) {
            jumpUrl = val;
            return this;
        }

        public Builder resourceId(String val) {
            resourceId = val;
            return this;
        }

        public Builder adPromptId(String val) {
            adPromptId = val;
            return this;
        }

        public Builder resourcePath(String val) {
            resourcePath = val;
            return this;
        }

        public Builder resourceType(int val) {
            resourceType = val;
            return this;
        }

        public Builder isValid(boolean val) {
            isValid = val;
            return this;
        }

        /**
         * Each call creates a new bean from the builder's current values. One builder can
         * therefore produce several beans, and later builder changes don't touch beans already
         * built.
         */
        public CarouselListBean builder() {
            return new CarouselListBean(this);
        }
    }
}
