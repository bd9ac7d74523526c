package braralor.member43187.all_data.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The rows of a list of choices. The row layout is a KTBTextView, so each row gets the shared
 * typeface.
 */
public class ListsArrayAdapter extends ArrayAdapter<String> {
	public ListsArrayAdapter(Context context, int textViewResourceId, List<String> objects) {
		super(context, textViewResourceId, objects);
	}
}
