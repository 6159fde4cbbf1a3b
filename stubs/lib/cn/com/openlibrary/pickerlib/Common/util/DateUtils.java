// Stand-in for cn.com.openlibrary.pickerlib.Common.util.DateUtils (no served artifact): only the members this app calls.
package cn.com.openlibrary.pickerlib.Common.util;

import java.util.Locale;

/** Date text helpers. */
public final class DateUtils {

    private DateUtils() {
    }

    /** The number with at least two digits: 3 gives "03", 12 gives "12". */
    public static String fillZero(int number) {
        return String.format(Locale.US, "%02d", number);
    }
}
