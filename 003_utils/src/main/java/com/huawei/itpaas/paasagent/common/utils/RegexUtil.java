/*
 * Tests whether an entire string matches a regular expression using Matcher.matches rather than
 * find, compiling the pattern on each call.
 */
package com.huawei.itpaas.paasagent.common.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtil {

    public static boolean regexMatch(final String object, final String regexString) {

        Pattern p = null;
        Matcher m = null;
        boolean result = false;

        p = Pattern.compile(regexString);
        m = p.matcher(object);
        result = m.matches();
        return result;
    }

}
