package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.ui.activities.MyPurchasesActivityK;

/**
 * The purchases screen the content screen's upgrade and PDF-notes buttons open (autoFocus extra):
 * MyPurchasesActivityK, with the extras handed on.
 */
public class PurchasedActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MyPurchasesActivityK.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
