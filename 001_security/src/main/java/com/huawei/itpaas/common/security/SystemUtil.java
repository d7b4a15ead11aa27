/*
 * Reads an environment variable or system property and returns null when it is unset, empty, or
 * fails an optional whole-string regex; otherwise it returns the value with every character
 * outside a fixed allow-list removed. getEnv and getProperty each fetch the raw value and pass it
 * to filter. filter applies the regex check and then hands the value to filterChars for the
 * character pass, which looks each char up in the static table.
 */
package com.huawei.itpaas.common.security;

/**
 * 提供对运行系统中环境变量及属性值做正则化过滤的方法
 *
 */
public class SystemUtil {

    /**
     * 对输入内容过滤使用的ascii值映射表
     */
    private static final char[] asciimap = new char[128];

    static {
        // The table is indexed by char code, and an entry left at 0 marks that code as dropped.
        // Only backspace, tab, line feed, form feed, carriage return and codes 32 through 126
        // survive; codes 0-7, 11, 14-31 and 127 are removed.
        asciimap[8] = '\b';
        asciimap[9] = '\t';
        asciimap[10] = '\n';
        asciimap[12] = '\f';
        asciimap[13] = '\r';
        asciimap[32] = ' ';
        asciimap[33] = '!';
        asciimap[34] = '\"';
        asciimap[35] = '#';
        asciimap[36] = '$';
        asciimap[37] = '%';
        asciimap[38] = '&';
        asciimap[39] = '\'';
        asciimap[40] = '(';
        asciimap[41] = ')';
        asciimap[42] = '*';
        asciimap[43] = '+';
        asciimap[44] = ',';
        asciimap[45] = '-';
        asciimap[46] = '.';
        asciimap[47] = '/';
        asciimap[48] = '0';
        asciimap[49] = '1';
        asciimap[50] = '2';
        asciimap[51] = '3';
        asciimap[52] = '4';
        asciimap[53] = '5';
        asciimap[54] = '6';
        asciimap[55] = '7';
        asciimap[56] = '8';
        asciimap[57] = '9';
        asciimap[58] = ':';
        asciimap[59] = ';';
        asciimap[60] = '<';
        asciimap[61] = '=';
        asciimap[62] = '>';
        asciimap[63] = '?';
        asciimap[64] = '@';
        asciimap[65] = 'A';
        asciimap[66] = 'B';
        asciimap[67] = 'C';
        asciimap[68] = 'D';
        asciimap[69] = 'E';
        asciimap[70] = 'F';
        asciimap[71] = 'G';
        asciimap[72] = 'H';
        asciimap[73] = 'I';
        asciimap[74] = 'J';
        asciimap[75] = 'K';
        asciimap[76] = 'L';
        asciimap[77] = 'M';
        asciimap[78] = 'N';
        asciimap[79] = 'O';
        asciimap[80] = 'P';
        asciimap[81] = 'Q';
        asciimap[82] = 'R';
        asciimap[83] = 'S';
        asciimap[84] = 'T';
        asciimap[85] = 'U';
        asciimap[86] = 'V';
        asciimap[87] = 'W';
        asciimap[88] = 'X';
        asciimap[89] = 'Y';
        asciimap[90] = 'Z';
        asciimap[91] = '[';
        asciimap[92] = '\\';
        asciimap[93] = ']';
        asciimap[94] = '^';
        asciimap[95] = '_';
        asciimap[96] = '`';
        asciimap[97] = 'a';
        asciimap[98] = 'b';
        asciimap[99] = 'c';
        asciimap[100] = 'd';
        asciimap[101] = 'e';
        asciimap[102] = 'f';
        asciimap[103] = 'g';
        asciimap[104] = 'h';
        asciimap[105] = 'i';
        asciimap[106] = 'j';
        asciimap[107] = 'k';
        asciimap[108] = 'l';
        asciimap[109] = 'm';
        asciimap[110] = 'n';
        asciimap[111] = 'o';
        asciimap[112] = 'p';
        asciimap[113] = 'q';
        asciimap[114] = 'r';
        asciimap[115] = 's';
        asciimap[116] = 't';
        asciimap[117] = 'u';
        asciimap[118] = 'v';
        asciimap[119] = 'w';
        asciimap[120] = 'x';
        asciimap[121] = 'y';
        asciimap[122] = 'z';
        asciimap[123] = '{';
        asciimap[124] = '|';
        asciimap[125] = '}';
        asciimap[126] = '~';
    }

    /**
     * 环境变量
     * 
     * @param name
     *            环境变量名称
     * @param matchRegex
     *            正则化表达式
     * @return 返回环境变量值
     */
    public static String getEnv(String name, String matchRegex) {
        // System.getenv returns null for an unset variable, and filter turns that into a null
        // result.
        String value = System.getenv(name);
        return filter(value, matchRegex);
    }

    /**
     * 属性值
     * 
     * @param key
     *            属性键
     * @param matchRegex
     *            正则化表达式
     * @return 返回属性值
     */
    public static String getProperty(String key, String matchRegex) {
        // An unset property gives null here, which filter passes straight back as null.
        String value = System.getProperty(key);
        return filter(value, matchRegex);
    }

    /**
     * Null or empty input returns null before any regex work, so callers cannot tell an unset
     * value from an empty one.
     */
    private static String filter(String value, String matchRegex) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        // String.matches requires the pattern to cover the entire value: with "[0-9]+", "8080"
        // passes but "8080a" yields null. A null or empty pattern skips the check.
        if (matchRegex == null || matchRegex.isEmpty() || value.matches(matchRegex)) {
            return filterChars(value);
        }
        return null;
    }

    /**
     * The result can be an empty string even when the input was not, for example a value made only
     * of control characters, so filter may return "" rather than null.
     */
    private static String filterChars(String value) {
        StringBuilder builder = new StringBuilder();
        int len = value.length();
        for (int i = 0; i < len; i++) {
            char c = value.charAt(i);
            if (c < asciimap.length && asciimap[c] != 0) {
                builder.append(asciimap[c]);
            }
        }
        return builder.toString();
    }

}
