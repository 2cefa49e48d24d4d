/*
 * Shows a fixed privacy-policy text read from a bundled asset file in a single TextView. initView
 * wires the back button and title, and initData loads the text and displays it.
 */
package com.caldato.creditmanager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caldato.creditmanager.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PrivacyActivity extends BaseActivity {
    private TextView mTvTitle, mTvMore, tvBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        initView();
        initData();
    }

    @Override
    public void initView() {
        mTvTitle = findViewById(R.id.tv_title);

        findViewById(R.id.ll_back).setOnClickListener(v -> finish());

        mTvMore = findViewById(R.id.tv_more);
        tvBody = (TextView) findViewById(R.id.tv_body);

        mTvMore.setVisibility(View.GONE);

        mTvTitle.setText("隐私政策");
    }


    @Override
    public void initData() {
        String fileandroid = getFileContent();
        tvBody.setText(fileandroid);

    }

    /**
     * Reads private.txt from assets as UTF-8, one line at a time, and adds "\n" after each line,
     * so a file holding "a" and "b" on separate lines (with any line ending) becomes "a\nb\n". On
     * an IOException it returns whatever was read so far, which is an empty string if the file
     * could not be opened.
     */
    private String getFileContent() {
        String mResult = "";
        try {
            InputStream mIs = getAssets().open("private" + ".txt");
            if (mIs != null) {

                InputStreamReader inputStreamReader = new InputStreamReader(mIs, "UTF-8");
                BufferedReader in = new BufferedReader(inputStreamReader);

                String line = "";

                while ((line = in.readLine()) != null) {
                    mResult += line + "\n";
                }

                mIs.close();
            }
        } catch (IOException e) {
        }

        return mResult;
    }

    /**
     * Empty because the only listener, the back button, is set in initView, and onCreate never
     * calls this method.
     */
    @Override
    public void setListener() {

    }
}
