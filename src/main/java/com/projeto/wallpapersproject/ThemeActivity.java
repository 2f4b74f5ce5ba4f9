/*
 * Shows the picture whose index into MainActivity.link arrives as the PATH_PICTURE string extra.
 * definir sets whatever Picasso has loaded as the system wallpaper and reports the outcome in a
 * toast.
 */
package com.projeto.wallpapersproject;

import android.app.WallpaperManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import java.io.IOException;

public class ThemeActivity extends AppCompatActivity {

    private ImageView imagem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        imagem = findViewById(R.id.imagem);
        // The extra must parse as an int within link's bounds: "4" loads link[4]. A missing or
        // non-numeric extra throws NumberFormatException.
        Picasso.with(this).load(MainActivity.link[Integer.parseInt(getIntent().getStringExtra("PATH_PICTURE"))]).into(imagem);
    }

    public void definir(View view) {
        // Until Picasso has put a drawable into the view, nothing is set and the toast shows
        // carregando.
        int mensagem = R.string.carregando;
        try {
            if (imagem.getDrawable() != null) {
                WallpaperManager.getInstance(this).setBitmap(((BitmapDrawable) imagem.getDrawable()).getBitmap());
                mensagem = R.string.definido;
            }
        } catch (IOException e) {
            mensagem = R.string.falhou;
        }
        Toast.makeText(this, mensagem, Toast.LENGTH_SHORT).show();
    }
}
