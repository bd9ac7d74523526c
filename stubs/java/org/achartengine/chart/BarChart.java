/*
 * Stand-in for AChartEngine (org.achartengine), which no registry here serves: only the members the
 * chart code calls. It draws no chart; it shows the series it is given plainly, each label with its
 * value, and keeps what it was given.
 */
package org.achartengine.chart;

public class BarChart {
	public enum Type {
		DEFAULT
	}
}
