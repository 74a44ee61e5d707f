/*
 * Wraps URLDecoder and URLEncoder with UTF-8, returning an empty string if the charset is reported
 * unsupported.
 */
package com.solrozo.idol.lemonjam.vivo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class UrlEncodeUtils {
    
    public static String urlDecode(String s) {
        String result = "";
        try {
            // Decoding turns "+" into a space and %XX escapes into UTF-8 bytes, and a malformed
            // escape such as "%G1" throws IllegalArgumentException, which this catch does not
            // handle.
            result = URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return result;
    }
    
    public static String urlEncode(String s) {
        String result = "";
        try {
            // Form encoding turns spaces into "+", so "a b" becomes "a+b".
            result = URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return result;
    }
}
