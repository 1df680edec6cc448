/*
 * Base activity that swaps the system action bar for a layout-supplied Toolbar and offers shared
 * helpers for toasts, a loading indicator and a one-button message dialog. onCreate prepares the
 * window; a subclass then sets its layout and must call initView, which finds the title text,
 * toolbar and optional status-bar spacer. setTitle, setRightNavBtn and hideBackNavBtn use those
 * fields, so they work only after initView. The toolbar arrow, the home menu item and the hardware
 * back key all end in finish().
 */
package com.zendetra.fancyland;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.mylhyl.circledialog.CircleDialog;

public class NavBaseActivity extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {
    private TextView titleTextView;
    private View statusBarView;
    private Toolbar toolbar;

    public void setTitle(String title){ titleTextView.setText(title); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature only takes effect before content is added, so it runs here, before
        // any subclass sets its layout; the support action bar is hidden too because the layout
        // brings its own Toolbar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // With false the decor gets layout-fullscreen and layout-stable but no light-status-bar
        // flag, so content draws behind the status bar; initView sizes the spacer view to fill
        // that strip.
        setAndroidNativeLightStatusBar(this,false);
    }

    /**
     * toolbar is null until initView runs; taps on the inflated items go to onMenuItemClick, which
     * here consumes them and does nothing unless a subclass overrides it.
     */
    public void setRightNavBtn(int menuId){
        toolbar.inflateMenu(menuId);
        toolbar.setOnMenuItemClickListener(this);
    }


    protected void initView() {
        titleTextView = bindView(R.id.toolbar_title_textView);
        // The spacer is optional; layouts without status_bar_bg_view get no extra top space.
        if(findViewById(R.id.status_bar_bg_view) != null){
            statusBarView = bindView(R.id.status_bar_bg_view);
            statusBarView.getLayoutParams().height = getStatusBarHeight(this);
        }

        toolbar = bindView(R.id.toolbar);
        initToolbar();
    }

    private void initToolbar(){
        Drawable icon=  ContextCompat.getDrawable(this, R.drawable.nav_back);
        icon.setTint(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(icon);


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickNavBackButton();
            }
        });
    }

    public void onClickNavBackButton(){
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish(); //返回键
        }

        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return true;
    }

    //点击手机实体返回返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes directly rather than through onClickNavBackButton, so overriding that method
        // changes only the toolbar arrow, not the hardware back key.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void hideBackNavBtn(){
        toolbar.setNavigationIcon(null);
        toolbar.setNavigationOnClickListener(null);
    }

    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    /**
     * Looks up the platform dimension status_bar_height by name; if it is not found the id is 0
     * and the result stays 0, leaving the spacer collapsed.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public  void showLoadingProgreesView(int strId){
        String str = getString(strId);
        LodingProgressUnit.showLodingProgress(this,str);
    }

    public boolean isShowLoadingProgreesView(){
        return LodingProgressUnit.lodingProgressIsShow();
    }

    public void hideLodingProgreesView(){
        LodingProgressUnit.hideLodingProgress();
    }


    /**
     * Unchecked cast: the caller's target type decides T, so a mismatched view type fails with
     * ClassCastException at the assignment, and an id absent from the layout gives null.
     */
    public <T extends View> T
    bindView(int id)
    {
        return (T) findViewById(id);
    }


    /**
     * Null or empty text shows nothing; the resource-id overload below also passes through this
     * check.
     */
    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int msgId) {
        String msg = getResources().getString(msgId);
        showToast(msg);
    }

    public void showDeviceCircleDialog(int strId) {
        String msg = getString(strId);
        showDeviceCircleDialog(msg);
    }

    /**
     * Cancellable dialog with text padding of 48 on every side and one Confirm button whose null
     * listener just dismisses it.
     */
    public void showDeviceCircleDialog(String msg) {
        new CircleDialog.Builder()
                .setText(msg)
                .setCancelable(true)
                .configText(params -> params.padding = new int[]{48,48,48,48})
                .setNegative(getString(R.string.Confirm),null)
                .show(getSupportFragmentManager());
    }
}
