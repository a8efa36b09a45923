package com.torneria.freecall.message;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.torneria.freecall.common.ui.CommonActivity;
import com.torneria.freecall.databinding.ActivityMessageBinding;

/**
 * The messages screen of a second number. It is opened from Home (a message push), the number
 * list and the message notification with the number in "extra_key_sec_number_do"; the list of
 * conversations goes in fl_message_list.
 */
public class MessageActivity extends CommonActivity {

    private ActivityMessageBinding binding;

    /** The second number whose messages are shown; may be null. */
    private String secNumber;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent() != null) {
            secNumber = getIntent().getStringExtra("extra_key_sec_number_do");
        }
    }
}
