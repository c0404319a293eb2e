/*
 * Subclasses BaseActivity while adding no behaviour beyond the inherited onCreate.
 */
package com.core.lib_common.ui.activity;

import android.os.Bundle;

import com.zjrb.core.base.BaseActivity;

public class CoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
