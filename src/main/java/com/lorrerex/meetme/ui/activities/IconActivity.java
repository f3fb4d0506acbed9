/*
 * Handles one picture pick per launch. onCreate injects the updater and bus from the app graph and
 * opens the chooser; onActivityResult turns the result into bytes, posts a progress event and
 * uploads them, finishing on a missing picture, an error or an uploaded user. readImage accepts
 * either a content Uri or a camera thumbnail and returns a typed byte array for the upload call.
 */
package com.lorrerex.meetme.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.lorrerex.meetme.MeetMeApp;
import com.lorrerex.meetme.data.api.handlers.UpdateHandler;
import com.lorrerex.meetme.data.events.StartProgressEvent;
import com.lorrerex.meetme.data.events.StopProgressEvent;
import com.lorrerex.meetme.data.models.UserModel;
import com.lorrerex.meetme.utils.rx.InfiniteObserver;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import retrofit.mime.TypedByteArray;

/**
 * Asks the gallery or the camera for a new profile picture, uploads it, and finishes. The profile
 * screen hears of the new picture through UserSettingsUpdatedEvent.
 */
public class IconActivity extends Activity {
    /**
     * Checked in onActivityResult so results of other requests are not taken for pictures.
     */
    private static final int REQUEST_IMAGE = 1;

    @Inject UpdateHandler updateHandler;
    @Inject EventBus eventBus;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: onActivityResult uses updateHandler and eventBus.
        MeetMeApp.get(this).inject(this);

        // Only on a fresh start; after a recreation the chooser's result still arrives, so a
        // second chooser is not opened.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            Intent chooser = Intent.createChooser(pick, "Profile picture");
            // The camera intent is offered beside the gallery apps; without EXTRA_OUTPUT it
            // returns only a small thumbnail in the data extra, which readImage handles.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            startActivityForResult(chooser, REQUEST_IMAGE);
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays null on cancel, another request code, a read failure or a result with neither Uri
        // nor thumbnail; each of these finishes without uploading.
        TypedByteArray image = null;
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK && data != null) {
            try {
                image = readImage(data);
            } catch (IOException e) {
                // The null image that remains then ends the activity below.
                Toast.makeText(this, "That picture could not be read", Toast.LENGTH_SHORT).show();
            }
        }
        if (image == null) {
            finish();
            return;
        }

        // Progress starts only once there is a picture to send.
        eventBus.post(new StartProgressEvent());
        // InfiniteObserver leaves onCompleted empty, so finishing depends on onNext or onError
        // being called.
        updateHandler.updateIcon(image).subscribe(new InfiniteObserver<UserModel>() {
            @Override public void onError(Throwable e) {
                eventBus.post(new StopProgressEvent());
                Toast.makeText(IconActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override public void onNext(UserModel user) {
                finish();
            }
        });
    }

    /**
     * A picked picture comes as a content Uri, a camera picture as a thumbnail Bitmap.
     */
    private TypedByteArray readImage(Intent data) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Uri uri = data.getData();
        if (uri != null) {
            InputStream in = getContentResolver().openInputStream(uri);
            try {
                byte[] buffer = new byte[8192];
                // Copies in 8192-byte chunks until read returns -1; a 20000-byte file takes reads
                // of 8192, 8192 and 3616 bytes.
                for (int n; (n = in.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
            } finally {
                // Closed in finally so a failed read still releases the stream.
                in.close();
            }
            String type = getContentResolver().getType(uri);
            // Falls back to image/jpeg when the resolver reports no type.
            return new TypedByteArray(type != null ? type : "image/jpeg", bytes.toByteArray());
        }
        Bitmap thumbnail = data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
        if (thumbnail == null) return null;
        // PNG is lossless, so the quality value 100 has no effect on it.
        thumbnail.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return new TypedByteArray("image/png", bytes.toByteArray());
    }
}
