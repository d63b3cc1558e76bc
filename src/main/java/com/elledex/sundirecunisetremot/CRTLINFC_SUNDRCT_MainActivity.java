/*
 * Screen shown after the splash: btnStart opens the home screen, and this screen stays under it
 * because nothing here calls finish.
 */
package com.elledex.sundirecunisetremot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class CRTLINFC_SUNDRCT_MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crtlinfc_sundrct_activity_main);

        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are added, and HomeActivity reads none.
                startActivity(new Intent(CRTLINFC_SUNDRCT_MainActivity.this, CRTLINFC_SUNDRCT_HomeActivity.class));
            }
        });
    }

}
