/*
 * Shows a grid of three chart choices with localized labels and opens the chart for the tapped
 * cell. The first cell builds a bar chart by last name through BarChart; the second and third open
 * PieChartBuilder with chartBy set to "color" or "sex". The label array is static and rebuilt on
 * every onCreate, and the click handler reads it to get the chart type.
 */
package braralor.member43187.all_data.chart;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import braralor.member43187.all_data.BaseActivity;
import braralor.member43187.all_data.R;

public class ChartMainActivity extends BaseActivity {
		private GridView gridView;
		 static String[] OPERATIONS;
		@Override
		public void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_chart);
			setActionBarTitle(braralorLabels.get("charts"), R.layout.titleview);
			
			
			// The order here must match the position checks in the click handler: 0 is last name,
			// 1 is color and 2 is sex.
			OPERATIONS = new String[] { 
					braralorLabels.get("by_last_name"), 
					braralorLabels.get("by_color"),
					braralorLabels.get("sex")};
			
			 gridView = (GridView) findViewById(R.id.gridView1);
			 
			// Instance of ImageAdapter Class
				gridView.setAdapter(new ImageAdapter(this,OPERATIONS));

			getSupportActionBar().setDisplayShowHomeEnabled(false);
			
			/**
			 * On Click event for Single Gridview Item
			 * */
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, 
			final View v, int position, long id) 
			{				
				 // Any exception while starting a chart is swallowed, leaving the grid on screen.
				 try {
					 if(position==0)
					 {
						startChartByActivity("last_name",OPERATIONS[position]);
					 }
					 else if(position==1)
					 {
						 Intent i = new Intent();
						    i.putExtra("chartBy","color");
						    i.setClass(getApplicationContext(), PieChartBuilder.class);
						    startActivity(i);
					 }
					 else if(position==2)
					 {
						Intent i = new Intent();
						    i.putExtra("chartBy","sex");
						    i.setClass(getApplicationContext(), PieChartBuilder.class);
						    startActivity(i);
					 }
				}
				catch (Exception e) {
				}
			  }
			});
		 
		}
	
		
	/**
	 * Builds the intent with the application context, starts it, then applies the slide animation
	 * pair; failures are swallowed the same way.
	 */
	protected void startChartByActivity(String chartby,String chartType)
	{
		try {
			
			BarChart barChart = new BarChart(chartby,chartType);
			Intent intent = barChart.execute(getApplicationContext());
			startActivity(intent);
			overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
		    
		} 
		catch (Exception ex) {}
	}
	
	 public void onConfigurationChanged(Configuration newConfig) {
		    super.onConfigurationChanged(newConfig);
		}
}
