/*
 * Keeps nested timing sections as two parallel stacks, one of start times and one of labels,
 * shared by every caller through static state. Each start pushes one entry onto both stacks, and
 * each end pops the most recent pair. Calls must be paired start-then-end so the two stacks stay
 * aligned.
 */
package com.eldatec.smart.profiler;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public class Profiler {
	private static final String LOG_TAG = "Profiler";
	private static ArrayList<Object> startList = new ArrayList<Object>();
	private static ArrayList<Object> messageList = new ArrayList<Object>();

	public static void start(String message) {
		long now = new Date().getTime();
		startList.add(new Long(now));
		messageList.add(message);
		getMessage();
	}

	public static void end() {
		new Date().getTime();
		// With an empty stack, end does nothing, so an unmatched end is ignored.
		int i = startList.size();
		if (i > 0) {
			int j = i - 1;
			if (j < i) {
				((Long) startList.get(j)).longValue();
				getMessage();

				// drop the most recent entry from both stacks
				if (startList.size() > j) {
					startList.remove(j);
				}
				if (messageList.size() > j) {
					messageList.remove(j);
				}
			}
		}
	}

	private static String getMessage() {
		String message = "";
		Iterator<?> iter1=messageList.iterator();
		while (iter1.hasNext()) {
			// Joins all open labels outer to inner, e.g. "a" then "b" gives "/[a]/[b]".
			message = message + "/[" + iter1.next().toString() + "]";
		}
		return message;
	}
}
