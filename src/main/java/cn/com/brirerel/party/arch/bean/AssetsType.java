/*
 * Names asset categories; each constant carries a fixed path prefix that getValue() returns
 * unchanged.
 */
package cn.com.brirerel.party.arch.bean;

public enum AssetsType {
    TYPE_STATIC_JS("/assets/js/"),
    TYPE_STATIC_IMAGE("/assets/images/"),
    TYPE_STATIC_CSS("/assets/css/"),
    TYPE_DYNAMIC_OBJ("");

    private String value;

    AssetsType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
