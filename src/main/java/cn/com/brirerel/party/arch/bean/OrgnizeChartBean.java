/*
 * Carries chart data for an organization as four lists of name/count pairs, one list per
 * breakdown, each with a getter and setter. A caller fills the lists and reads them back; the bean
 * computes nothing and does not check that the lists are non-null or consistent.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.List;

public class OrgnizeChartBean  implements Serializable {
    private static final long serialVersionUID = 1332815194620154061L;
    /**
     * The setters store the list reference they are given, so later changes to that list by the
     * caller show through this bean.
     */
    private List<CountBean> partySize;
    private List<CountBean> education;//学历
    private List<CountBean>  partyAge;//入党年限
    private List<CountBean> age;//年龄

    public List<CountBean> getPartySize() {
        return partySize;
    }

    public void setPartySize(List<CountBean> partySize) {
        this.partySize = partySize;
    }

    public List<CountBean> getEducation() {
        return education;
    }

    public void setEducation(List<CountBean> education) {
        this.education = education;
    }

    public List<CountBean> getPartyAge() {
        return partyAge;
    }

    public void setPartyAge(List<CountBean> partyAge) {
        this.partyAge = partyAge;
    }

    public List<CountBean> getAge() {
        return age;
    }

    public void setAge(List<CountBean> age) {
        this.age = age;
    }

    /**
     * One bar or slice of a chart: a label and its count. As a static nested class it needs no
     * enclosing OrgnizeChartBean instance.
     */
    public static class CountBean implements Serializable {
        private int count;
        private String name;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


}
