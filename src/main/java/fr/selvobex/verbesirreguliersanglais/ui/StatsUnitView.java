/*
 * A compound view that shows a title above a circular progress bar. Its layout is inflated into
 * the view itself. Title, progress, maximum and a color flag come from XML attributes, with the
 * defaults "", 0, 100 and false. updateColor picks the bar drawable from these values. setProgress
 * and setProgressMax store the new value, push it to the bar and recolor. setTitle only updates
 * the text.
 */
package fr.selvobex.verbesirreguliersanglais.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import fr.selvobex.verbesirreguliersanglais.R;

public class StatsUnitView extends RelativeLayout{

	AutoResizeTextView tvTitle;
	ProgressBar progressBar;

	String title = "";
	int progress = 0;
	int progressMax = 100;
	boolean colorChanged = false;
	
	public StatsUnitView(Context context) {
		// Delegates with null attributes, so all defaults apply.
		this(context, null);
	}

	public StatsUnitView(Context context, AttributeSet attrs) {
		super(context, attrs);

		if (attrs != null) {
			TypedArray myTypedArray = context.obtainStyledAttributes(attrs,
					R.styleable.StatsUnitView, 0, 0);
			title=myTypedArray.getString(R.styleable.StatsUnitView_statTitle);
			progress=myTypedArray.getInt(R.styleable.StatsUnitView_statProgress, 0);
			progressMax=myTypedArray.getInt(R.styleable.StatsUnitView_statProgressMax, 100);
			colorChanged=myTypedArray.getBoolean(R.styleable.StatsUnitView_statColorUpdate, false);
			// The TypedArray must be recycled only after every attribute has been read.
			myTypedArray.recycle();
		}

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot is true, so the inflated children become children of this view and
		// findViewById below can find them.
		inflater.inflate(R.layout.stat_unit, this, true);

		tvTitle = (AutoResizeTextView) findViewById(R.id.tvTitle);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
	
		tvTitle.setText(title);
		progressBar.setMax(progressMax);
		progressBar.setProgress(progress);
		updateColor();
		
	}
	private void updateColor(){
		if(colorChanged){
			// The cast forces floating-point division; 7/10 as integers would give 0. If
			// progressMax is 0, the result is Infinity (green) or NaN for 0/0, which fails both
			// tests and gives orange.
			double tmp = (double) progress/progressMax;
			// Bounds are strict: 80/100 is green, exactly 0.7 or 0.3 is orange, and 20/100 is red.
			if(tmp > 0.7){
				progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circular_progress_bar_green));
			}else if(tmp < 0.3){
				progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circular_progress_bar_red));
			}else{
				progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circular_progress_bar_orange));
			}
		}else{
			 // Without the color flag, the neutral drawable is always used, whatever the ratio.
			 progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circular_progress_bar));
		}
		
	}

	public void setProgress(int _progress){
		progress = _progress;
		progressBar.setProgress(progress);
		updateColor();
	}
	public void setProgressMax(int _progressMax){
		progressMax = _progressMax;
		progressBar.setMax(progressMax);
		updateColor();
	}
	
	public void setTitle(String _title){
		title = _title;
		tvTitle.setText(title);
	}
	
	
}
