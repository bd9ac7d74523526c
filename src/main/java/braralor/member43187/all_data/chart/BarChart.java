/*
 * Builds an AChartEngine intent for a horizontal bar chart with one series of voter counts grouped
 * by the chartby field, read through VoterDao. Each group becomes a bar at x = 1..n labelled with
 * its display value, drawn on a black background with the values printed on the bars. The caller
 * starts the returned intent.
 */
package braralor.member43187.all_data.chart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

import braralor.member43187.all_data.R;
import braralor.member43187.all_data.db.VoterDao;
import braralor.member43187.all_data.model.CountByBean;

/**
 * Horizontal bar chart of voter counts.
 */
public class BarChart extends AbstractDemoChart {
	/**
	 * Grouping key passed to VoterDao.getCountBy, such as "last_name".
	 */
	private String chartby;
	private String chartType;
	public BarChart(String chartby,String chartType)
	{
		this.chartby=chartby;
		this.chartType=chartType;
	}

	/**
	 * Returns the chart name.
	 * 
	 * @return the chart name
	 */
	public String getName() {
		return "Sales horizontal bar chart";
	}

	/**
	 * Returns the chart description.
	 * 
	 * @return the chart description
	 */
	public String getDesc() {
		return "The monthly sales for the last 2 years (horizontal bar chart)";
	}

	/**
	 * Executes the chart demo.
	 * 
	 * @param context
	 *            the context
	 * @return the built intent
	 */
	public Intent execute(Context context) {
		String[] titles = new String[] {  
				context.getResources().getString(R.string.label_chart_surname)};
		VoterDao dao= new VoterDao(context);
		ArrayList<CountByBean> data = dao.getCountBy(chartby, "",false,true);		
		List<double[]> values = new ArrayList<double[]>();

		int[] colors = new int[] { Color.CYAN};
			XYMultipleSeriesRenderer renderer = buildBarRenderer(colors);

			renderer.setOrientation(XYMultipleSeriesRenderer.Orientation.HORIZONTAL);
				// The y axis tops out at the first entry's count plus 10%, so 200 gives 220; with
				// no data it is 1000. The x range of 0.5 to 12.5 shows twelve bars at a time, and
				// x-only panning and zoom reach the rest.
				setChartSettings(renderer, "", "", "",0.5, 12.5, 0,
					data.size()>0? data.get(0).getVoterCount()+ data.get(0).getVoterCount() *0.10:1000, Color.WHITE, Color.WHITE);
			// Only one numeric x label is requested; the bars are named by the text labels added
			// in the loop below.
			renderer.setXLabels(1);
			renderer.setBarSpacing(0.5);
			renderer.setPanEnabled(true, false);
			renderer.setZoomEnabled(true, false);
	        renderer.setZoomButtonsVisible(true);
	        renderer.setApplyBackgroundColor(true);
	        renderer.setBackgroundColor(Color.BLACK);

	        renderer.setYLabelsAlign(Paint.Align.LEFT);
	        renderer.setYLabels(10);
			double[] d=new double[data.size()];
			for (int i = 0; i < data.size(); i++) {
				// Bars sit at x = 1..n to line up with the 0.5 start, and each is labelled by
				// getDisplayValue().
				renderer.addXTextLabel(i+1, data.get(i).getDisplayValue());
				d[i]=data.get(i).getVoterCount();
			}
			// The single double[] matches the single title, giving one series.
			values.add(d);
			
			// Every series renderer the renderer holds is set to print its values on the bars.
			int length = renderer.getSeriesRendererCount();
			for (int i = 0; i < length; i++) {
			    SimpleSeriesRenderer seriesRenderer = renderer.getSeriesRendererAt(i);
			    seriesRenderer.setDisplayChartValues(true);
			  }
			
			// Sets a theme on the passed-in context before the chart intent is built from it.
			context.setTheme(R.style.Theme_AppCompat_Light_DarkActionBar);
			return ChartFactory.getBarChartIntent(context, buildBarDataset(titles, values),
					renderer, org.achartengine.chart.BarChart.Type.DEFAULT);
		
	}

}
