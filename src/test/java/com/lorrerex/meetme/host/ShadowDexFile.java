package com.lorrerex.meetme.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import dalvik.system.DexFile;

/**
 * The host has no dex file. Sugar lists the app's classes through DexFile to find its models, so
 * here DexFile lists the classes compiled into the folder the app's classes are loaded from.
 */
@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowDexFile {

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws URISyntaxException {
        // MeetMeApp.class sits under com/lorrerex/meetme, so four getParentFile calls reach the
        // class folder. A non-file URL, as from a jar, makes new File throw.
        File root = new File(ShadowDexFile.class.getClassLoader()
                .getResource("com/lorrerex/meetme/MeetMeApp.class").toURI())
                .getParentFile().getParentFile().getParentFile().getParentFile();
        List<String> names = new ArrayList<>();
        collect(root, "", names);
        return Collections.enumeration(names);
    }

    private static void collect(File dir, String prefix, List<String> names) {
        File[] files = dir.listFiles();
        // listFiles gives null for an unreadable directory or a non-directory; both are skipped.
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, prefix + file.getName() + ".", names);
            } else if (file.getName().endsWith(".class")) {
                // Drops ".class", which is 6 characters: com/lorrerex/meetme/MeetMeApp.class
                // becomes com.lorrerex.meetme.MeetMeApp. Nested classes keep their $ names.
                names.add(prefix + file.getName().substring(0, file.getName().length() - 6));
            }
        }
    }
}
