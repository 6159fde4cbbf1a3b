/*
 * Serializable holder for an int result, a carousel version number and a list of carousel entries,
 * with plain accessors and no checks.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.List;

public class LoopPagerBean implements Serializable {
    private static final long serialVersionUID = -6949257614384824187L;

    private int result;
    private int carousel_version;
    /**
     * No initializer, so it is null until set.
     */
    private List<CarouselListBean> carousel_list;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getCarousel_version() {
        return carousel_version;
    }

    public void setCarousel_version(int carousel_version) {
        this.carousel_version = carousel_version;
    }

    public List<CarouselListBean> getCarousel_list() {
        return carousel_list;
    }

    public void setCarousel_list(List<CarouselListBean> carousel_list) {
        this.carousel_list = carousel_list;
    }
}
