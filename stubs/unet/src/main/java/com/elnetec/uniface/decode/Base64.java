/*
 * STAND-IN: replacement of the maker's Base64 decoder (not the original);
 * hands on to java.util.Base64.
 */
package com.elnetec.uniface.decode;

public class Base64 {

    public static String decode(String s) {
        try {
            return new String(java.util.Base64.getMimeDecoder().decode(s), "ISO-8859-1");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e.toString());
        }
    }
}
