package braralor.member43187.all_data.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import braralor.member43187.all_data.BaseActivity;

/**
 * A text view that applies the shared typeface. It replaces its initial text with the label mapped
 * to that text in BaseActivity.braralorLabels.
 */
public class KTBTextView extends TextView{

		
		public KTBTextView(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
			createFont();
			setlable();
		}

		public KTBTextView(Context context, AttributeSet attrs) {
			super(context, attrs);
			
			createFont();
			setlable();
		}

		public KTBTextView(Context context) {
			super(context);
			
			createFont();
			setlable();
		}
		public void createFont() {
			setTypeface(BaseActivity.getTypeface());
		}

		private void setlable() {
			String key = getText().toString();
			try {
				// A key with no mapping gets the key itself back, so the view keeps its text.
				String label = BaseActivity.braralorLabels.get(key);
				setText(label);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
