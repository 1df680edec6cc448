/*
 * Shows either the privacy policy or the user agreement as a bundled HTML page in a WebView. The
 * boolean "user_agreement" intent extra picks the document and the title, and the device language
 * picks between the _cn and _en page, giving four possible pages.
 */
package com.zendetra.fancyland.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.zendetra.fancyland.NavBaseActivity;
import com.zendetra.fancyland.R;

import java.util.Locale;

public class PolicyManualActivity extends NavBaseActivity {
    private WebView webView;

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_policy_manual);

        initView();
    }

    @Override
    public void initView() {
        super.initView();

        boolean userProtocol = false;
        // With no intent or no extra, the flag stays false and the privacy policy is shown.
        if (getIntent() != null) {
            userProtocol = getIntent().getBooleanExtra("user_agreement", false);
        }

        this.setTitle(getString(userProtocol ? R.string.User_Agreement: R.string.Privacy_Policy));

        webView = (WebView) findViewById(R.id.webView);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        if (isZh(this)) {
            String cnStr = "file:android_asset/policy_cn.html";
            if (userProtocol) {
                cnStr = "file:android_asset/user_cn.html";
            }
            this.webView.loadUrl(cnStr);
        } else {
            String enStr = "file:android_asset/policy_en.html";
            if (userProtocol) {
                enStr = "file:android_asset/user_en.html";
            }
            this.webView.loadUrl(enStr);
        }
    }

    /**
     * 是否是中文环境
     */
    public static boolean isZh(Context context) {
        // Only the language code is compared, so every region of Chinese, such as zh_CN or zh_TW,
        // gets the _cn page and every other language the _en page.
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (locale.getLanguage().equals("zh")) {
            return true;
        }
        return false;
    }
}
