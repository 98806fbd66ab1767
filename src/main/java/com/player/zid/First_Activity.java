/*
 * Start screen that inflates the first_ layout and hands the go button's clicks to a ClickHandler
 * built from this activity and the txt text field, which decides what a press does.
 */
package com.player.zid;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

import unnamed.ClickHandler;

public class First_Activity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_);

        TextInputEditText textInputEditText = findViewById(R.id.txt);
        Button button = findViewById(R.id.go);

        button.setOnClickListener(new ClickHandler(this, textInputEditText));

    }
}
