/*
 * Home screen: its one listener opens Remote1 with a fixed name extra, so every remote opened from
 * here is the same one, CRTLINFC_SUNDRCT_Remote1.
 */
package com.elledex.sundirecunisetremot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.elledex.sundirecunisetremot.SUNDirect.CRTLINFC_SUNDRCT_Remote1;

public class CRTLINFC_SUNDRCT_HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crtlinfc_sundrct_activity_home);

        findViewById(R.id.btnRemote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The explicit class sends the intent to Remote1 in this app; NavigationTest
                // checks both this target and the extra.
                Intent intent = new Intent(CRTLINFC_SUNDRCT_HomeActivity.this, CRTLINFC_SUNDRCT_Remote1.class);
                // Remote1 reads which remote was opened from the "name" extra.
                intent.putExtra("name", "CRTLINFC_SUNDRCT_Remote1");
                startActivity(intent);
            }
        });
    }

}
