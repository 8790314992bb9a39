/*
 * Permission callback for PermissionUtils whose granted and denied handlers both do nothing.
 */
package com.ixvetia.idfpodrelx.ui.main.fragment;

import com.blankj.utilcode.util.PermissionUtils;

public final class CalendarPermissionCallback implements PermissionUtils.SimpleCallback {
    public CalendarPermissionCallback() {
    }

    @Override
    public void onGranted() {
    }

    @Override
    public void onDenied() {
    }
}
