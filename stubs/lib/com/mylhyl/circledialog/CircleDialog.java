/*
 * Stand-in for the circle dialog library, which no registry here serves: a small working dialog
 * builder with only the members this app calls, written for it.
 */
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.function.Consumer;

/**
 * A dialog of, from top to bottom: a title, a text, an input, a list of items, and the negative
 * and positive buttons; each part shows only when it was set.
 */
public class CircleDialog {

    public static class TextParams {
        public int[] padding;
    }

    public static class InputParams {
        public int textSize;
        public String text;
        public String hintText;
    }

    public static class ItemsParams {
        public int dividerHeight;
        public int textSize;
        public int textColor;
    }

    public static class ButtonParams {
        public int textColor;
    }

    /**
     * Told the input's text when the positive button is pressed; returns false to keep the dialog.
     */
    public interface OnInputClickListener {
        boolean onClick(String text, EditText input);
    }

    /**
     * Told the item pressed; returns false to keep the dialog.
     */
    public interface OnItemClickListener {
        boolean onItemClick(View view, int position);
    }

    public static class Builder {
        private String title;
        private String text;
        private boolean cancelable = true;
        private final TextParams textParams = new TextParams();
        private InputParams inputParams;
        private int inputHeight;
        private int inputCounter;
        private OnInputClickListener onInputClickListener;
        private final ItemsParams itemsParams = new ItemsParams();
        private String[] items;
        private OnItemClickListener onItemClickListener;
        private final ButtonParams positiveParams = new ButtonParams();
        private String positiveText;
        private View.OnClickListener onPositiveClickListener;
        private String negativeText;
        private View.OnClickListener onNegativeClickListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder configText(Consumer<TextParams> config) {
            config.accept(textParams);
            return this;
        }

        public Builder configInput(Consumer<InputParams> config) {
            if (inputParams == null) {
                inputParams = new InputParams();
            }
            config.accept(inputParams);
            return this;
        }

        /**
         * In dp.
         */
        public Builder setInputHeight(int height) {
            this.inputHeight = height;
            return this;
        }

        /**
         * The most characters the input takes.
         */
        public Builder setInputCounter(int maxLength) {
            // Here this only limits the length. The library also shows a running count of the
            // characters typed.
            this.inputCounter = maxLength;
            return this;
        }

        public Builder setPositiveInput(String text, OnInputClickListener listener) {
            if (inputParams == null) {
                inputParams = new InputParams();
            }
            this.positiveText = text;
            this.onInputClickListener = listener;
            return this;
        }

        public Builder configItems(Consumer<ItemsParams> config) {
            config.accept(itemsParams);
            return this;
        }

        public Builder setItems(String[] items, OnItemClickListener listener) {
            this.items = items;
            this.onItemClickListener = listener;
            return this;
        }

        public Builder configPositive(Consumer<ButtonParams> config) {
            config.accept(positiveParams);
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.onPositiveClickListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.onNegativeClickListener = listener;
            return this;
        }

        public DialogFragment show(FragmentManager manager) {
            CircleDialogFragment fragment = new CircleDialogFragment();
            fragment.builder = this;
            fragment.setCancelable(cancelable);
            fragment.show(manager, "CircleDialog");
            return fragment;
        }
    }

    public static class CircleDialogFragment extends DialogFragment {
        private Builder builder;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // A plain AppCompatDialog around a vertical LinearLayout. The library draws its own
            // rounded card, so the looks here prove nothing about it.
            AppCompatDialog dialog = new AppCompatDialog(requireContext());
            if (builder == null) {
                // Rebuilt by the system with no builder: nothing to show.
                dismissAllowingStateLoss();
                return dialog;
            }
            LinearLayout layout = new LinearLayout(requireContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(32, 32, 32, 32);
            if (builder.title != null) {
                TextView titleView = addText(layout, builder.title, 20);
                titleView.setGravity(Gravity.CENTER);
            }
            if (builder.text != null) {
                TextView textView = addText(layout, builder.text, 16);
                int[] padding = builder.textParams.padding;
                if (padding != null) {
                    textView.setPadding(padding[0], padding[1], padding[2], padding[3]);
                }
            }
            EditText input = null;
            if (builder.inputParams != null) {
                input = new EditText(requireContext());
                input.setText(builder.inputParams.text);
                input.setHint(builder.inputParams.hintText);
                if (builder.inputParams.textSize > 0) {
                    input.setTextSize(builder.inputParams.textSize);
                }
                if (builder.inputCounter > 0) {
                    input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(builder.inputCounter)});
                }
                int height = builder.inputHeight > 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        builder.inputHeight, getResources().getDisplayMetrics()) : LinearLayout.LayoutParams.WRAP_CONTENT;
                layout.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
            }
            if (builder.items != null) {
                for (int i = 0; i < builder.items.length; i++) {
                    int position = i;
                    TextView itemView = addText(layout, builder.items[i],
                            builder.itemsParams.textSize > 0 ? builder.itemsParams.textSize : 18);
                    itemView.setGravity(Gravity.CENTER);
                    if (builder.itemsParams.textColor != 0) {
                        itemView.setTextColor(builder.itemsParams.textColor);
                    }
                    itemView.setOnClickListener(v -> {
                        if (builder.onItemClickListener.onItemClick(v, position)) {
                            dismiss();
                        }
                    });
                    View divider = new View(requireContext());
                    divider.setBackgroundColor(Color.GRAY);
                    layout.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            Math.max(builder.itemsParams.dividerHeight, 1)));
                }
            }
            LinearLayout buttons = new LinearLayout(requireContext());
            layout.addView(buttons);
            if (builder.negativeText != null) {
                addButton(buttons, builder.negativeText).setOnClickListener(v -> {
                    if (builder.onNegativeClickListener != null) {
                        builder.onNegativeClickListener.onClick(v);
                    }
                    dismiss();
                });
            }
            if (builder.positiveText != null) {
                Button positive = addButton(buttons, builder.positiveText);
                if (builder.positiveParams.textColor != 0) {
                    positive.setTextColor(builder.positiveParams.textColor);
                }
                EditText finalInput = input;
                positive.setOnClickListener(v -> {
                    if (builder.onInputClickListener != null) {
                        if (builder.onInputClickListener.onClick(finalInput.getText().toString(), finalInput)) {
                            dismiss();
                        }
                        return;
                    }
                    if (builder.onPositiveClickListener != null) {
                        builder.onPositiveClickListener.onClick(v);
                    }
                    dismiss();
                });
            }
            dialog.setContentView(layout);
            return dialog;
        }

        private TextView addText(LinearLayout layout, String text, int textSize) {
            TextView textView = new TextView(requireContext());
            textView.setText(text);
            textView.setTextSize(textSize);
            textView.setPadding(16, 24, 16, 24);
            layout.addView(textView);
            return textView;
        }

        private Button addButton(LinearLayout buttons, String text) {
            Button button = new Button(requireContext());
            button.setText(text);
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            return button;
        }
    }
}
