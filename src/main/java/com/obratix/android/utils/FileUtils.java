/*
 * Two helpers that never throw for their expected failures and return an empty string instead.
 * readFirstLine returns a file's trimmed first line. getSystemProperty calls the hidden
 * android.os.SystemProperties.get method through reflection and trims the result.
 */
package com.obratix.android.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class FileUtils {

    /**
     * 读取文件的第一行，读取失败时返回空字符串
     *
     */
    public static String readFirstLine(File file) {
        String result = "";
        InputStream inputStream = null;
        BufferedReader reader = null;

        try {
            // The file must be non-null. A null file throws NullPointerException, which neither
            // catch clause handles.
            inputStream = new FileInputStream(file.getAbsolutePath());
            reader = new BufferedReader(new InputStreamReader(inputStream));


            String line;
            line = reader.readLine();

            // An empty file gives a null line, so the empty result is kept.
            if (line != null)
                result = line.trim();
        } catch (FileNotFoundException e) {
            LogUtils.d(file.getName() + "not exist");
        } catch (IOException e) {
            LogUtils.printExceptionStackTrace(e);
        } finally {
            // Closing the reader also closes the wrapped stream. The second close below has no
            // further effect on a FileInputStream.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    LogUtils.printExceptionStackTrace(e);
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtils.printExceptionStackTrace(e);
                }
            }
        }

        return result;
    }

    /**
     * 读取系统配置属性
     *
     */
    public static String getSystemProperty(String key) {
        String result = "";

        try {
            // SystemProperties is not in the public SDK, so it is loaded by name. Any missing
            // class, missing method or invocation failure falls through to the empty result.
            final Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            // Parameters Types
            @SuppressWarnings("rawtypes")
            final Class[] paramTypes = {String.class};
            final Method get = systemProperties.getMethod("get", paramTypes);

            // Parameters
            final Object[] params = {key};
            // get is static, so invoke receives a null target.
            final String value = (String) get.invoke(null, params);
            if (value != null) result = value.trim();
        } catch (final Exception e) {
            // Ignore
        }

        return result;
    }
}
