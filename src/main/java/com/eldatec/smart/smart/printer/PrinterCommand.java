package com.eldatec.smart.smart.printer;

/**
 * Builds parameterised ESC/POS commands. Each call returns a new array, so unlike the shared
 * templates in CommandPrinting the result may be changed by the caller.
 */
public class PrinterCommand {

    private PrinterCommand() {
    }

    /**
     * ESC @ : initialises the printer.
     */
    public static byte[] POS_Set_PrtInit() {
        return new byte[]{0x1B, 0x40};
    }

    /**
     * ESC J n : prints the buffer and feeds the paper n dots (0 to 255). Values outside that range
     * are clamped.
     */
    public static byte[] POS_Set_PrtAndFeedPaper(int feed) {
        return new byte[]{0x1B, 0x4A, (byte) clamp(feed)};
    }

    /**
     * GS V 66 n : feeds n dots and cuts the paper.
     */
    public static byte[] POS_Set_Cut(int cut) {
        return new byte[]{0x1D, 0x56, 0x42, (byte) clamp(cut)};
    }

    private static int clamp(int value) {
        if (value < 0) {
            return 0;
        }
        return Math.min(value, 255);
    }
}
