/*
 * InputFilter that caps a field at a fixed character count. It truncates input that would overflow
 * and shows a warning toast, which is built once in the constructor and reused.
 */
package cn.com.brirerel.party.arch.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.Toast;

public class MaxTextLengthFilter implements InputFilter {

    private int mMaxLength;
    private Context mContext;
    private Toast toast;


    public MaxTextLengthFilter(Context context, int max) {
        mContext = context;
        mMaxLength = max;
        toast = Toast.makeText(mContext, "字符不能超过" + max + "个", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 700);
    }

    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // keep is the room left after the replaced range is removed from dest. With max 10, dest
        // length 8 and 5 new characters, keep is 2, so the toast shows and only the first 2
        // characters are accepted.
        int keep = mMaxLength - (dest.length() - (dend - dstart));
        int skeep = end - start;
        if (keep < skeep) {
            toast.show();
        }
        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            return null; // keep original
        } else {
            return source.subSequence(start, start + keep);
        }
    }


}
