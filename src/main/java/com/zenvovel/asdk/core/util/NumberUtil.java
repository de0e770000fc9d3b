package com.zenvovel.asdk.core.util;

public class NumberUtil {

    /**
     * @return the int that the text holds, or 0 when it holds none
     */
    public static int parseInteger(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
