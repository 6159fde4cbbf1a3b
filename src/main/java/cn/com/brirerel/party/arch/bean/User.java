/*
 * Holds a user's name, email, age and birthday in public, freely writable fields, with a
 * no-argument and a full constructor and a readable toString.
 */
package cn.com.brirerel.party.arch.bean;

import cn.com.brirerel.party.json.adapter.UserTypeAdapter;

import com.google.gson.annotations.JsonAdapter;

import java.util.Date;

/**
 * Gson converts User through UserTypeAdapter instead of its default field-by-field mapping.
 */
@JsonAdapter(UserTypeAdapter.class)
public class User {
    public String name;
    public String email;
    public int age;
    public Date birthday;

    public User() {
    }

    public User(String name, String email, int age, Date birthday) {
        this.name = name;
        this.email = email;
        this.age = age;
        this.birthday = birthday;
    }

    @Override
    public String toString() {
        // A null name, email or birthday prints as null; birthday uses Date's own toString format.
        return "User{" +
                "name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", age=" + age +
                ", birthday=" + birthday +
                '}';
    }
}
