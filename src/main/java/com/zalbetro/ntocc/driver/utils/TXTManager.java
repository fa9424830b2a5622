/*
 * Appends time-stamped lines to a named text file at the root of external storage, opening and
 * closing the file on every call.
 */
package com.zalbetro.ntocc.driver.utils;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Debug log to text files on external storage: each call appends one time-stamped line to
 * &lt;external storage&gt;/&lt;fileName&gt;.txt.
 */
public class TXTManager {

    public static void addTxtToFileBuffered(String fileName, String content) {
        File file = new File(Environment.getExternalStorageDirectory(), fileName + ".txt");
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // Append mode keeps earlier lines. A write failure is only printed, so callers never learn
        // that the line was lost.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file, true))) {
            writer.write(time + " " + content);
            writer.newLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
