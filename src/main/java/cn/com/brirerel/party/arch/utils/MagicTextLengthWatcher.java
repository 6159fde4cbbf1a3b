/*
 * Limits an EditText to maxLength characters after each edit by deleting the newest inserted
 * characters. It then shows the remaining count in an optional TextView and reports the text to an
 * optional callback tagged with type. onTextChanged records where the latest insertion ends and
 * afterTextChanged trims back from there, so the two rely on the order in which Android calls
 * TextWatcher methods. Instances are made through the nested Builder.
 */
package cn.com.brirerel.party.arch.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.brirerel.party.callback.OnResultCallback;

public class MagicTextLengthWatcher implements TextWatcher {


    /**
     * Editable允许的最大长度
     */
    public int maxLength;
    /**
     * 最近一次输入内容的结束位置
     */
    public int currentEnd = 0;

    public EditText et_src;
    public TextView tv_sign;


    public OnResultCallback onResultCallback;
    public int type;


    /**
     * Package-private; copies every Builder field and clamps maxLength through setMaxLength.
     */
    MagicTextLengthWatcher(Builder builder) {
        this.setMaxLength(builder.maxLength);
        this.currentEnd = builder.currentEnd;
        this.et_src = builder.et_src;
        this.tv_sign = builder.tv_sign;
        this.onResultCallback = builder.onResultCallback;
        this.type=builder.type;
    }

    /**
     * A negative limit becomes 0, so afterTextChanged always compares against a non-negative
     * bound.
     */
    private final void setMaxLength(int maxLength) {
        if (maxLength >= 0) {
            this.maxLength = maxLength;
        } else {
            this.maxLength = 0;
        }
    }

    public int getMaxLength() {
        return this.maxLength;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {


        // start + count is the index just past the text this edit inserted; pasting "xyz" at the
        // end of "abcd" gives 4 + 3 = 7.
        currentEnd = start + count;
    }


    public void afterTextChanged(Editable s) {

        // Deletes the character just before currentEnd on each pass until the length fits. With
        // maxLength 5 and the paste above, indexes 6 then 5 are removed, leaving "abcdx".
        while (this.calculateLength(s) > this.maxLength) {

            --currentEnd;
            s.delete(currentEnd, currentEnd + 1);
        }
        if (et_src != null) {

            // The count is taken from et_src rather than s; both hold the same text when this
            // watcher is attached to et_src.
            String s1 = et_src.getText().toString();

            if (tv_sign != null) {
                tv_sign.setText("还可以输入 " + String.valueOf(this.maxLength - s1.length()) + "字符");
            }
            if (onResultCallback != null) {
                // Sends type with the already trimmed text, so one callback can tell several
                // watched fields apart.
                onResultCallback.onResultBack(type,s1);

            }
        }


    }

    /**
     * Counting hook used by the trimming loop; a subclass can override it to count characters
     * differently.
     */
    protected int calculateLength(CharSequence c) {
        return c.length();
    }

    public static final class Builder {

        public int maxLength;
        public int currentEnd = 0;
        public EditText et_src;
        public TextView tv_sign;
        public OnResultCallback onResultCallback;
        public int type;


        public Builder() {
        }

        /**
         * Starts a builder preloaded with an existing watcher's settings, so a variant can be
         * built by changing only some fields.
         */
        public Builder(MagicTextLengthWatcher magicTextLengthWatcher) {
            this.maxLength = magicTextLengthWatcher.maxLength;
            this.currentEnd = magicTextLengthWatcher.currentEnd;
            this.et_src = magicTextLengthWatcher.et_src;
            this.tv_sign = magicTextLengthWatcher.tv_sign;
            this.onResultCallback=magicTextLengthWatcher.onResultCallback;
            this.type=magicTextLengthWatcher.type;

        }

        public Builder withMaxLength(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder withCurrentEnd(int currentEnd) {
            this.currentEnd = currentEnd;
            return this;
        }

        public Builder withEt_src(EditText et_src) {
            this.et_src = et_src;
            return this;
        }

        public Builder withTv_sign(TextView tv_sign) {
            this.tv_sign = tv_sign;
            return this;
        }

        public Builder withOnResultCallback(OnResultCallback onResultCallback) {
            this.onResultCallback = onResultCallback;
            return this;
        }

        public Builder withType(int type) {
            this.type = type;
            return this;
        }

        public MagicTextLengthWatcher build() {
            return new MagicTextLengthWatcher(this);
        }
    }
}
