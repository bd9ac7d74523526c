package braralor.member43187.all_data.chart;

import android.content.Context;
import android.content.Intent;

/**
 * An interface for a demo chart.
 */
public interface IDemoChart {
	/**
	 * The activity parameter key.
	 */
	public static final String NAME = "name";
	/**
	 * The activity description parameter key.
	 */
	public static final String DESC = "desc";

	/**
	 * Returns the chart name.
	 * 
	 * @return the chart name
	 */
	String getName();

	/**
	 * Returns the chart description.
	 * 
	 * @return the chart description
	 */
	String getDesc();

	/**
	 * Executes the chart demo.
	 * 
	 * @param context the context
	 * @return the built intent
	 */
	Intent execute(Context context);

}
