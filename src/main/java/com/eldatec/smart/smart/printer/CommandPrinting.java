package com.eldatec.smart.smart.printer;

/**
 * ESC/POS command templates sent as they are to the receipt printer. The arrays are shared and
 * callers set the parameter byte in place (index 2 of ESC_Align and GS_ExclamationMark) right
 * before each send, so whatever value was written last stays for the next user.
 */
public class CommandPrinting {

    /**
     * ESC @ : clears the print buffer and resets the printer to its power-on modes.
     */
    public static final byte[] ESC_Init = new byte[]{0x1B, 0x40};

    /**
     * LF : prints the buffer and feeds one line.
     */
    public static final byte[] LF = new byte[]{0x0A};

    /**
     * ESC a n : justification, n = 0 left, 1 centre, 2 right.
     */
    public static final byte[] ESC_Align = new byte[]{0x1B, 0x61, 0x00};

    /**
     * GS ! n : character size. The high nibble of n is the width multiplier minus one and the low
     * nibble the height multiplier minus one, so 0x00 is normal and 0x11 is double both ways.
     */
    public static final byte[] GS_ExclamationMark = new byte[]{0x1D, 0x21, 0x00};

    /**
     * ESC SP n : right-side character spacing of n dots.
     */
    public static final byte[] ESC_SP = new byte[]{0x1B, 0x20, 0x00};

    /**
     * GS V m n : with m = 66 the paper is fed n dots and then cut (partial cut where the
     * printer has no full cutter).
     */
    public static final byte[] GS_V_m_n = new byte[]{0x1D, 0x56, 0x42, 0x00};

    private CommandPrinting() {
    }
}
