/*
 * Stand-in for AChartEngine (org.achartengine), which no registry here serves: only the members the
 * chart code calls. It draws no chart; it shows the series it is given plainly, each label with its
 * value, and keeps what it was given.
 */
package org.achartengine;

import android.content.Context;
import android.widget.TextView;

import java.text.NumberFormat;

import org.achartengine.model.CategorySeries;

/** Shows a pie as its title, then a line of "category : value" a slice. */
public class GraphicalView extends TextView {

	public GraphicalView(Context context, CategorySeries series) {
		super(context);
		StringBuilder text = new StringBuilder(series.getTitle());
		for (int i = 0; i < series.getItemCount(); i++) {
			text.append("\n").append(series.getCategory(i)).append(" : ")
					.append(NumberFormat.getInstance().format(series.getValue(i)));
		}
		setText(text);
	}
}
