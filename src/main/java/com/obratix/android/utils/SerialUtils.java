/*
 * serialize writes an object with Java serialization and encodes the bytes as Base64 on one line.
 * deserialize reverses both steps with the same flag. A failure in either is logged through
 * LogUtils and gives null.
 */
package com.obratix.android.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Turns a Serializable object into Base64 text for the preference stores, and back.
 */
public class SerialUtils {
    public static String serialize(Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing flushes the object stream's buffered bytes before the array is read.
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.printExceptionStackTrace(e);
            return null;
        }
    }

    /**
     * Returns null for empty or unreadable text.
     */
    public static Object deserialize(String text) {
        // A null or empty stored value gives null, which UNamePwdStore and UserinfoCacheReader
        // replace with an empty map or cache.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // Text that is not valid Base64, or a stored class that no longer matches, throws here
            // and ends in the catch.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            LogUtils.printExceptionStackTrace(e);
            return null;
        }
    }
}
