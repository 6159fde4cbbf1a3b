/*
 * Converts account JSON to and from AccountBean with Gson's streaming reader and writer. read
 * walks one object key by key and copies recognised keys into a bean from AccountBean.Builder.
 * Several spellings of a key can feed the same field, and unknown keys are skipped. Dates use the
 * "yyyy-MM-dd" pattern. write emits only seven keys (lgcSn, userId, nickName, gender, email, qq,
 * device), so fields such as realName, age, birthday or phoneNo are read but never written back.
 */
package cn.com.brirerel.party.json.adapter;

import cn.com.brirerel.party.arch.bean.AccountBean;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 账号类转化器
 */

public class AccountBeanTypeAdapter extends TypeAdapter<AccountBean> {

    @Override
    public void write(JsonWriter out, AccountBean value) throws IOException {
        SimpleDateFormat writeDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        out.beginObject();
        // The id field goes out under "lgcSn", the same key read maps back into id, so the account
        // number round-trips.
        out.name("lgcSn").value(value.id);                      // 账号
        out.name("userId").value(value.userId);                 // id号
        out.name("nickName").value(value.nickName);             // 昵称
        out.name("gender").value(value.gender);                 // 性别
        out.name("email").value(value.email);                   // 电子邮件
        out.name("qq").value(value.qq);                         // QQ
        out.name("device").value(value.device);
        out.endObject();
    }

    @Override
    public AccountBean read(JsonReader in) throws IOException {
        // A fresh SimpleDateFormat per call, because the class is not safe to share between
        // threads. With this pattern "2021-03-05" parses to midnight of that day in the default
        // time zone.
        SimpleDateFormat writeDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());//简单的日期转化器，得一个一个转，麻。
        // Any field whose key is absent from the JSON keeps the value the builder gave it.
        AccountBean accountBean = new AccountBean.Builder().builder();
        try {
            in.beginObject();
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case "lgcSn":
                        accountBean.id = in.nextString();
                        break;
                    case "userId":
                        accountBean.userId = in.nextString();
                        break;
                    case "nickName":
                        accountBean.nickName = in.nextString();
                        break;
                    case "realName":
                        accountBean.realName = in.nextString();
                        break;
                    case "gender":
                        // Gson's nextInt also accepts a quoted number such as "1". A value that is
                        // not an integer throws NumberFormatException.
                        accountBean.gender = in.nextInt();
                        break;
                    case "age":
                        accountBean.age = in.nextInt();
                        break;
                    // Three spellings feed one field. If more than one appears, the last one in
                    // the object wins.
                    case "email":
                    case "emailAddress":
                    case "email_address":
                        accountBean.email = in.nextString();
                        break;
                    case "idNo":
                        accountBean.idNo = in.nextString();
                        break;
                    case "birthday":
                        try {
                            // nextString consumes the value before parsing, so a malformed date
                            // leaves birthday unchanged while the reader stays in step with the
                            // stream.
                            accountBean.birthday = writeDateFormat.parse(in.nextString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "phoneNo":
                        accountBean.phoneNo = in.nextString();
                        break;
                    case "qq":
                        accountBean.qq = in.nextString();
                        break;
                    case "createDate":
                        try {
                            accountBean.createDate = writeDateFormat.parse(in.nextString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "filePath":
                        accountBean.filePath = in.nextString();
                        // filePath also fills picture, so key order matters. With
                        // {"filePath":"a","picture":"b"} picture ends as "b", and with the keys
                        // reversed it ends as "a".
                        accountBean.picture = accountBean.filePath;
                        break;
                    case "picture":
                        accountBean.picture = in.nextString();
                        break;
                    case "score":
                        accountBean.score = in.nextString();
                        break;
                    case "cityId":
                        accountBean.cityId = in.nextString();
                        break;
                    case "provinceId":
                        accountBean.provinceId = in.nextString();
                        break;
                    case "companyName":
                        accountBean.companyName = in.nextString();
                        break;
                    case "position":
                        accountBean.position = in.nextString();
                        break;
                    case "icon":
                        accountBean.icon = in.nextString();
                        break;
                    case "device":
                        accountBean.device = in.nextString();
                        break;
                    default:
                        // skipValue consumes a whole nested object or array, so unknown keys
                        // cannot desynchronise the loop.
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
        } catch (IOException e) {
            // The stack trace is printed, then the exception is rethrown. The caller still sees
            // the failure and no partial bean is returned.
            e.printStackTrace();
            throw e;
        }

        return accountBean;
    }

}
