/*
 * Builds a single-choice AlertDialog from the arguments: it reads the option list and the
 * preselected value by their keys. A tap on an option reports it with its index and closes the
 * dialog at once. The negative button reports a cancel.
 */
package com.cyvirex.daily.module_usercenter.ui.widget;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * Picks one of the options in the argument WHEEL_DATA_LIST, the one in WHEEL_SELECT_DATA marked;
 * a pick reports the option and its index, cancel reports onCancel.
 */
public class SingleWheelDialog extends DialogFragment {

    public interface OnWheelSelectListener {
        void onSelect(String nextSelect, int type);

        void onCancel();
    }

    private OnWheelSelectListener listener;

    public void setOnWheelSelectListener(OnWheelSelectListener listener) {
        this.listener = listener;
    }

    public void show(FragmentManager manager) {
        show(manager, "singleWheel");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ArrayList<String> list = args.getStringArrayList("WHEEL_DATA_LIST");
        String[] items = list != null ? list.toArray(new String[0]) : new String[0];
        // indexOf gives -1 when the selected value is absent or null, and then no row is checked;
        // e.g. list [a, b, c] with WHEEL_SELECT_DATA b checks index 1.
        int checked = list != null ? list.indexOf(args.getString("WHEEL_SELECT_DATA")) : -1;
        return new AlertDialog.Builder(requireActivity())
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    // items is the array built above, so which indexes the same order as the
                    // argument list.
                    if (listener != null) listener.onSelect(items[which], which);
                    dismiss();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    // The negative button closes the dialog by itself; this only adds the onCancel
                    // report.
                    if (listener != null) listener.onCancel();
                })
                .create();
    }
}
