package com.eldatec.smart;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's print spooler, which Robolectric lacks (its PrintManager has no service and drops every job):
 * keeps the name of each job the app hands to PrintManager.print. robolectric.properties names this shadow.
 */
@Implements(PrintManager.class)
public class PrintSpooler {

    static final List<String> jobs = new ArrayList<>();

    @Implementation
    protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
        jobs.add(printJobName);
        return null;
    }
}
