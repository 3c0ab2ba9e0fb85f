/*
 * Connects ProblemfeedbackActivity's title, description input, two image rows and submit button to
 * views in the source, and wires two clicks: the submit button to setData and the left title
 * control to left. unbind clears the five fields but leaves both click listeners attached.
 */
package galralor.test.com.gps.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import galralor.test.com.gps.R;

public class ProblemfeedbackActivity$$ViewBinder<T extends ProblemfeedbackActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.descript, "field 'descript'");
    target.descript = finder.castView(view, R.id.descript, "field 'descript'");
    view = finder.findRequiredView(source, R.id.image_layout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.image_layout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.image_layout1, "field 'linearLayout1'");
    target.linearLayout1 = finder.castView(view, R.id.image_layout1, "field 'linearLayout1'");
    // One lookup of the submit view both fills mSubmit and receives a listener, because this id
    // backs a field and a method.
    view = finder.findRequiredView(source, R.id.Submit, "field 'mSubmit' and method 'setData'");
    target.mSubmit = finder.castView(view, R.id.Submit, "field 'mSubmit'");
    view.setOnClickListener(new galralor.test.com.gps.activity.ProblemfeedbackActivity$$ViewBinder.ProblemfeedbackSetDataClickListener(target));
    view = finder.findRequiredView(source, R.id.title_left, "method 'left'");
    view.setOnClickListener(new galralor.test.com.gps.activity.ProblemfeedbackActivity$$ViewBinder.ProblemfeedbackLeftClickListener(target));
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.descript = null;
    target.linearLayout = null;
    target.linearLayout1 = null;
    target.mSubmit = null;
  }

  /**
   * Keeps the activity it forwards to; as a DebouncingOnClickListener it suppresses a click that
   * comes right after another, so a quick double tap on back calls left once.
   */
  public class ProblemfeedbackLeftClickListener extends DebouncingOnClickListener {
      private final T receive;

      public ProblemfeedbackLeftClickListener(T target) {
        this.receive = target;
      }

      @Override
      public void doClick(View view) {
        receive.left();
      }
  }

  /**
   * The same pattern serves the submit button, so a quick double tap does not reach setData twice.
   */
  public class ProblemfeedbackSetDataClickListener extends DebouncingOnClickListener {
      private final T receive;

      public ProblemfeedbackSetDataClickListener(T target) {
        this.receive = target;
      }

      @Override
      public void doClick(View view) {
        receive.setData();
      }
  }
}
