/*
 * Tests whether a whole string matches a regex, compiling the pattern anew on each call.
 */
package com.mt.iot.util;

import java.util.regex.Pattern;

public class RegexUtil {
    public static boolean matcher(String regex, String str) {
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(str).matches();
    }
}
