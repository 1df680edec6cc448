/*
 * Lets the user pick one of six orderings of red, green and blue from a wheel, and shows the
 * chosen order in three coloured buttons with labels and swatches. The current order lives in
 * rgbStr, a string such as "G  R  B", and getRgbSourtList splits it back into letters. Selecting a
 * wheel item copies the matching entry into rgbStr, sends its index with sendRGBSort and redraws.
 * Each button sends, with sendColor, the colour of the letter at its own position in the current
 * order. initView must run before onCreate applies the stored index, since it fills the list that
 * onCreate reads.
 */
package com.zendetra.fancyland.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.zendetra.fancyland.NavBaseActivity;
import com.zendetra.fancyland.R;
import com.zendetra.fancyland.UserDataUnit;
import com.zendetra.fancyland.colorPicer.View.ViewUtils;
import com.zendetra.fancyland.devicelist.BLEManager;
import com.zendetra.fancyland.model.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdjustrgbActivity extends NavBaseActivity {
    private WheelView wheelView;

    /**
     * Six orderings in a fixed sequence; the wheel index, the stored sort index and the value
     * passed to sendRGBSort all index into this list.
     */
    private final List<String> mOptionsItems = new ArrayList<>();
    /**
     * Starts at the first ordering so the views have an order to draw before any selection or
     * stored index is applied.
     */
    private String rgbStr = "R  G  B";

    private View colorView1;
    private View colorView2;

    private View colorView3;

    private View btn1;
    private View btn2;

    private View btn3;

    private TextView textView1;
    private TextView textView2;
    private TextView textView3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_adjustrgb);

        initView();

        int i = UserDataUnit.getInstance().getRgbSortIndex();
        // Indices above 5 fall outside the six-entry list, where mOptionsItems.get would throw;
        // returning keeps the order that initView drew.
        if (i > 5) {
            return;
        }

        wheelView.setCurrentItem(i);
        rgbStr = mOptionsItems.get(i);
        refreshView();
    }


    /**
     * Splits on exactly two spaces, so "B  R  G" gives {"B", "R", "G"}.
     */
    public String[] getRgbSourtList() {
        return rgbStr.split("  ");
    }


    @Override
    protected void initView() {
        super.initView();

        wheelView = (WheelView) findViewById(R.id.rgbWheelView);
        btn1 = findViewById(R.id.button1);
        // Each button sends the colour at its own slot (0, 1 or 2) of the current order; with "G
        // B  R", the first button sends green.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BLEManager.getInstance().sendColor(getTheColor(0));
            }
        });

        btn2 = findViewById(R.id.button2);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BLEManager.getInstance().sendColor(getTheColor(1));
            }
        });

        btn3 = findViewById(R.id.button3);
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BLEManager.getInstance().sendColor(getTheColor(2));
            }
        });

        textView1 = (TextView) findViewById(R.id.text_view1);
        textView2 = (TextView) findViewById(R.id.text_view2);
        textView3 = (TextView) findViewById(R.id.text_view3);
        colorView1 = findViewById(R.id.colorView1);
        colorView2 = findViewById(R.id.colorView2);
        colorView3 = findViewById(R.id.colorView3);

        wheelView.setCyclic(false);
        // The order of these additions sets the meaning of each index, for example index 3 is "G
        // B  R".
        mOptionsItems.add("R  G  B");
        mOptionsItems.add("R  B  G");
        mOptionsItems.add("G  R  B");
        mOptionsItems.add("G  B  R");
        mOptionsItems.add("B  R  G");
        mOptionsItems.add("B  G  R");
        wheelView.setAdapter(new ArrayWheelAdapter<String>(mOptionsItems));
        wheelView.setTextSize(20);
        wheelView.setTextColorCenter(Color.WHITE);
        wheelView.setTextColorOut(Color.WHITE);
        wheelView.setDividerColor(Color.WHITE);
        // The first position is the stored RGB sort index; onCreate sets it again, with the title
        // and views, when that is 5 or less.
        wheelView.setCurrentItem(UserDataUnit.getInstance().getRgbSortIndex());
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                rgbStr = mOptionsItems.get(index);
                // Sends the wheel index, not the letters, so the device gets a value from 0 to 5
                // in this list's order.
                BLEManager.getInstance().sendRGBSort(index);
                refreshView();
            }
        });

        refreshView();
    }

    /**
     * "G" maps to green, "B" to blue, and anything else, including "R" or a position past the end
     * of the order, to red; with "B  R  G", index 2 gives Color.GREEN.
     */
    private int getTheColor(int index) {
        String[] arr = getRgbSourtList();
        int color = Color.RED;
        if (index < arr.length) {
            String c = arr[index];
            if (c.equals("G")) {
                color = Color.GREEN;
            } else if (c.equals("B")) {
                color = Color.BLUE;
            }
        }
        return color;
    }

    /**
     * The counter gives the first letter slot 0, the second slot 1 and the third slot 2.
     */
    private void refreshView() {
        String[] arr = getRgbSourtList();
        int i = 0;
        for (String c : arr) {
            setView(i, c);
            i++;
        }
    }

    /**
     * Index 1 selects the second button, label and swatch, index 2 the third, and any other index
     * the first; the colour mapping matches getTheColor.
     */
    private void setView(int index, String c) {
        View v = this.btn1;
        TextView textView = this.textView1;
        View colorView = this.colorView1;
        if (index == 1) {
            v = this.btn2;
            textView = this.textView2;
            colorView = this.colorView2;
        } else if (index == 2) {
            v = this.btn3;
            textView = this.textView3;
            colorView = this.colorView3;
        }
        int color = Color.RED;
        if (c.equals("G")) {
            color = Color.GREEN;
        } else if (c.equals("B")) {
            color = Color.BLUE;
        }
        colorView.setBackgroundColor(color);
        v.setBackground(ViewUtils.createRectangleDrawable(color, Color.WHITE, 2, 12));
        textView.setText(c);
        // The title is the order with its spaces removed, so "R  B  G" becomes "RBG"; each slot
        // sets the same value.
        this.setTitle(this.rgbStr.replace(" ", ""));
    }
}
