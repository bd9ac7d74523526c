/*
 * Checks the chart screens from the charts grid through to the drawn chart. tap() builds a fresh
 * ChartMainActivity, clicks one grid cell and returns the intent that click started. lines() opens
 * the chart screen with that intent and splits its first multi-line text into chart lines. The bar
 * test reads the renderer's y-axis maximum before and after voters are seeded, and the pie tests
 * compare the slice labels and counts.
 */
package braralor.member43187.all_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.GridView;

import java.util.Arrays;
import java.util.List;

import org.achartengine.GraphicalActivity;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braralor.member43187.all_data.chart.ChartMainActivity;
import braralor.member43187.all_data.chart.PieChartBuilder;
import braralor.member43187.all_data.db.VoterDao;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {
	Application app = (Application) TestSupport.context();

	/** Taps a chart in the charts grid and gives what it opened. */
	Intent tap(int position) {
		ChartMainActivity charts = Robolectric.buildActivity(ChartMainActivity.class).setup().get();
		// A new activity is built on each call, so the intent it starts reflects whatever the
		// database holds at that moment.
		shadowOf((GridView) charts.findViewById(R.id.gridView1)).performItemClick(position);
		return shadowOf(app).getNextStartedActivity();
	}

	/** The lines of the chart the screen shows. */
	static List<String> lines(Class<? extends android.app.Activity> screen, Intent intent) {
		for (String text : TestSupport.texts(Robolectric.buildActivity(screen, intent).setup().get()))
			if (text.contains("\n"))
				return Arrays.asList(text.split("\n"));
		// Reached only when no text on the screen has a line break; callers then fail on the null
		// list.
		return null;
	}

	@Test
	public void barChartCountsByLastNameWithTheYMaximumTenPercentAboveTheFirstCount() throws Exception {
		VoterDao voterDao = TestSupport.database(true);
		Intent empty = tap(0);
		// With an empty database the y-axis maximum is 1000.
		assertEquals(1000, ((XYMultipleSeriesRenderer) empty.getSerializableExtra("renderer")).getYAxisMax(), 0);
		TestSupport.voters(voterDao);
		Intent bar = tap(0);
		// The top count is 3, and 3 × 1.1 gives 3.3, so the maximum sits ten percent above it; the
		// small delta absorbs floating-point rounding.
		assertEquals(3.3, ((XYMultipleSeriesRenderer) bar.getSerializableExtra("renderer")).getYAxisMax(), 1e-9);
		List<String> lines = lines(GraphicalActivity.class, bar);
		// Only the title and the two largest counts have a fixed order. The two names with one
		// voter each may come in either order, so they are checked with containsAll.
		assertEquals(Arrays.asList("Voters by last name", "पाटील : 3", "जाधव : 2"), lines.subList(0, 3));
		assertTrue(lines.containsAll(Arrays.asList("शिंदे : 1", "पवार : 1")));
	}

	@Test
	public void pieChartsCountByColourAndBySex() throws Exception {
		TestSupport.voters(TestSupport.database(true));
		Intent byColour = tap(1);
		assertEquals("color", byColour.getStringExtra("chartBy"));
		List<String> colours = lines(PieChartBuilder.class, byColour);
		assertTrue(colours.containsAll(Arrays.asList("रंगानुसार", "red : 2", "green : 2", "yellow : 1", "blue : 1", "white : 1")));
		// Grid position 2 gives the chart by sex, compared whole: a title and exactly two slices,
		// M before F.
		assertEquals(Arrays.asList("लिंग", "M : 4", "F : 3"), lines(PieChartBuilder.class, tap(2)));
	}
}
