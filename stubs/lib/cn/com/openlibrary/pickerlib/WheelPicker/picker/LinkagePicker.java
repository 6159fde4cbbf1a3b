// Stand-in for cn.com.openlibrary.pickerlib.WheelPicker.picker.LinkagePicker (no served artifact): only the members this app calls.
package cn.com.openlibrary.pickerlib.WheelPicker.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Two (or three) linked wheels: turning one refills the next from the DataProvider. OK hands the
 * shown texts to the listener (the third is null with two wheels).
 */
public class LinkagePicker extends WheelPicker {
    private final DataProvider provider;
    private String firstLabel = "";
    private String secondLabel = "";
    private int firstIndex;
    private int secondIndex;
    private OnStringPickListener listener;
    private NumberPicker first;
    private NumberPicker second;
    private NumberPicker third;
    private List<String> firstData;
    private List<String> secondData;
    private List<String> thirdData;

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        this.provider = provider;
    }

    /** Texts shown after each item of the first and second wheels. */
    public void setLabel(String firstLabel, String secondLabel) {
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
    }

    public void setOnStringPickListener(OnStringPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        firstData = provider.provideFirstData();
        first = newWheel(row);
        second = newWheel(row);
        third = provider.isOnlyTwo() ? null : newWheel(row);
        fill(first, firstData, firstLabel, firstIndex);
        fillSecond(secondIndex);
        first.setOnValueChangedListener((wheel, oldValue, newValue) -> fillSecond(0));
        second.setOnValueChangedListener((wheel, oldValue, newValue) -> fillThird());
    }

    private void fillSecond(int index) {
        secondData = provider.provideSecondData(first.getValue());
        fill(second, secondData, secondLabel, index);
        fillThird();
    }

    private void fillThird() {
        if (third != null) {
            thirdData = provider.provideThirdData(first.getValue(), second.getValue());
            fill(third, thirdData, null, 0);
        }
    }

    @Override
    protected void onSubmit() {
        String firstItem = itemAt(firstData, first);
        if (listener != null && firstItem != null) {
            listener.onPicked(firstItem, itemAt(secondData, second), third == null ? null : itemAt(thirdData, third));
        }
    }

    public interface DataProvider {
        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);

        boolean isOnlyTwo();
    }

    public interface OnStringPickListener {
        void onPicked(String first, String second, String third);
    }
}
