/*
 * Produces random values from one shared Random: integers in a closed range, picks from arrays,
 * collections or slash-separated strings, distinct lottery numbers, random text, and random points
 * and colors for drawing.
 */
package com.eltatro.util;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;
import java.util.Vector;

public class RandomGenerator {

	private static final Random random = new Random();

	//Generate integer N in range min <= N <= max
	public static int generateFromRange(int min, int max) {
		// Reversed bounds are swapped and both ends are included: for 3 and 7, range is 4,
		// nextInt(5) gives 0–4, so results run 3–7.
		int range;
		int result = 0;
		if(min > max) {
			int swap = min;
			min = max;
			max = swap;
		}

		range = max - min;
		result = random.nextInt(range + 1) + min;
		return result;

	}

	//Generate string from string array
	public static String generateFromStringArray(String[] list) {
		// An empty array asks for a value between -1 and 0, so the index throws
		// ArrayIndexOutOfBoundsException.
		int length = list.length;
		return list[generateFromRange(0, length - 1)];
	}

	//Generate string from string collection
	public static String generateFromStringCollection(Collection<String> collection) {
		return generateFromStringArray(collection.toArray(new String[0]));
	}

	//Generate uppercase letter
	public static char generateLetter() {
		return (char) generateFromRange(65, 90);
	}

	/**
	 * Returns q distinct numbers from 1 to range in draw order; q must not exceed range, or the
	 * retry loop can never find an unused value.
	 */
	public static List<Integer> generateLottery(Integer range, Integer q) {
		int next;
		List<Integer> list = new ArrayList<Integer>();
		for (int i = 0; i < q; i++) {
			next = random.nextInt(range) + 1;
			while(list.contains(next)) {
				next = random.nextInt(range) + 1;
			}
			list.add(next);
		}
		return list;
	}

	public static String generateFromString(String source) {
		String result = "";
		String[] words;
		// Trailing empty pieces are dropped by split, so a lone "/" yields no words and "" is
		// returned.
		words = source.split("/");
		int length = 0;
		length = words.length;
		if (length > 0)	result = words[random.nextInt(length)];
		return result;
	}

	public static String generateString(int length) {
		StringBuilder builder = new StringBuilder();
		
		char ch;
		for(int i = 0; i < length; i++) {
			// Character codes 48 through 121, 74 possible values, each equally likely.
			ch = (char) (48 + random.nextInt(74));
			builder.append(ch);
		}
		return builder.toString();
	}
	
	public static Vector<Point> getRandomLocations(Rect rect, int N){

		Vector<Point> coordinates  = new Vector<Point>(N);
		for(int i=0; i<N; i++) {

			final int w = rect.right - rect.left;
			final int h = rect.bottom - rect.top;

			// Math.round lets each coordinate reach both edges, so x lies in [left, right] and y
			// in [top, bottom].
			final int x = (int)(rect.left + Math.round(w*Math.random()));
			final int y = (int)(rect.top + Math.round(h*Math.random()));

			coordinates.add(new Point(x, y));
		}

		return coordinates;
	}

	public static Vector<Integer> getRandomColors(int N) {
		Vector<Integer> colors = new Vector<Integer>(N);
		// Each color is one of these eight names, converted by Color.parseColor, with repeats
		// allowed.
		String[] clr = new String[] {"red", "blue", "green", "gray", "cyan", "magenta", "lightgray", "darkgray"};

		for(int i=0; i<N; i++) {
			int clrID = random.nextInt(clr.length);
			colors.add( Color.parseColor(clr[clrID]) );
		}
		return colors;
	}

	
}
