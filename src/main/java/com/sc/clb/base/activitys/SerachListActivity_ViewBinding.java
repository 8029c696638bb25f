/*
 * Binds SerachListActivity's views and click handlers in the ButterKnife pattern. The constructor
 * first lets the toolbar base bind its views, then looks up each required view by id, assigns it
 * to the activity's fields, and wires the back and search icons through DebouncingOnClickListener
 * to OnClickFinish and OnClickS. unbind reverses this: it nulls the fields, detaches both
 * listeners and then calls the base unbind. It works only once per binding.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.clb.R;

 public class SerachListActivity_ViewBinding extends ToolbarActivity_ViewBinding {
	  private View searchView;
	  private View backView;
	  private SerachListActivity target;
	
	  @UiThread
	  public SerachListActivity_ViewBinding(SerachListActivity target) {
		// Uses the window's decor view as the root for every lookup.
		this(target,target.getWindow().getDecorView());
	  }
	  @UiThread
	  public SerachListActivity_ViewBinding(final SerachListActivity target,View view) {
		super(target, view);
		this.target = target;
		// A missing id or a wrong view type fails here with an exception that names the field.
		target.mRefresh= Utils.findRequiredViewAsType(view, R.id.swip, "field 'mRefresh'",
				SwipeRefreshLayout.class);
		target.mRecyclerView= Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'",
				RecyclerView.class);
		target.et_search= Utils.findRequiredViewAsType(view, R.id.et_search, "field 'et_search'",
				EditText.class);
		target.re= Utils.findRequiredViewAsType(view, R.id.re, "field 're'",
				RelativeLayout.class);
		View view1 = Utils.findRequiredView(view, R.id.iv_toolbar_back2,"method 'OnClickFinish'" );
		// Kept so unbind can detach the listener.
		backView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {
			  @Override
			  public void doClick(View v) {
				target.OnClickFinish();
			  }
			});
		View view2 = Utils.findRequiredView(view, R.id.iv_search,"method 'OnClickS'" );
		searchView = view2;
		view2.setOnClickListener(new DebouncingOnClickListener() {
			  @Override
			  public void doClick(View v) {
				target.OnClickS();
			  }
			});
	  }
	  
	  @Override
	  public void unbind() {
		SerachListActivity target = this.target;
		// target is nulled on the first call, so a second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.mRefresh=null;
		target.mRecyclerView=null;
		target.et_search=null;
		target.re=null;
		  
		searchView.setOnClickListener(null);
		searchView=null;
		backView.setOnClickListener(null);
		backView=null;
		super.unbind();
	  }
}
