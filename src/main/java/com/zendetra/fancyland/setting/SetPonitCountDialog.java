/*
 * A non-cancellable dialog asks for a whole number from 10 to 1024 and, on confirm, sends it with
 * BLEManager.sendPointCount and closes. The layout is inflated and wired once in the constructor.
 * onStart installs a soft-keyboard listener that pads keyboardView to the keyboard height, and it
 * opens the keyboard on the edit text one second later. A TextWatcher tidies decimal input and
 * enables the confirm button only while the text parses as an integer inside the range. confirm
 * checks the same range again, so the keyboard's Done action cannot send a value outside it.
 * dismiss hides the keyboard first.
 */
package com.zendetra.fancyland.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendetra.fancyland.R;
import com.zendetra.fancyland.devicelist.BLEManager;

public class SetPonitCountDialog extends Dialog implements View.OnClickListener {
    private Activity activity;

    private View view;

    private int minCount;   // 初始化为10
    private int maxCount;   // 初始化为1024

    private float count;
    private boolean isNeedListentKeyBoard;
    private Button confirmBtn;

    private ConstraintLayout keyboardView;

    private EditText editText;
    private TextView hintTextView;


    public SetPonitCountDialog(Activity activity) {
        super(activity, R.style.Dialog);
        this.activity = activity;
        this.getWindow().setBackgroundDrawableResource(R.color.clear_color);
        this.setCancelable(false);
        // The bounds must be set before onCreateView, because initView formats them into the hint
        // texts; set later, the hints would read "0~0".
        this.minCount = 10;
        this.maxCount = 1024;
        this.onCreateView(activity);
        this.setContentView(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void showInput(final EditText et){
        // Focus is requested first because showSoftInput acts on the view that has focus.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
        imm.showSoftInput(et,InputMethodManager.SHOW_IMPLICIT);
    }

    private void onCreateView(Context context) {
        // The null check keeps the layout from being inflated and wired more than once.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_set_pount_count, null);
            this.initView(view);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        //设置键盘监听
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //弹出软键盘时做的动作
                keyboardView.setMinHeight(height);
            }

            @Override
            public void keyBoardHide(int height) {
                keyboardView.setMinHeight(0);
            }
        });

        // Handler() binds to the looper of the calling thread, here the main thread in onStart, so
        // showInput runs on the UI thread one second later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showInput(editText);
            }
        }, 1000);
    }

    private void initView(View view) {
        hintTextView = view.findViewById(R.id.hintTextView);
        // With the bounds from the constructor, both hints read "10~1024".
        hintTextView.setText(String.format("%d~%d", minCount, maxCount));
        editText = view.findViewById(R.id.editText);
        keyboardView = view.findViewById(R.id.keyboardView);
        editText.setHint(String.format("%d~%d", minCount, maxCount));;
        confirmBtn = view.findViewById(R.id.confirm_button);
        confirmBtn.setOnClickListener(this);
        // Confirm starts disabled, and only the TextWatcher enables it.
        confirmBtn.setEnabled(false);
        view.findViewById(R.id.cancel_button).setOnClickListener(this);

        // 设置最大能输入的字符数
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() != 0) {
                    //判断是否含有 “ . ”
                    if (s.toString().contains(".")) {
                        // Keeps at most one digit after the dot, so "12.345" becomes "12.3";
                        // setText runs this watcher again with the shortened text.
                        if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + 2);
                            editText.setText(s);
                            editText.setSelection(s.length());
                        }
                        //只输入了小数点时在前面补0
                        if (s.toString().trim().substring(0).equals(".")) {
                            // A lone "." becomes "0.", with the cursor placed after the dot.
                            s = "0" + s;
                            editText.setText(s);
                            editText.setSelection(2);
                        }
                        //此处主要处理小数点前面为零的问题

                        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                            // Text with a dot that starts with a zero not directly followed by the
                            // dot, such as "05.", is cut to "0"; the return skips the checks
                            // below, which the watcher runs again for the new text.
                            if (!s.toString().substring(1, 2).equals(".")) {
                                editText.setText(s.subSequence(0, 1));
                                editText.setSelection(1);
                                return;
                            }
                        }
                    }
                    // Text that holds a dot is not an integer: like confirm, it counts as no valid
                    // count.
                    int currentValue;
                    try {
                        // Reads editText rather than s, so the check sees any text the branches
                        // above just set; "512" enables confirm, while "5" or "2000" disables it.
                        currentValue = Integer.parseInt(editText.getText().toString());
                    } catch (NumberFormatException e) {
                        currentValue = -1;
                    }
                    if (currentValue >= minCount && currentValue <= maxCount) {
                        confirmBtn.setEnabled(true);
                        confirmBtn.setBackgroundResource(R.drawable.radius_btn_able_shape);
                    } else {
                        confirmBtn.setEnabled(false);
                        confirmBtn.setBackgroundResource(R.drawable.radius_btn_unable_shape);
                    }

                    hintTextView.setVisibility(editText.getText().toString().length() > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the Done action confirms, but returning true consumes every editor action.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    confirm();
                }

                return true;
            }
        });
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss, while editText's window token still belongs
        // to a shown dialog.
        closeBoard();
        super.dismiss();
    }

    /**
     * 关闭软键盘
     */
    public void closeBoard(){
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
        if(imm.isActive()){
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel_button) {
            this.dismiss();
        } else if (id == R.id.confirm_button) {
            this.confirm();
        }
    }

    private void confirm() {
        try {
            // Empty text or text with a dot makes parseInt throw, so confirm returns and the
            // dialog stays open.
            this.count = Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException e) {
            // 输入为空或不是整数时不做处理
            return;
        }
        // Repeats the TextWatcher's range check, because the Done action reaches confirm even
        // while the button is disabled.
        if (this.count < this.minCount || this.count > this.maxCount) {
            return;
        }

        // The dialog closes only after a value in range has been sent; count holds a whole number,
        // so the int cast keeps it unchanged, for example 512.
        BLEManager.getInstance().sendPointCount((int)this.count);
        this.dismiss();
    }
}
