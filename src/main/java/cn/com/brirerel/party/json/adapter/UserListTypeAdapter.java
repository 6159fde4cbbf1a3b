/*
 * Converts a JSON array of user objects to and from List<User>. Each element goes through
 * writeUser or readUser, with birthdays in the "yyyy-MM-dd HH:mm:ss" format. The keys accepted on
 * reading are the same as for a single user: name, age, three email spellings, and "birthday" or
 * "birth".
 */
package cn.com.brirerel.party.json.adapter;

import cn.com.brirerel.party.arch.bean.User;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UserListTypeAdapter extends TypeAdapter<List<User>> {

    @Override
    public void write(JsonWriter out, List<User> value) throws IOException {
        // An empty list is written as [].
        out.beginArray();
        for (User user: value) {
            writeUser(out, user);
        }
        out.endArray();
    }

    private void writeUser(JsonWriter out, User value) throws IOException {
        // A fresh formatter per element, because SimpleDateFormat is not safe to share between
        // threads. A birthday is written like "1990-07-01 08:30:00" in the default time zone.
        SimpleDateFormat writeDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());//简单的日期转化器，得一个一个转，麻。

        out.beginObject();
        out.name("name").value(value.name);
        out.name("age").value(value.age);
        out.name("email").value(value.email);
        out.name("birthday").value(writeDateFormat.format(value.birthday));
        out.endObject();

    }

    @Override
    public List<User> read(JsonReader in) throws IOException {
        // Elements are appended in array order, so list indexes match the JSON array.
        List<User> list = new ArrayList<User>();
        in.beginArray();
        while (in.hasNext()) {
            try {
                // Each readUser call consumes exactly one object, which leaves the reader at the
                // next element or at the array's end.
                User user = readUser(in);
                list.add(user);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        in.endArray();
        return list;
    }

    private User readUser(JsonReader in) throws IOException, ParseException {
        SimpleDateFormat writeDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());//简单的日期转化器，得一个一个转，麻。
        User user = new User();
        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "name":
                    user.name = in.nextString();
                    break;
                case "age":
                    user.age = in.nextInt();
                    break;
                case "email":
                case "emailAddress":
                case "email_address":
                    user.email = in.nextString();
                    break;
                case "birthday":
                // Both "birthday" and "birth" fill birthday. A malformed value has already been
                // consumed by nextString, so it only leaves birthday unset and the loop continues.
                case "birth":
                    try {
                        user.birthday = writeDateFormat.parse(in.nextString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
        return user;
    }

}
