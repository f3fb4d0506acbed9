package com.lorrerex.meetme;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): launches the app through its launcher entry against the server
 * stand-in, saves a screenshot of the first screen and prints its action bar title. Not part of
 * the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test public void start() throws Exception {
        launch();
        View window = activity().getWindow().getDecorView();
        // The decor view must already be laid out by launch(); a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // Passing -Dscreenshot=path changes the output file. A relative path resolves against the
        // working directory, which the absolute path printed below shows.
        File file = new File(System.getProperty("screenshot", "target/start.png"));
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality of 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screen: " + title());
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
