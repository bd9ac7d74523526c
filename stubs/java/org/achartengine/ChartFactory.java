/*
 * Stand-in for AChartEngine (org.achartengine), which no registry here serves: only the members the
 * chart code calls. It draws no chart; it shows the series it is given plainly, each label with its
 * value, and keeps what it was given.
 */
package org.achartengine;

import android.content.Context;
import android.content.Intent;

import org.achartengine.chart.BarChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {

	/** Opens GraphicalActivity on the dataset and renderer. */
	public static Intent getBarChartIntent(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer, BarChart.Type type) {
		Intent intent = new Intent(context, GraphicalActivity.class);
		intent.putExtra("dataset", dataset);
		intent.putExtra("renderer", renderer);
		intent.putExtra("type", type);
		return intent;
	}

	public static GraphicalView getPieChartView(Context context, CategorySeries series, DefaultRenderer renderer) {
		return new GraphicalView(context, series);
	}
}
