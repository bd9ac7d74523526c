/*
 * Stand-in for AChartEngine (org.achartengine), which no registry here serves: only the members the
 * chart code calls. It draws no chart; it shows the series it is given plainly, each label with its
 * value, and keeps what it was given.
 */
package org.achartengine.renderer;

import java.io.Serializable;

public class SimpleSeriesRenderer implements Serializable {
	private int color;

	public void setColor(int color) {
		this.color = color;
	}

	/** Values are always shown here. */
	public void setDisplayChartValues(boolean display) {
	}
}
