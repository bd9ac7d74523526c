/*
 * Feeds a grid with one cell per operation string. getView reuses the recycled cell when the grid
 * passes one and otherwise inflates thumb_main_grid, then sets the label to that operation and the
 * image to the chart icon, which is the same for every cell.
 */
package braralor.member43187.all_data.chart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import braralor.member43187.all_data.R;
import braralor.member43187.all_data.views.KTBTextView;

/**
 * The chart grid: each operation's text under the chart icon.
 */
public class ImageAdapter extends BaseAdapter {
	private Context context;
	private final String[] operations;

	public ImageAdapter(Context context, String[] operations) {
		this.context = context;
		this.operations = operations;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View gridView = convertView;
		if (gridView == null) {
			// With a null parent, the layout params on the root of thumb_main_grid are not
			// applied.
			gridView = LayoutInflater.from(context).inflate(R.layout.thumb_main_grid, null);
		}
		((KTBTextView) gridView.findViewById(R.id.grid_item_label)).setText(operations[position]);
		((ImageView) gridView.findViewById(R.id.grid_item_image)).setImageResource(R.drawable.ic_chart);
		return gridView;
	}

	@Override
	public int getCount() {
		return operations.length;
	}

	@Override
	public Object getItem(int position) {
		return operations[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
