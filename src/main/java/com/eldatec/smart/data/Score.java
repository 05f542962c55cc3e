/*
 * Holds an actual and a criteria value with display text, either as longs or as doubles; each
 * constructor sets the other pair to zero.
 */
package com.eldatec.smart.data;

public class Score {
	public long lActual;
	public double dActual;
	public long lCriteria;
	public double dCriteria;
	public String display;
	public Score(long lactual, long lcriteria, String display) {
		lActual = lactual;
		dActual = 0;
		lCriteria = lcriteria;
		dCriteria = 0;
		this.display = display;
	}
	public Score(double dactual, double dcriteria, String display) {
		lActual = 0;
		dActual = dactual;
		lCriteria = 0;
		dCriteria = dcriteria;
		this.display = display;
	}
}
