/*
 * Serializable account profile made of four parts: login data, profile data, a list of
 * organizations and a list of roles, each with its own getter and setter. The four part types are
 * declared as inner classes with public fields and no accessors. Lists are stored as given, so the
 * caller and the bean share them.
 */
package cn.com.brirerel.party.arch.bean;

import java.io.Serializable;
import java.util.List;

public class PersonalInfoBean  implements Serializable{

    private static final long serialVersionUID = 6690525926551254205L;
    private User_login user_login;
    private User_profile user_profile;
    private List<Orgs> orgs;
    private List<Roles> roles;

    public void setUser_login(User_login user_login) {
        this.user_login = user_login;
    }

    public User_login getUser_login() {
        return user_login;
    }

    public void setUser_profile(User_profile user_profile) {
        this.user_profile = user_profile;
    }

    public User_profile getUser_profile() {
        return user_profile;
    }

    public void setOrgs(List<Orgs> orgs) {
        this.orgs = orgs;
    }

    public List<Orgs> getOrgs() {
        return orgs;
    }

    public void setRoles(List<Roles> roles) {
        this.roles = roles;
    }

    public List<Roles> getRoles() {
        return roles;
    }

    /**
     * Non-static inner class: each instance holds a hidden reference to an enclosing
     * PersonalInfoBean, so creating one needs an outer instance (outer.new User_login()), and
     * serializing it also writes out that enclosing bean.
     */
    public class User_login implements Serializable
    {
        private static final long serialVersionUID = 4376529489699586146L;
        public int sys_id;
        public int user_id;
        public String login;
        public String token;
        public String created;
        public String updated;
        public int row_id;
    }

    public class User_profile implements Serializable
    {
        private static final long serialVersionUID = -1492312937098183592L;
        public int id;
        public String full_name;
        public int image;
        public String nick_name;
        /**
         * Starts at -1 when the object is built by its constructor. Java deserialization restores
         * the stored value instead, and a tool that creates the object some other way may leave it
         * at 0.
         */
        public int default_org_id = -1;
        public String mobile_phone;
        public String mail;
        public String employee_number;
        public String remark;
        public String created;
        public String updated;
    }

    /**
     * Also a non-static inner class, so each organization entry is bound to the bean that created
     * it.
     */
    public class Orgs implements Serializable
    {
        private static final long serialVersionUID = -8380235215616030093L;
        public int id;
        public String name;
        public String code;
        public int company_id;
        public int parent_id;
        public int level;
    }

    /**
     * Same inner-class rule as the others: it cannot be created without an enclosing
     * PersonalInfoBean.
     */
    public class Roles implements Serializable
    {
        private static final long serialVersionUID = 4311735078137095325L;
        public int row_id;
        public int role_type;
        public String role_name;
        public int data_scope;
        public String remark;
        public String created;
        public String updated;
    }
}
