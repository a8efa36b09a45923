/*
 * Shows three buttons in a dialog pinned to the bottom of the screen at full width; each click
 * only forwards to the listener set with setListener, and a click before any listener is set does
 * nothing.
 */
package com.torneria.freecall.contact.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.torneria.freecall.databinding.DialogBottomBinding;

/**
 * The contact screens' bottom menu (dialog_bottom): delete, edit and cancel, each handed to the
 * listener, which dismisses the menu itself. contactId is the contact the menu was opened for.
 */
public class BottomDialog extends DialogFragment {

    public interface BottomDialogListener {
        void onDeleteClicked();

        void onEditClicked();

        void onCancelClicked();
    }

    /**
     * Set only through the constructor; the no-argument constructor leaves it null.
     */
    private final String contactId;
    private BottomDialogListener listener;

    /**
     * The framework recreates a DialogFragment through this constructor, after which contactId is
     * null and no listener is set until setListener is called again.
     */
    public BottomDialog() {
        this(null);
    }

    public BottomDialog(String contactId) {
        this.contactId = contactId;
    }

    public void setListener(BottomDialogListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogBottomBinding binding = DialogBottomBinding.inflate(inflater, container, false);
        binding.deleteContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClicked();
                }
            }
        });
        binding.editContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEditClicked();
                }
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClicked();
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, after the dialog and its window have been created; getDialog is null
        // when the fragment is not shown as a dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            // Matches the screen width and wraps the height of the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
