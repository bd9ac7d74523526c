/*
 * Stand-in for AChartEngine (org.achartengine), which no registry here serves: only the members the
 * chart code calls. It draws no chart; it shows the series it is given plainly, each label with its
 * value, and keeps what it was given.
 */
package org.achartengine;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.text.NumberFormat;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/** Shows a bar chart as lines of "label : value", a series at a time. */
public class GraphicalActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		XYMultipleSeriesDataset dataset = (XYMultipleSeriesDataset) getIntent().getSerializableExtra("dataset");
		XYMultipleSeriesRenderer renderer = (XYMultipleSeriesRenderer) getIntent().getSerializableExtra("renderer");
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < dataset.getSeriesCount(); i++) {
			XYSeries series = dataset.getSeriesAt(i);
			text.append(series.getTitle());
			for (int k = 0; k < series.getItemCount(); k++) {
				String label = renderer.getXTextLabel(series.getX(k));
				text.append("\n").append(label != null ? label : NumberFormat.getInstance().format(series.getX(k)))
						.append(" : ").append(NumberFormat.getInstance().format(series.getY(k)));
			}
		}
		TextView view = new TextView(this);
		view.setText(text);
		setContentView(view);
	}
}
