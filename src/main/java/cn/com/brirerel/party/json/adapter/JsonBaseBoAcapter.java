/*
 * Converts the common response envelope (code, msg, data) between JSON and JsonBaseBo. read always
 * stores data as a string, whatever JSON type it arrived as.
 */
package cn.com.brirerel.party.json.adapter;

import cn.com.brirerel.party.arch.bean.JsonBaseBo;

import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * json基础返回对象
 */

public class JsonBaseBoAcapter extends TypeAdapter<JsonBaseBo> {

    @Override
    public void write(JsonWriter out, JsonBaseBo value) throws IOException {
        out.beginObject();
        out.name("code").value(value.code);
        out.name("msg").value(value.msg);
        out.name("data").value(value.data);
        out.endObject();
    }

    @Override
    public JsonBaseBo read(JsonReader in) throws IOException {
        JsonBaseBo jsonBaseBo = new JsonBaseBo.Builder().build();
        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "code":
                // "code" and "retCode" both fill code, so either envelope style parses.
                case "retCode":
                    jsonBaseBo.code = in.nextInt();
                    break;
                case "msg":
                    jsonBaseBo.msg = in.nextString();
                    break;
                case "data":
                    // A string is stored as-is and JSON null becomes null. Anything else is parsed
                    // as a tree and re-serialised compactly. For example, {"a": 1} becomes the
                    // text {"a":1}, and the number 5 becomes "5".
                    if (in.peek() == JsonToken.STRING) {
                        jsonBaseBo.data = in.nextString();
                    } else if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        jsonBaseBo.data = null;
                    } else {
                        jsonBaseBo.data = new JsonParser().parse(in).toString();
                    }
                    break;
                default:
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
        return jsonBaseBo;
    }

}
