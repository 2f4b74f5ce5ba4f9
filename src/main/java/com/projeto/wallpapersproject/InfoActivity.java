/*
 * Shows one TextView built in code rather than from a layout, holding the app name, a space and
 * the build's version name.
 */
package com.projeto.wallpapersproject;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class InfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView texto = new TextView(this);
        texto.setText(getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME);
        setContentView(texto);
    }
}
