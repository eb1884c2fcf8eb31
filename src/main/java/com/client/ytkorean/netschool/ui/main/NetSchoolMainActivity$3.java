package com.client.ytkorean.netschool.ui.main;

import android.view.View;

import com.client.ytkorean.netschool.widget.dialog.DialogCurrency;

/**
 * One-button dialog listener. Both position and activity must be assigned before onClick, and the
 * click asks for storage permission before opening contracts.
 */
public class NetSchoolMainActivity$3 implements DialogCurrency.OnOneBtClickListener {
    public int position;
    public NetSchoolMainActivity activity;

    @Override
    public void onClick(final View view) {
        activity.openContractsWithPermission(position);
    }
}
