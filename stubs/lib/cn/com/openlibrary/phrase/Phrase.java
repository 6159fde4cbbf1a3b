// Stand-in for cn.com.openlibrary.phrase.Phrase (no served artifact): only the members this app calls.
package cn.com.openlibrary.phrase;

import android.text.SpannableStringBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills {key} placeholders of a pattern, keeping the pattern's spans. put rejects keys the
 * pattern lacks and null values; format rejects a placeholder that has no value.
 */
public class Phrase {
    private static final Pattern KEY = Pattern.compile("\\{([A-Za-z_][A-Za-z0-9_]*)\\}");
    private final CharSequence pattern;
    private final Map<String, CharSequence> values = new HashMap<>();

    private Phrase(CharSequence pattern) {
        this.pattern = pattern;
    }

    public static Phrase from(CharSequence pattern) {
        return new Phrase(pattern);
    }

    public Phrase put(String key, CharSequence value) {
        if (value == null) {
            throw new IllegalArgumentException("Null value for '" + key + "'");
        }
        if (!pattern.toString().contains("{" + key + "}")) {
            throw new IllegalArgumentException("Invalid key: " + key);
        }
        values.put(key, value);
        return this;
    }

    public Phrase put(String key, int value) {
        return put(key, Integer.toString(value));
    }

    public CharSequence format() {
        SpannableStringBuilder out = new SpannableStringBuilder(pattern);
        Matcher m = KEY.matcher(pattern);
        int shift = 0;
        while (m.find()) {
            CharSequence value = values.get(m.group(1));
            if (value == null) {
                throw new IllegalArgumentException("Missing value for '" + m.group(1) + "'");
            }
            out.replace(m.start() + shift, m.end() + shift, value);
            shift += value.length() - (m.end() - m.start());
        }
        return out;
    }
}
