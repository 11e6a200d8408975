/*
 * Shows a plain list of strings in a dialog. show stores the items and the click listener, then
 * hands the fragment to the FragmentManager under a fixed tag. onCreateDialog builds an
 * AlertDialog from those stored values.
 */
package com.midelix.ydyl.txim.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

public class ListPickerDialog extends DialogFragment {
    String[] list;
    DialogInterface.OnClickListener listener;
    String tag = "listPicker";

    /**
     * The fields are assigned before show because onCreateDialog reads them when the dialog is
     * built.
     */
    public void show(String[] list, FragmentManager fm, DialogInterface.OnClickListener listener){
        this.list = list;
        this.listener = listener;
        show(fm, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(list, listener);
        return builder.create();
    }
}
