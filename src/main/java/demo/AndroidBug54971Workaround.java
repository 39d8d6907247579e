/*
 * Sizes the content view's first child to the window's visible height while that height is shorter
 * than the content, and back to MATCH_PARENT once it is not. assistActivity only attaches a
 * global-layout listener. Each layout pass re-reads the child and the visible frame, and a
 * remembered height makes repeated passes at an unchanged height do nothing.
 */
package demo;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * In full screen the window does not resize for the soft keyboard: while the visible frame is
 * shorter than the content, the content's first child is sized to the visible height.
 */
public class AndroidBug54971Workaround {

	public static void assistActivity(View content) {
		new AndroidBug54971Workaround(content);
	}

	private final View mContent;
	/**
	 * Starts at 0, so the first pass that sees a child and a nonzero frame always applies a size.
	 */
	private int usableHeightPrevious;

	private AndroidBug54971Workaround(View content) {
		mContent = content;
		// The listener is never removed, so it keeps resizing for as long as the content's tree
		// observer lives.
		mContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				possiblyResizeChildOfContent();
			}
		});
	}

	private void possiblyResizeChildOfContent() {
		// The child is looked up now: at assistActivity time (offline) the content has none yet.
		View child = ((ViewGroup) mContent).getChildAt(0);
		// Returning before the height is stored means the first pass after a child appears still
		// applies a size.
		if (child == null) return;
		Rect r = new Rect();
		mContent.getWindowVisibleDisplayFrame(r);
		int usableHeightNow = r.bottom - r.top;
		if (usableHeightNow == usableHeightPrevious) return;
		usableHeightPrevious = usableHeightNow;
		ViewGroup.LayoutParams lp = child.getLayoutParams();
		// Example: content 1000 px high and frame 600 gives 600. A frame of 1000 is not shorter,
		// so the height goes back to MATCH_PARENT.
		lp.height = usableHeightNow < mContent.getHeight() ? usableHeightNow : ViewGroup.LayoutParams.MATCH_PARENT;
		child.requestLayout();
	}
}
