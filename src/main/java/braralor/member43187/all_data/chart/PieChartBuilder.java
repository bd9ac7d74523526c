/*
 * Draws a pie of how many voters share each value of the column named by the chartBy extra. The
 * counts come from VoterDao.getCountBy, largest first, and each group adds one slice and one
 * renderer in step, so slice n is drawn by renderer n.
 */
package braralor.member43187.all_data.chart;

import android.graphics.Color;
import android.os.Bundle;

import org.achartengine.ChartFactory;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

import braralor.member43187.all_data.BaseActivity;
import braralor.member43187.all_data.R;
import braralor.member43187.all_data.db.VoterDao;
import braralor.member43187.all_data.model.CountByBean;

/**
 * A pie of voter counts by the voters column in extra chartBy ("color" or "sex"), each slice
 * labelled with its value and showing its count.
 */
public class PieChartBuilder extends BaseActivity {
	private static final int[] COLORS = { Color.BLUE, Color.GREEN, Color.MAGENTA, Color.YELLOW, Color.CYAN, Color.RED };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String chartBy = getIntent().getStringExtra("chartBy");
		// chartBy must be present. Any value other than "color" takes the "sex" label as the
		// title.
		String title = braralorLabels.get(chartBy.equals("color") ? "by_color" : "sex");
		CategorySeries series = new CategorySeries(title);
		DefaultRenderer renderer = new DefaultRenderer();
		renderer.setDisplayValues(true);
		for (CountByBean group : new VoterDao(getApplicationContext()).getCountBy(chartBy, "", false, true)) {
			series.add(group.getDisplayValue(), group.getVoterCount());
			SimpleSeriesRenderer r = new SimpleSeriesRenderer();
			// Colours cycle through the six entries: the seventh slice has item count 7, so it
			// takes index 6 % 6 = 0, blue again.
			r.setColor(COLORS[(series.getItemCount() - 1) % COLORS.length]);
			renderer.addSeriesRenderer(r);
		}
		setContentView(ChartFactory.getPieChartView(this, series, renderer));
		setTypeFace();
		setActionBarTitle(title, R.layout.titleview);
	}
}
