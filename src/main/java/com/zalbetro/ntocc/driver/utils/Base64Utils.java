/*
 * Encodes and decodes strings as Base64 with Android's Base64 class, using the string's UTF-8
 * bytes.
 */
package com.zalbetro.ntocc.driver.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Utils{
    public static String encodeToString(String text) {
        String result = null;
        try{
            // DEFAULT flags add line breaks within long output and a trailing newline. trim
            // removes only the outer whitespace, so inner breaks remain for long text.
            result = Base64.encodeToString(text.getBytes("UTF-8"), Base64.DEFAULT).trim();
        }catch (UnsupportedEncodingException e){
            e.printStackTrace() ;
            result = "";
        }
        return result ;
    }

    public static String decodeToString(String text){
        String result = null ;
        try{
            // Malformed Base64 makes decode throw IllegalArgumentException, which is not caught
            // here. new String uses the platform's default charset, which is UTF-8 on Android.
            result = new String(Base64.decode(text.getBytes("UTF-8"), Base64.DEFAULT)) ;
        }catch(UnsupportedEncodingException e){
            e.printStackTrace() ;
            result = "";
        }
        return result ;
    }
}
