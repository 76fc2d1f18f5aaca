package cn.cyrero.payboapp.widget.picker;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.BasePickerView;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * An options picker with four independent wheels (for example start hour, start minute, end hour,
 * end minute), in the frame of the PickerView library: top bar with cancel / title / submit over
 * the wheel row. Submit hands the four positions to the {@link OnOptionsSelectListener}; each wheel
 * stop tells the {@link OnOptionsSelectChangeListener}. Built by {@link CustomPickerBuilder}.
 */
public class CustomPicker<T> extends BasePickerView {

    private final CustomPickerBuilder.Options options;
    private final WheelView[] wheels = new WheelView[4];

    CustomPicker(CustomPickerBuilder.Options options) {
        super(options.pickerOptions.context);
        this.options = options;
        mPickerOptions = options.pickerOptions;
        initViews();
        LinearLayout row = new LinearLayout(context);
        row.setId(idOf(context, "optionspicker"));
        row.setOrientation(LinearLayout.HORIZONTAL);
        PickerOptions o = options.pickerOptions;
        String[] labels = {o.label1, o.label2, o.label3, options.label4};
        boolean[] cyclic = {o.cyclic1, o.cyclic2, o.cyclic3, options.cyclic4};
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = addWheel(row);
            wheel.setLabel(labels[i]);
            wheel.setCyclic(cyclic[i]);
            wheel.setOnItemSelectedListener(index -> notifyChanged());
            wheels[i] = wheel;
        }
        buildContent(row, v -> {
            returnData();
            dismiss();
        });
    }

    private void notifyChanged() {
        if (options.changeListener != null) {
            options.changeListener.onOptionsSelectChanged(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                    wheels[2].getCurrentItem(), wheels[3].getCurrentItem());
        }
    }

    /** One list per wheel; a null list hides its wheel. */
    public void setPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items, List<T> options4Items) {
        List<List<T>> lists = new ArrayList<>();
        lists.add(options1Items);
        lists.add(options2Items);
        lists.add(options3Items);
        lists.add(options4Items);
        for (int i = 0; i < wheels.length; i++) {
            List<T> items = lists.get(i);
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items == null ? new ArrayList<T>() : items));
            wheels[i].setVisibility(items == null ? View.GONE : View.VISIBLE);
        }
        setSelectOptions(options.option[0], options.option[1], options.option[2], options.option[3]);
    }

    public void setSelectOptions(int option1, int option2, int option3, int option4) {
        int[] wanted = {option1, option2, option3, option4};
        System.arraycopy(wanted, 0, options.option, 0, 4);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setCurrentItem(wanted[i]);
        }
    }

    private void returnData() {
        if (options.selectListener != null) {
            options.selectListener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                    wheels[2].getCurrentItem(), wheels[3].getCurrentItem());
        }
    }
}
