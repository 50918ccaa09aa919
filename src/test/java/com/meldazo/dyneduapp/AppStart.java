/*
 * Drives the app as a user opening it would, then reports on its home screen. It uses
 * AppTestCase's openHome to launch the app and wait for the sync. It then reads each home button's
 * visibility in a fixed order and draws the window into a bitmap.
 */
package com.meldazo.dyneduapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.meldazo.dyneduapp.UI.activities.system.MyMainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start under Robolectric, its host here: README's start command runs it by name while
 * the stand-in server is up. It opens the launcher's screen, waits for the first sync, prints which
 * home buttons show and saves the screen to target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        MyMainActivity home = openHome();
        String[] names = {"RES", "FAD", "FSC", "ARCHIVIO", "LAST MINUTE"};
        // ids and names pair up by index, so both arrays must keep the same order and length.
        int[] ids = {R.id.main_button_eventi_res, R.id.main_button_eventi_fad, R.id.main_button_eventi_fsc,
                R.id.main_button_eventi_archivio, R.id.main_button_eventi_lastminute};
        for (int i = 0; i < ids.length; i++) {
            boolean shown = home.findViewById(ids[i]).getVisibility() == View.VISIBLE;
            System.out.println("Home button " + names[i] + ": " + (shown ? "shown" : "hidden"));
        }
        View screen = home.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and the NATIVE graphics mode makes the
        // draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen saved to target/home.png");
    }
}
