/*
 * A Button that applies the shared BaseActivity typeface and replaces its initial text with the
 * label mapped to that text in BaseActivity.braralorLabels.
 */
package braralor.member43187.all_data.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import braralor.member43187.all_data.BaseActivity;

public class MButton extends Button{

		public MButton(Context context) {
			super(context);
			
			createFont();
			setlable();
		}
		public MButton(Context context, AttributeSet attrs) {
			super(context, attrs);
			
			createFont();
			setlable();
		}
		public MButton(Context context, AttributeSet attrs,
				int defStyle) {
			super(context, attrs, defStyle);
			
			createFont();
			setlable();
		}
		public void createFont() {
			setTypeface(BaseActivity.getTypeface());
		}

		/**
		 * Looks up the text the button holds at construction. When the map has no entry, the
		 * button keeps that text, and any exception is ignored.
		 */
		private void setlable() {
			String key = getText().toString();
			try {
				String label = BaseActivity.braralorLabels.get(key);
				if (label != null)
					setText(label);
			} catch (Exception e) {
				
			}
		}

	}
