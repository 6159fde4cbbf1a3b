/*
 * Converts a single User to and from a JSON object. write always emits name, age, email and a
 * birthday formatted as "yyyy-MM-dd HH:mm:ss". read also accepts the alias keys "emailAddress",
 * "email_address" and "birth", and skips every unrecognised key.
 */
package cn.com.brirerel.party.json.adapter;

import cn.com.brirerel.party.arch.bean.User;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 转化器案例
 */
public class UserTypeAdapter extends TypeAdapter<User> {

    @Override
    public void write(JsonWriter out, User value) throws IOException {
        // A new SimpleDateFormat per call avoids sharing a formatter that is not safe across
        // threads. A birthday of 1 July 1990, 08:30 local time is written as "1990-07-01
        // 08:30:00".
        SimpleDateFormat writeDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());//简单的日期转化器，得一个一个转，麻。

        out.beginObject();
        out.name("name").value(value.name);
        out.name("age").value(value.age);
        out.name("email").value(value.email);
        out.name("birthday").value(writeDateFormat.format(value.birthday));
        out.endObject();
    }

    @Override
    public User read(JsonReader in) throws IOException {
        // The pattern must match the one write uses, or written birthdays will not parse back.
        SimpleDateFormat writeDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());//简单的日期转化器，得一个一个转，麻。
        User user = new User();
        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "name":
                    user.name = in.nextString();
                    break;
                case "age":
                    // nextInt also accepts a quoted integer such as "30". Any other value throws
                    // NumberFormatException.
                    user.age = in.nextInt();
                    break;
                // The three email spellings all fill email. If several appear, the last one in the
                // object wins.
                case "email":
                    user.email = in.nextString();
                    break;
                case "emailAddress":
                    user.email = in.nextString();
                    break;
                case "email_address":
                    user.email = in.nextString();
                    break;
                case "birthday":
                    try {
                        // A parse failure is printed and birthday stays unset. nextString has
                        // already consumed the value, so the reader remains aligned.
                        user.birthday = writeDateFormat.parse(in.nextString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
                case "birth":
                    try {
                        user.birthday = writeDateFormat.parse(in.nextString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    // skipValue consumes nested objects or arrays whole.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
        return user;
    }

}
