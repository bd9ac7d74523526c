/*
 * Stand-in for AChartEngine (org.achartengine), which no registry here serves: only the members the
 * chart code calls. It draws no chart; it shows the series it is given plainly, each label with its
 * value, and keeps what it was given.
 */
package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;

public class XYMultipleSeriesRenderer extends DefaultRenderer {
	public enum Orientation {
		HORIZONTAL
	}

	private Map<Double, String> xTextLabels = new HashMap<Double, String>();
	private double yAxisMax;

	public void addXTextLabel(double x, String text) {
		xTextLabels.put(x, text);
	}

	public String getXTextLabel(Double x) {
		return xTextLabels.get(x);
	}

	public void setYAxisMax(double max) {
		yAxisMax = max;
	}

	public double getYAxisMax() {
		return yAxisMax;
	}

	// Drawing settings: this stand-in draws nothing, so it keeps none of these.
	public void setOrientation(Orientation orientation) {
	}

	public void setXTitle(String title) {
	}

	public void setYTitle(String title) {
	}

	public void setXAxisMin(double min) {
	}

	public void setXAxisMax(double max) {
	}

	public void setYAxisMin(double min) {
	}

	public void setXLabels(int labels) {
	}

	public void setYLabels(int labels) {
	}

	public void setYLabelsAlign(Paint.Align align) {
	}

	public void setBarSpacing(double spacing) {
	}

	public void setPanEnabled(boolean x, boolean y) {
	}

	public void setZoomEnabled(boolean x, boolean y) {
	}
}
