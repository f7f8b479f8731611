package com.brarevia.op.merchant.ui.takeout;

import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Receipt text for a 32-column printer (58 mm paper). Widths are GB2312 bytes, so a Chinese
 * character takes two columns.
 */
public class BluetoothPrintFormatUtil {

    private static final int LINE_WIDTH = 32;
    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * One line per entry pair: the n-th left entry (key then value) at the left edge and the n-th
     * right entry at the right edge, e.g. "合计" and "￥10.00" give "合计" + 21 spaces + "￥10.00".
     * Lines are joined with LF, with none after the last.
     */
    public static String printSymmetryMSG(LinkedHashMap<String, String> left, LinkedHashMap<String, String> right) {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> leftEntries = left.entrySet().iterator();
        Iterator<Map.Entry<String, String>> rightEntries = right.entrySet().iterator();
        while (leftEntries.hasNext() || rightEntries.hasNext()) {
            String leftText = leftEntries.hasNext() ? text(leftEntries.next()) : "";
            String rightText = rightEntries.hasNext() ? text(rightEntries.next()) : "";
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(leftText);
            for (int i = width(leftText) + width(rightText); i < LINE_WIDTH; i++) {
                sb.append(' ');
            }
            sb.append(rightText);
        }
        return sb.toString();
    }

    private static String text(Map.Entry<String, String> entry) {
        return entry.getKey() + entry.getValue();
    }

    private static int width(String text) {
        return text.getBytes(GB2312).length;
    }
}
