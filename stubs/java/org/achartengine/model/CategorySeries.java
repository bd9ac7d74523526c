/*
 * Stand-in for AChartEngine (org.achartengine), which no registry here serves: only the members the
 * chart code calls. It draws no chart; it shows the series it is given plainly, each label with its
 * value, and keeps what it was given.
 */
package org.achartengine.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CategorySeries implements Serializable {
	private String title;
	private List<String> categories = new ArrayList<String>();
	private List<Double> values = new ArrayList<Double>();

	public CategorySeries(String title) {
		this.title = title;
	}

	public void add(String category, double value) {
		categories.add(category);
		values.add(value);
	}

	public String getTitle() {
		return title;
	}

	public int getItemCount() {
		return categories.size();
	}

	public String getCategory(int index) {
		return categories.get(index);
	}

	public double getValue(int index) {
		return values.get(index);
	}
}
