// Stands in for the app's backend API (the backend cannot be had): the version record and the apk it offers.
package cn.com.brirerel.party.standin;

import static cn.com.brirerel.party.standin.Api.S;
import static cn.com.brirerel.party.standin.Api.ok;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;

/**
 * The version record of the seed ("version") with the MD5 of the apk it offers; the apk
 * (hjparty/apk/&lt;name&gt;.apk) is bytes made here, sent raw (the "_bytes" reply, base64).
 */
final class ApiUpdate {
    private ApiUpdate() {
    }

    static void routes(Map<String, Api.Handler> m) {
        m.put("api/pcversion/findOne", r -> {
            JsonObject version = S.obj("version");
            version.addProperty("md5CheckCode", md5(apk(version)));
            JsonObject o = ok(null);
            o.add("pcVersionEntity", version);
            return o;
        });
        m.put("hjparty/apk", r -> {
            JsonObject version = S.obj("version");
            if (!String.valueOf(version.get("updateUrl").getAsString()).endsWith("/" + r.arg)) {
                throw new Api.Fail(404, "no apk " + r.arg);
            }
            JsonObject raw = new JsonObject();
            raw.addProperty("_bytes", Base64.getEncoder().encodeToString(apk(version)));
            return raw;
        });
    }

    /** 64 KiB standing for the apk of the offered version. */
    static byte[] apk(JsonObject version) {
        byte[] line = ("stand-in apk " + version.get("versionName").getAsString() + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] apk = new byte[64 * 1024];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = line[i % line.length];
        }
        return apk;
    }

    static String md5(byte[] bytes) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
