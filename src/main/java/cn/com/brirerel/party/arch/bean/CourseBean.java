/*
 * Holds a course's scalar fields plus two nested holders: a courseware park and a people park. The
 * bean can only be created through the nested Builder. Builder() creates fresh empty parks, while
 * Builder(copy) copies only the scalars. build() hands the builder's parks straight to the bean. A
 * courseware list set on the builder then becomes that park's list, and a park is created first if
 * the builder's park is null.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.List;

public class CourseBean implements Serializable{
    private static final long serialVersionUID = 7303441253935484228L;
    /**
     * Unlike the other fields, id is private and has no setter, so only the Builder can set it.
     */
    private String id;
    public String name;
    public String author;
    public String organization;
    public String date;

    public String cover_img;
    
    /**
     * These initializers run before the constructor body. The body then replaces both parks with
     * the builder's, which may be null.
     */
    public CourseWareBeanPark courseWareBeanPark = new CourseWareBeanPark();
    
    public ManBeanPark manBeanPark= new ManBeanPark();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getOrganization() {
        return organization;
    }

    public String getDate() {
        return date;
    }

    public String getCover_img() {
        return cover_img;
    }

    
    private CourseBean(Builder builder) {
        id = builder.id;
        name = builder.name;
        author = builder.author;
        organization = builder.organization;
        date = builder.date;
        cover_img = builder.cover_img;
        courseWareBeanPark = builder.courseWareBeanPark;
        manBeanPark = builder.manBeanPark;
        // A courseware list given to the builder becomes the park's list.
        if (builder.courseWareBeanList != null) {
            if (courseWareBeanPark == null) {
                courseWareBeanPark = new CourseWareBeanPark();
            }
            // This assigns into the same park object the builder holds, so a park passed to
            // withCourseWareBeanPark is changed too. For example, after
            // withCourseWareBeanPark(p).withCourseWareBeanList(l).build(), p.list is l.
            courseWareBeanPark.list = builder.courseWareBeanList;
        }
    }


    public static final class Builder {
        private String id;
        private String name;
        private String author;
        private String organization;
        private String date;
        private String cover_img;
        private List<CourseWareBean> courseWareBeanList;
        private CourseWareBeanPark courseWareBeanPark;
        private ManBeanPark manBeanPark;

        /**
         * Each default builder gets its own parks. Two build() calls on the same builder, though,
         * give beans that share the same park objects.
         */
        public Builder() {
            courseWareBeanPark = new CourseWareBeanPark();
            manBeanPark = new ManBeanPark();
        }

        /**
         * Copies only the scalar fields. Both parks stay null here, and build() passes those nulls
         * into the new bean, except a courseware park made for a courseware list.
         */
        public Builder(CourseBean copy) {
            this.id = copy.getId();
            this.name = copy.getName();
            this.author = copy.getAuthor();
            this.organization = copy.getOrganization();
            this.date = copy.getDate();
            this.cover_img = copy.getCover_img();
        }

        public Builder withId(String id) {
            this.id = id;
            return this;
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withAuthor(String author) {
            this.author = author;
            return this;
        }

        public Builder withOrganization(String organization) {
            this.organization = organization;
            return this;
        }

        public Builder withDate(String date) {
            this.date = date;
            return this;
        }

        public Builder withCover_img(String cover_img) {
            this.cover_img = cover_img;
            return this;
        }
        
        public Builder withCourseWareBeanPark(CourseWareBeanPark courseWareBeanPark ) {
            this.courseWareBeanPark = courseWareBeanPark;
            return this;
        }
        
        public Builder withManBeanPark(ManBeanPark manBeanPark) {
            this.manBeanPark = manBeanPark;
            return this;
        }
        
        /**
         * Applied inside the bean constructor, after the park is assigned, so a non-null list
         * always replaces the park's list, whatever order the with-methods were called in.
         */
        public Builder withCourseWareBeanList(List<CourseWareBean> courseWareBeanList) {
            this.courseWareBeanList = courseWareBeanList;
            return this;
        }

        /**
         * Each call returns a new bean, but the parks and the list are passed by reference, not
         * copied.
         */
        public CourseBean build() {
            return new CourseBean(this);
        }
    }
}
